/*
 * Shows one service-directory business, received as a JSON string, and sends every tap to an
 * injected presenter. The string is read back through getBusinessDetailString, and the presenter
 * fills the screen through the SDBusinessDetailView setters. Call order matters: onCreate must
 * inject before onViewCreated, because the click listeners and populateUI both use the presenter.
 * Navigation goes through the parent fragment, which onAttach requires to implement
 * SDFragmentInteractionListener. Back presses and action intents go to that parent, and the map is
 * added as a back-stacked fragment over a frame in this layout.
 */
package za.co.immedia.alchemy.ui.services.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentServiceDirBusinessDetailBinding;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.interfaces.DaggerSDBusinessDetailComponent;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.services.BusinessMap;
import za.co.immedia.alchemy.ui.services.SDFragmentInteractionListener;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailView;

/**
 * A business of the service directory: image, name, address, description, likes and the call, e-mail,
 * share, website and map actions. Child 3 of the service directory parent fragment.
 */
public class SDBusinessDetailFragment extends BaseFragment implements SDBusinessDetailView {

    /**
     * Bundle key under which newInstance stores the business JSON and getBusinessDetailString
     * reads it back.
     */
    private static final String ARG_BUSINESS_DETAIL = "business_detail";

    /**
     * Set by the inject call in onCreate and null before it, so every listener and lifecycle call
     * that uses it relies on onCreate having run.
     */
    @Inject
    SDBusinessDetailPresenter sdBusinessDetailPresenter;

    /**
     * Set in onCreateView and cleared in onDestroyView; the two like setters check it for null,
     * the other setters expect a live view.
     */
    private FragmentServiceDirBusinessDetailBinding binding;
    /**
     * The parent fragment, cached in onAttach; back presses and action intents are handed to it.
     */
    private SDFragmentInteractionListener sdFragmentInteractionListener;

