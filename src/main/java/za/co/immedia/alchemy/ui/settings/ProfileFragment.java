/*
 * Shows and edits the signed-in user's profile: name, email, a read-only phone number, a profile
 * picture, and extra fields listed through the injected adapter. onCreate builds a Dagger
 * component that injects the presenter and adapter, and registers the image-pick launcher.
 * onViewCreated asks the presenter to initialise the view. The view callbacks setProfile and
 * setProfileFields then fill the form and store the loaded values as a baseline. Text watchers
 * added in onResume, and the adapter's change listener, show or hide the options menu. Save
 * therefore appears only after an edit while required adapter fields are filled, and it sends the
 * current values to the presenter. The presenter's results come back through the remaining
 * ProfileView methods: progress, validation errors, dialogs, snackbar and navigation.
 */
package za.co.immedia.alchemy.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.databinding.FragmentProfileBinding;
import za.co.immedia.alchemy.databinding.PopupWindowViewBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ProfileModule;
import za.co.immedia.alchemy.di.interfaces.DaggerProfileComponent;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utils;
import za.co.immedia.alchemy.utils.permissions.PermissionUtils;
import za.co.immedia.alchemy.utils.ui.SpanUtil;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

public class ProfileFragment extends BaseFragment implements ProfileView, ProfileAdapter.OnFieldChangedListener {

    @Inject
    ProfilePresenter mProfilePresenter;

    @Inject
    ProfileAdapter mProfileAdapter;

    private FragmentProfileBinding binding;

    /**
     * Created lazily by showProgressBar and reused on later calls; onDestroy dismisses it and
     * clears the reference.
     */
    ProgressDialog mProgressDialog;

    /**
     * Values last loaded by setProfile; the email and name watchers compare the current text
     * against mEmailAddress and mFullName to decide whether anything changed.
     */
    String mCellPhoneNumber;

    /**
     * Stays null until setProfileImage stores a URL, and is passed as-is to handleUpdateProfile on
     * save.
     */
    String mProfileImageUrl;

    String mCountryCode;

    String mEmailAddress;

    String mFullName;

    AlertDialog mAlertDialog;

    public interface OnFragmentInteractionListener {
    }

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment reaches the started state; onImageClick only launches it.
     */
    private ActivityResultLauncher<Intent> pickProfileImageLauncher;

