/*
 * Fragment that gets a serialized business through newInstance and reads it back in onCreate. It
 * builds a full-size tappable text with the name, address and coordinates, then launches the maps
 * app. It also shows the container it is inflated into while its view exists and hides that
 * container again in onDestroyView.
 */
package za.co.immedia.alchemy.ui.services;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.FragmentBusinessMapBinding;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.base.BaseFragment;

/**
 * Shows where a business is, over the listing or the detail: the app has no map library, so the position is
 * handed to the device's maps app as a geo: intent when the panel opens, and again on a tap on the panel.
 * The close button (or back) takes the panel away.
 */
public class BusinessMap extends BaseFragment {

    /**
     * Bundle key that newInstance and onCreate must both use.
     */
    private static final String ARG_BUSINESS = "business";

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentBusinessMapBinding binding;
    /**
     * The container given to onCreateView, kept so onDestroyView can hide it; null when the
     * fragment has no container.
     */
    private ViewGroup frame;
    private ServiceDirectoryBusiness business;

    public static BusinessMap newInstance(ServiceDirectoryBusiness serviceDirectoryBusiness) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUSINESS, serviceDirectoryBusiness);
        BusinessMap fragment = new BusinessMap();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was not built through newInstance, because
        // then there is no arguments bundle.
        business = (ServiceDirectoryBusiness) requireArguments().getSerializable(ARG_BUSINESS);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        frame = container;
        if (frame != null) {
            frame.setVisibility(View.VISIBLE);
        }
        binding = FragmentBusinessMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceDirectoryBusiness.BusinessLocation location = business.getBusinessLocation();

        TextView locationText = new TextView(requireContext());
        locationText.setGravity(Gravity.CENTER);
        // 24 dp turned into pixels: at a density of 2.0 this is 48 px on each side.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        locationText.setPadding(padding, padding, padding, padding);
        locationText.setText(getString(R.string.service_dir_map_location, business.getName(),
                business.getAddress() != null ? business.getAddress() : "", location.getLatitude(), location.getLongitude()));
        locationText.setOnClickListener(v -> openInMaps());
        // Added at index 0, so it sits beneath the layout's own children, such as the close
        // button, and does not cover them.
        binding.flRoot.addView(locationText, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.closeButton.setOnClickListener(v -> getParentFragmentManager().popBackStack());

        // Runs only on a first creation, so a fragment recreated from saved state does not launch
        // the maps app again.
        if (savedInstanceState == null) {
            openInMaps();
        }
    }

    @Override
    public void onDestroyView() {
        if (frame != null) {
            frame.setVisibility(View.GONE);
        }
        binding = null;
        super.onDestroyView();
    }

    /** geo:lat,lng?q=lat,lng(name): the maps app centres on the business and labels it. */
    private void openInMaps() {
        // Example: latitude -26.2, longitude 28.04 and name "Main Clinic" give
        // geo:-26.2,28.04?q=-26.2,28.04(Main%20Clinic).
        ServiceDirectoryBusiness.BusinessLocation location = business.getBusinessLocation();
        String position = location.getLatitude() + "," + location.getLongitude();
        Uri uri = Uri.parse("geo:" + position + "?q=" + position + "(" + Uri.encode(business.getName()) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app handles geo: URIs; without this catch, startActivity
            // would throw.
            showDialog(getString(R.string.text_warning), getString(R.string.service_dir_no_app));
        }
    }
}
