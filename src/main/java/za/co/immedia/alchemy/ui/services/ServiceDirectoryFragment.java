/*
 * Every back press in the directory goes through one callback that tries three things in turn. It
 * pops a map entry if one is on top; otherwise it asks the current child to handle back; and the
 * child calls onChildFragmentBackPress when it has nothing left to close. The category id chosen
 * in goToCategory is kept here and survives recreation through the saved state, so the listings
 * can read it back with getCategoryId.
 */
package za.co.immedia.alchemy.ui.services;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentServiceDirectoryBinding;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesFragment;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.listings.SDListingsFragment;

/**
 * The service directory: hosts the categories, then a category's business listings, then a business's
 * detail, one at a time in its container; back steps out again (closing an open map first). The e-mail,
 * call, share and website actions of the children are handed to the system here.
 */
public class ServiceDirectoryFragment extends BaseFragment implements SDFragmentInteractionListener {

    /**
     * Saved-state key for categoryId.
     */
    private static final String STATE_CATEGORY_ID = "category_id";
    /**
     * Back-stack entry name; when an entry with this name is on top, back pops it before a child
     * is asked.
     */
    private static final String BUSINESS_MAP = "BusinessMap";

    /**
     * Set by goToCategory and read by the listings child; it stays null until a category is
     * picked.
     */
    private String categoryId;

    /**
     * Created enabled; registration in onViewCreated ties it to the view lifecycle.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            FragmentManager fragmentManager = getChildFragmentManager();
            int entries = fragmentManager.getBackStackEntryCount();
            Fragment current = fragmentManager.findFragmentById(R.id.fl_fragment_container);
            // Only the top entry is checked. For example, with two entries and "BusinessMap" on
            // top, one press pops just that entry.
            if (entries > 0 && BUSINESS_MAP.equals(fragmentManager.getBackStackEntryAt(entries - 1).getName())) {
                fragmentManager.popBackStack();
            } else if (current instanceof BaseFragment) {
                ((BaseFragment) current).onBackPressed();
            } else {
                // When the container holds no BaseFragment, index 0 falls through to the host,
                // because 0 is not above 1.
                onChildFragmentBackPress(0);
            }
        }
    };

    public ServiceDirectoryFragment() {
    }

    public static ServiceDirectoryFragment newInstance() {
        return new ServiceDirectoryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString(STATE_CATEGORY_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentServiceDirectoryBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again when it is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
        // After recreation the child manager restores the current child itself; adding the
        // categories again would stack a second fragment in the container.
        if (getChildFragmentManager().findFragmentById(R.id.fl_fragment_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment_container, new SDCategoriesFragment())
                    .commit();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden directory must not take back presses meant for whatever is visible.
        backPressedCallback.setEnabled(!hidden);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CATEGORY_ID, categoryId);
    }

    @Override
    public void goToCategory(String categoryId, String categoryName) {
        // Stored before the transaction so the listings fragment finds it when it asks through
        // getCategoryId.
        this.categoryId = categoryId;
        // Replaced with a back-stack entry, so popping it restores the categories.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, SDListingsFragment.newInstance(categoryName))
                .addToBackStack("SDListings")
                .commit();
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public void goToBusiness(String businessDetail) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_fragment_container, SDBusinessDetailFragment.newInstance(businessDetail))
                .addToBackStack("SDBusinessDetail")
                .commit();
    }

    @Override
    public void goToActionIntent(int actionCode, Bundle args) {
        // Action codes: 1 e-mail, 2 dial, 3 share, 4 open the website; any other code does
        // nothing.
        switch (actionCode) {
            case 1:
                startExternal(new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:" + args.getString("INTENT_CODE_BUSINESS_EMAIL"))));
                break;
            case 2:
                startExternal(new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + args.getString("INTENT_CODE_BUSINESS_PHONE_NUMBER"))));
                break;
            case 3:
                // The five values are passed as name, phone, address, e-mail and URL, and must
                // match the placeholder order of service_dir_share_text.
                String text = getString(R.string.service_dir_share_text,
                        args.getString("INTENT_CODE_BUSINESS_NAME"),
                        args.getString("INTENT_CODE_BUSINESS_PHONE_NUMBER"),
                        args.getString("INTENT_CODE_BUSINESS_ADDRESS"),
                        args.getString("INTENT_CODE_BUSINESS_EMAIL"),
                        args.getString("INTENT_CODE_BUSINESS_URL"));
                Intent share = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, args.getString("INTENT_CODE_BUSINESS_NAME"))
                        .putExtra(Intent.EXTRA_TEXT, text);
                // A chooser lets the user pick the app to share with.
                startExternal(Intent.createChooser(share, getString(R.string.service_dir_share_title)));
                break;
            case 4:
                String url = args.getString("INTENT_CODE_BUSINESS_URL");
                startExternal(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url.contains("://") ? url : "http://" + url)));
                break;
            default:
                break;
        }
    }

    /**
     * Back with nothing left to close in a child: the listings (2) and the detail (3) step back to the
     * previous child; at the categories (1) the directory has nothing left, so the host handles back.
     */
    @Override
    public void onChildFragmentBackPress(int childIndex) {
        // Listings (2) or detail (3) with an entry on the stack pop back one child; for example,
        // detail over listings returns to the listings. Categories (1), or an empty stack, hands
        // the press to the host.
        if (childIndex > 1 && getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        } else {
            // The callback is disabled while the press is dispatched again, so the dispatcher
            // passes it to the next handler instead of calling this callback in a loop. It is then
            // enabled again for later presses.
            backPressedCallback.setEnabled(false);
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            backPressedCallback.setEnabled(true);
        }
    }

    /**
     * When no app can handle the intent, a warning dialog is shown instead of letting
     * ActivityNotFoundException escape.
     */
    private void startExternal(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showDialog(getString(R.string.text_warning), getString(R.string.service_dir_no_app));
        }
    }
}