    public ProfileFragment() {
        // Required empty public constructor
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Save stays hidden until an edit makes it visible.
        setMenuVisibility(false);

        // Injection must finish here, before onViewCreated calls mProfilePresenter; ProfileModule
        // receives this fragment as the view the presenter talks to.
        DaggerProfileComponent.builder()
                .alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getContext()))
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);

        // pick profile image
        pickProfileImageLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    Intent data = result.getData();
                    // A cancelled pick, or a result without data, is ignored silently; only a
                    // result that carries no image Uri shows the retry toast.
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        Uri imageUri = data.getData();
                        if (imageUri == null) {
                            Toast.makeText(getApplicationContext(), R.string.something_went_wrong_retry, Toast.LENGTH_SHORT).show();
                        } else {
                            // The picked image is previewed at once, circle-cropped, before it is
                            // compressed and handed to the presenter as a JPEG.
                            Glide.with(binding.profileImage)
                                    .load(imageUri)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(binding.profileImage);

                            // compress it
                            String compressedImage = Utils.compressImage(imageUri.toString(), getApplicationContext());
                            // handle the update
                            mProfilePresenter.handleUpdateProfileImage(compressedImage, "image/jpeg");
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field because setProfile, the validators and the listeners all
        // reach the views through it after this method returns.
        FragmentProfileBinding fragmentProfileBinding = FragmentProfileBinding.inflate(inflater, container, false);
        binding = fragmentProfileBinding;
        return fragmentProfileBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read once so the hint and the info dialog text below agree on whether email is
        // mandatory.
        final boolean emailRequired = TenantConfig.isEmailRequired();

        // init profile view
        mProfilePresenter.initProfileView();

        setMenuVisibility(false);

        // set an adapter on the RecyclerView
        binding.recyclerView.setAdapter(mProfileAdapter);

        binding.phoneInputLayout.setEndIconOnClickListener(v -> {
            // display a dialog with an explanation
            Spanned spanned = SpanUtil.htmlSpanned(getString(R.string.phone_motivation));
            showAlertDialog(getString(R.string.title_why_phone_number), spanned);
        });

        if (emailRequired) {
            binding.emailInputLayout.setHint(R.string.hint_email);
        }

        binding.emailInputLayout.setEndIconOnClickListener(v -> {
            final int message = emailRequired
                    ? R.string.email_required_mandatory_message
                    : R.string.email_required_optional_message;

            showAlertDialog(getString(R.string.title_why_email), getString(message));
        });

        // The picker is hidden but still used: setProfile sets its country and a save reads its
        // selected code.
        binding.countryCodePicker.setVisibility(View.GONE);

        binding.profileImage.setOnClickListener(v -> onImageClick());
    }

    /**
     * Acts only when the stored user has an email that is not yet verified; it then shows the
     * send-code link and an info icon whose tap opens a popup anchored below the icon.
     */
    private void setupEmailView() {

        final ApplicationUser applicationUser = AppHelper.getInstance().getApplicationUser(getApplicationContext());

        if (!TextUtils.isEmpty(applicationUser.email) && !applicationUser.emailVerified) {

            binding.sendCodeTextView.setVisibility(View.VISIBLE);
            binding.emailVerificationInfoImageView.setVisibility(View.VISIBLE);

            binding.sendCodeTextView.setOnClickListener(v -> {
            });

            binding.emailVerificationInfoImageView.setOnClickListener(v -> {
                final TextView textView = PopupWindowViewBinding.inflate(LayoutInflater.from(getActivity())).getRoot();
                textView.setText(R.string.description_email_verification);
                // The popup is outside-touchable, so a tap outside closes it.
                final PopupWindow menu = new PopupWindow(getActivity());
                menu.setContentView(textView);
                menu.setBackgroundDrawable(getDrawable(R.drawable.bg_white_shadow_rounded_corners_6dp));
                menu.setOutsideTouchable(true);
                menu.showAsDropDown(binding.emailVerificationInfoImageView);
            });
        }
    }

    /**
     * Needs write-storage permission before picking. If it is granted and some app can handle the
     * pick intent, the picker launches. If it is refused and the system no longer wants a
     * rationale shown, PermissionUtils shows its dialog instead.
     */
    public void onImageClick() {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, isGranted -> {
            if (isGranted) {
                // no activity may be able to handle the pick intent
                Intent pickIntent = createPickIntent();
                if (pickIntent != null) {
                    pickProfileImageLauncher.launch(pickIntent);
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showDialog(getActivity());
                }
            }
        });
    }

    /**
     * Called from onResume. The email watcher shows Save when the text differs from the loaded
     * email and required adapter fields are filled. The name watcher also requires non-empty text.
     * For example, with a loaded name of "Ann", typing "Anna" shows Save, and clearing the field
     * hides it.
     */
    private void initMeControls() {

        binding.emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMenuVisibility(!s.toString().equals(mEmailAddress) && requiredFieldsPopulated());
            }
        });

        binding.usernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setMenuVisibility(!s.toString().equals(mFullName) && requiredFieldsPopulated() && s.length() > 0);
            }
        });

        // The phone number can only come from setProfile; the user cannot edit it here.
        binding.phoneEditText.setEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * When email is mandatory, an invalid email returns false before anything else and leaves its
     * error on the field. Otherwise the current texts and the picker's code go to the presenter
     * together with the adapter's field items. True is returned even when only the required-fields
     * toast was shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {

            if (TenantConfig.isEmailRequired() && !validateEmailError(binding.emailEditText)) {
                return false;
            }

            if (requiredFieldsPopulated()) {
                // These locals shadow the fields of the same names, so the loaded baseline held in
                // the fields is not changed by a save.
                String mEmailAddress = binding.emailEditText.getEditableText().toString();
                String mFullName = binding.usernameEditText.getEditableText().toString();
                String mCellPhoneNumber = binding.phoneEditText.getEditableText().toString();
                String mCountryCode = binding.countryCodePicker.getSelectedCountryCode();

                mProfilePresenter.handleUpdateProfile(mEmailAddress, mFullName, mCellPhoneNumber, mCountryCode,
                        mProfileImageUrl, mProfileAdapter.getProfileFieldItems());
                setMenuVisibility(false);

            } else {
                Toast.makeText(getContext(), getString(R.string.toast_required_fields_message), Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }

    @Override
    public CompositeSubscription getCompositeSubscription() {
        // A new instance is returned on every call, so the fragment holds no reference to any
        // subscription added to it.
        return new CompositeSubscription();
    }

    /**
     * Fills the form from the loaded profile and triggers push registration when the account is
     * not registered yet.
     */
    @Override
    public void setProfile(final String fullName,
                           final String cellPhoneNumber,
                           final String countryCode,
                           final String emailAddress,
                           final String profileImageUrl,
                           final boolean isRegisteredForPush) {

        Glide.with(binding.profileImage)
                .load(profileImageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .circleCrop()
                .into(binding.profileImage);

        // The baseline is stored before setText below, so any attached watcher sees text equal to
        // it and keeps Save hidden.
        mFullName = fullName;

        mCountryCode = countryCode;
        mEmailAddress = emailAddress;
        mCellPhoneNumber = cellPhoneNumber;

        binding.usernameEditText.setText(fullName);
        binding.emailEditText.setText(emailAddress);
        binding.phoneEditText.setText(cellPhoneNumber);

        if (!TextUtils.isEmpty(mCountryCode)) {
            try {
                // A country code that is not numeric throws NumberFormatException, which is caught
                // and logged, leaving the picker and the phone error unchanged.
                binding.countryCodePicker.setCountryForPhoneCode(Integer.parseInt(mCountryCode));
                binding.phoneInputLayout.setErrorEnabled(false);
                binding.phoneInputLayout.setError(null);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if (!isRegisteredForPush) {

            String serviceType = App.getDeviceServiceType(getContext());
            mProfilePresenter.registerDeviceForPush(serviceType);
        }
        // Hidden again last, because the setText calls above may have run the watchers.
        setMenuVisibility(false);
    }

    @Override
    public void setProfileFields(List<ProfileFieldItem> profileFields) {
        mProfileAdapter.setProfileFieldItems(profileFields);
    }

    @Override
    public void setProfileImage(String profileImageUrl) {
        // A new uploaded image counts as a change, so Save is shown even when no text was edited.
        mProfileImageUrl = profileImageUrl;
        setMenuVisibility(true);
    }

    @Override
    public void showProgressBar() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialogFabrik);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.please_wait));
        }
        // hideProgressBar only hides the dialog, so the same instance is shown again here.
        mProgressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.hide();
    }

    @Override
    public boolean validateFullname(String fullName) {
        boolean isValid;

        // Non-null input is assumed: an empty name sets the error; any other name clears it.
        if (fullName.isEmpty()) {
            binding.usernameTextInputLayout.setErrorEnabled(true);
            binding.usernameTextInputLayout.setError(getString(R.string.name_validation_message));
            isValid = false;
        } else {
            isValid = true;
            binding.usernameTextInputLayout.setErrorEnabled(false);
            binding.usernameTextInputLayout.setError(null);

            // When the layout holds exactly two children, the second is hidden along with the
            // cleared error.
            if (binding.usernameTextInputLayout.getChildCount() == 2) {
                binding.usernameTextInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return isValid;
    }

    @Override
    public boolean validateCellPhoneNumber(String countryCode, String cellPhoneNumber) {
        boolean isValid;

        // Missing code or number fails at once with the generic message, without calling
        // libphonenumber.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(cellPhoneNumber)) {
            binding.phoneInputLayout.setErrorEnabled(true);
            binding.phoneInputLayout.setError(getString(R.string.cell_number_validation_message));
            return false;
        }

        final PhoneNumberUtil util = PhoneNumberUtil.createInstance(getActivity());
        try {
            // countryCode is used both as the default region for parsing and as the region the
            // number must be valid for; a parse failure counts as invalid and gets the
            // invalid-number message.
            final Phonenumber.PhoneNumber number = util.parse(cellPhoneNumber, countryCode);

            isValid = util.isValidNumberForRegion(
                    number,
                    countryCode);
        } catch (NumberParseException e) {
            e.printStackTrace();
            isValid = false;
        }


        if (!isValid) {
            binding.phoneInputLayout.setErrorEnabled(true);
            binding.phoneInputLayout.setError(getString(R.string.label_validation_cellphone_number_invalid));
        } else {
            binding.phoneInputLayout.setErrorEnabled(false);
            binding.phoneInputLayout.setError(null);
            if (binding.phoneInputLayout.getChildCount() == 2) {
                binding.phoneInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        return isValid;
    }

    @Override
    public boolean validateEmailError(EditText editText) {
        // A null EditText leaves email null, which TextUtils.isEmpty treats as empty, so it fails
        // validation like blank text.
        String email = null;
        if (editText != null) {
            email = editText.getEditableText().toString();
        }

        boolean isValid;

        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isValid = false;
            binding.emailInputLayout.setErrorEnabled(true);
            binding.emailInputLayout.setError(getString(R.string.email_validation_message));
        } else {
            isValid = true;
            binding.emailInputLayout.setErrorEnabled(false);
            binding.emailInputLayout.setError(null);

            if (binding.emailInputLayout.getChildCount() == 2) {
                binding.emailInputLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }
        return isValid;
    }

    @Override
    public void showErrorMessage(Throwable error) {
        // getString needs an attached fragment, so errors that arrive after detaching are dropped
        // rather than shown.
        if (!isAdded()) {
            return;
        }
        // show a generic message of error
        String title = getString(R.string.error);
        String generalError = getString(R.string.error_general);
        // A null or empty exception message falls back to the general error text.
        showDialogMessage(title, TextUtils.isEmpty(error.getMessage()) ? generalError : error.getMessage());
    }

    /**
     * The first parameter is used as the dialog title and the second as its body.
     */
    private void showDialogMessage(String message, CharSequence error) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(message)
				.setMessage(error.toString())
				.setPositiveButton(R.string.okay, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void navigateToRegistration() {
        // The login screen starts first, then the host activity finishes, so Back does not return
        // to this profile.
        Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
        startActivity(loginIntent);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showLogoutConfirmation() {
        CustomDialog.newBuilder(getActivity())
                .setTitle(R.string.sign_out)
                .setMessage(R.string.dialog_message_logout_confirmation)
                .setPositiveButton(R.string.yes, dialog -> {
                    // send logout event
                    analyticsTracker.sendEventLogout();
                    mProfilePresenter.doLogout();
                })
                .setNegativeButton(R.string.action_cancel, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void showAlertDialog(String title, CharSequence message) {
        CustomDialog.newBuilder(getActivity())
                .setTitle(title)
                .setMessage(message.toString())
                .setPositiveButton(R.string.okay, DialogFragment::dismiss)
                .show();
    }

    @Override
    public void showSnackbar() {
        if (getActivity() != null) {
            final String snackbarMessage =
                    getResources().getString(R.string.msg_profile_update_confirmation);

            // The keyboard is hidden first so it does not cover the confirmation.
            Utils.hideKeyboard(requireActivity());

            Snackbar snackbar = Snackbar.make(getActivity()
                    .findViewById(android.R.id.content), snackbarMessage, Snackbar.LENGTH_LONG);
            // set on top
            View snackView = snackbar.getView();
            // Gravity TOP moves the snackbar from its default bottom position; the cast relies on
            // the snackbar view's layout params being FrameLayout.LayoutParams.
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) snackView.getLayoutParams();
            params.gravity = Gravity.TOP;
            snackView.setLayoutParams(params);
            snackbar.show();
        }
    }

    /**
     * Returns null when the fragment has no activity or when no installed app resolves a pick of
     * external images; onImageClick then does nothing.
     */
    private Intent createPickIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        if (getActivity() != null && intent.resolveActivity(getActivity().getPackageManager()) != null) {
            return intent;
        } else {
            return null;
        }
    }

    /**
     * A required item counts as missing when its value is null, empty or "-1". For example, one
     * required item with value "-1" returns false, while a null item list returns true.
     */
    private boolean requiredFieldsPopulated() {
        if (mProfileAdapter.getProfileFieldItems() != null) {
            for (ProfileFieldItem item : mProfileAdapter.getProfileFieldItems()) {
                if (item.isRequired() && (item.getValue() == null ||
                        item.getValue().equalsIgnoreCase("") ||
                        item.getValue().equalsIgnoreCase("-1"))) {
                    return false;
                }
            }
        }
        return true;
    }


    @Override
    public void onFieldChanged(boolean requiredFieldsPopulated) {
        // The adapter's own result decides here, without comparing the text fields to the loaded
        // baseline.
        setMenuVisibility(requiredFieldsPopulated);
    }

    @Override
    public void onSpinnerSelected(String value) {
    }

    @Override
    public void hideLogoutButton() {
    }

    @Override
    public void navigateToHomeView() {
    }

    @Override
    public void showLogoutButton() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Watchers are added and the adapter listener is set on each resume, and the menu is reset
        // to hidden.
        initMeControls();
        mProfileAdapter.setOnFieldChangedListener(this);
        setMenuVisibility(false);

        // Only sent when the inherited tracker was injected.
        if (analyticsTracker != null) {
            // send the screen
            analyticsTracker.sendScreenProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed rather than hidden so the window is released; the reference is nulled so
        // showProgressBar builds a new dialog if it is called again.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
