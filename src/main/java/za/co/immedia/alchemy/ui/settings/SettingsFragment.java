/*
 * Fills one container with either a ProfileFragment or a sign-in prompt. The injected presenter
 * chooses which after onViewCreated calls onSettingsInit. The sign-out menu item works through
 * whatever ProfileFragment the child fragment manager holds in that container. The item is visible
 * only while a profile is there, and a tap asks that profile to confirm log-out.
 * getProfileFragment is the single check that both menu methods and navigateToProfileView rely on.
 */
package za.co.immedia.alchemy.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentSettingsBinding;
import za.co.immedia.alchemy.databinding.LayoutUserLoginRequestBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SettingsModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSettingsComponent;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsView;

/**
 * The "Me" screen: the user's {@link ProfileFragment} when signed in, otherwise a prompt that opens the
 * sign-in flow ({@link LoginActivity}). Its menu signs the user out.
 */
public class SettingsFragment extends BaseFragment implements SettingsView {

    /**
     * Set by the inject call in onCreate; onViewCreated calls it, so injection must come first.
     */
    @Inject
    SettingsPresenter mSettingsPresenter;

    /**
     * Non-null only between onCreateView and onDestroyView; navigateToRegisterView inflates the
     * prompt into its container.
     */
    private FragmentSettingsBinding binding;

    public SettingsFragment() {
        // Required empty public constructor
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true);

        // Injects from the app component plus modules bound to this fragment's context and to this
        // view.
        DaggerSettingsComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .settingsModule(new SettingsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Now that the container exists, the presenter picks the profile or the sign-in prompt.
        mSettingsPresenter.onSettingsInit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the menu each time it is built; the sign-out item's visibility is set later, in
        // onPrepareOptionsMenu.
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem signOut = menu.findItem(R.id.sign_out);
        // findItem returns null when the menu has no item with this id, so the check avoids a
        // NullPointerException.
        if (signOut != null) {
            signOut.setVisible(getProfileFragment() != null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        ProfileFragment profileFragment = getProfileFragment();
        // Handled only while a profile is shown; otherwise the selection goes to the default
        // handling.
        if (item.getItemId() == R.id.sign_out && profileFragment != null) {
            profileFragment.showLogoutConfirmation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void navigateToProfileView() {
        // a profile restored with the fragment's state stays as it is
        if (getProfileFragment() == null) {
            // replace removes any child fragment already in the container before adding the new
            // profile.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.base_settings_container, ProfileFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void navigateToRegisterView() {
        // attachToRoot is true, so the prompt is added to the container at once with no separate
        // addView.
        LayoutUserLoginRequestBinding loginRequest =
                LayoutUserLoginRequestBinding.inflate(getLayoutInflater(), binding.baseSettingsContainer, true);
        loginRequest.loginPromptTextView.setText(R.string.settings_sign_in_prompt);
        loginRequest.loginPromptButton.setText(R.string.title_login);
        // Starts the sign-in screen as a new activity; this fragment does not wait for a result
        // from it.
        loginRequest.loginPromptButton.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), LoginActivity.class)));
    }

    @Nullable
    private ProfileFragment getProfileFragment() {
        // The child fragment manager cannot be used while the fragment is not attached, so that
        // case counts as no profile.
        if (!isAdded()) {
            return null;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.base_settings_container);
        // Anything else in the container, or an empty container, also counts as no profile.
        return fragment instanceof ProfileFragment ? (ProfileFragment) fragment : null;
    }
}