    /** businessDetail: the business serialised as JSON. */
    public static SDBusinessDetailFragment newInstance(String businessDetail) {
        // Kept in the arguments bundle because, unlike constructor parameters, arguments are
        // restored when the system recreates the fragment.
        Bundle args = new Bundle();
        args.putString(ARG_BUSINESS_DETAIL, businessDetail);
        SDBusinessDetailFragment fragment = new SDBusinessDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener must be the parent fragment, not the activity; any other parent fails at
        // once with a RuntimeException instead of later on a null listener.
        if (getParentFragment() instanceof SDFragmentInteractionListener) {
            sdFragmentInteractionListener = (SDFragmentInteractionListener) getParentFragment();
        } else {
            throw new RuntimeException("Parent Fragment must implement SDFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a component from the app-wide component, a module bound to the host activity and
        // a module bound to this view, then injects this fragment's fields.
        DaggerSDBusinessDetailComponent.builder().alchemyComponent(App.getInstance().getComponent())
                .alchemyModule(new AlchemyModule(getActivity()))
                .sDBusinessDetailModule(new SDBusinessDetailModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentServiceDirBusinessDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivServiceDirBusinessActionCall.setOnClickListener(v -> sdBusinessDetailPresenter.onClickCall());
        binding.ivServiceDirBusinessActionEmail.setOnClickListener(v -> sdBusinessDetailPresenter.onClickEmail());
        binding.ivServiceDirBusinessActionShare.setOnClickListener(v -> sdBusinessDetailPresenter.onClickShare());
        binding.ivServiceDirBusinessActionWebsite.setOnClickListener(v -> sdBusinessDetailPresenter.onClickWebsite());
        // Checks isEnabled before calling the presenter, so after disableLocationButton a tap does
        // nothing.
        binding.ivServiceDirBusinessActionLocation.setOnClickListener(v -> {
            if (v.isEnabled()) {
                sdBusinessDetailPresenter.onClickLocation();
            }
        });
        // The like icon and its count text both lead to the same presenter call.
        binding.ivServiceDirBusinessLikes.setOnClickListener(v -> sdBusinessDetailPresenter.onClickLike());
        binding.tvServiceDirBusinessLikes.setOnClickListener(v -> sdBusinessDetailPresenter.onClickLike());
        // Asks the presenter to fill the views; the binding and listeners are already in place, so
        // the setters it calls can write to them.
        sdBusinessDetailPresenter.populateUI();
    }

    @Override
    public void onDestroyView() {
        // Dropped so the destroyed view tree is not held while the fragment itself lives on, for
        // example on the back stack.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // The presenter is told before the fragment detaches, while the view reference it holds is
        // still this fragment.
        sdBusinessDetailPresenter.onDetach();
        super.onDetach();
    }

    @Override
    public void onBackPressed() {
        // Reports this fragment's child number to the parent, which decides where back leads.
        sdFragmentInteractionListener.onChildFragmentBackPress(3);
    }

    @Override
    public String getBusinessDetailString() {
        // requireArguments throws IllegalStateException if the fragment was made without
        // arguments; a bundle without the key gives null.
        return requireArguments().getString(ARG_BUSINESS_DETAIL);
    }

    @Override
    public void disableLocationButton() {
        // Half opacity marks the button as off, and setEnabled(false) also makes the location
        // listener skip the presenter.
        binding.ivServiceDirBusinessActionLocation.setAlpha(0.5f);
        binding.ivServiceDirBusinessActionLocation.setEnabled(false);
    }

    @Override
    public void disableWebsiteButton() {
        // Dims the website button to half opacity and disables it.
        binding.ivServiceDirBusinessActionWebsite.setAlpha(0.5f);
        binding.ivServiceDirBusinessActionWebsite.setEnabled(false);
    }

    @Override
    public void setTitle(String title) {
        binding.tvServiceDirBusinessTitle.setText(title);
    }

    @Override
    public void setStreetAddress(String streetAddress) {
        binding.tvServiceDirBusinessStreetAddress.setText(streetAddress);
    }

    @Override
    public void setDescription(String description) {
        binding.tvServiceDirBusinessDescription.setText(description);
    }

    @Override
    public void setDisplayImage(String imageUrl) {
        // imageLoader comes from BaseFragment; the image is loaded by URL into the header view.
        imageLoader.load(imageUrl, binding.ivBusinessImage);
    }

    @Override
    public void setLikesIcon(@DrawableRes int likeIcon) {
        // Skips the update when the view is gone, e.g. a like result arriving after onDestroyView.
        if (binding != null) {
            binding.ivServiceDirBusinessLikes.setImageResource(likeIcon);
        }
    }

    @Override
    public void setLikeText(boolean isLiked, int count) {
        if (binding != null) {
            // Chooses the liked or not-liked format and fills count into it, e.g. isLiked true and
            // count 12 formats service_dir_liked_count with 12.
            binding.tvServiceDirBusinessLikes.setText(getString(
                    isLiked ? R.string.service_dir_liked_count : R.string.service_dir_like_count, count));
        }
    }

    @Override
    public void transitionTo(int actionCode, Bundle bundle) {
        // Hands actionCode and its bundle to the parent, which starts the matching action.
        sdFragmentInteractionListener.goToActionIntent(actionCode, bundle);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        // isAdded keeps a late result from trying to show a dialog after the fragment has left its
        // activity.
        if (isAdded()) {
            showDialog(title, message);
        }
    }

    @Override
    public void openMapDialog(ServiceDirectoryBusiness serviceDirectoryBusiness) {
        // Makes the frame visible first, then adds a BusinessMap into it on the back stack, so a
        // back press removes the map again.
        binding.detailMapFrame.setVisibility(View.VISIBLE);
        getParentFragmentManager().beginTransaction()
                .add(R.id.detail_map_frame, BusinessMap.newInstance(serviceDirectoryBusiness))
                .addToBackStack("BusinessMap")
                .commit();
    }
}
