/*
 * Lists service directory businesses and filters them by name, with per-row actions for email,
 * call, share, website, location, like and opening the business. It keeps a full list and a
 * filtered list; binding and every click callback index the filtered list, so a row's position
 * always refers to what is on screen. View holders report clicks by position; the adapter looks up
 * that business, sends analytics for email, call and share, and passes the details on to the
 * listener. Like results come back through updateLikeCount.
 */
package za.co.immedia.alchemy.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.viewholder.servicedirectory.BusinessListingViewHolder;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class SDListingsAdapter extends RecyclerView.Adapter<BusinessListingViewHolder>
        implements BusinessListingViewHolder.ButtonClickListener, Filterable {

    private final ResourceHelper resourceHelper;
    private final SettingsHelper settingsHelper;
    private final Gson gson;
    /**
     * Full result set; every filter pass searches this list.
     */
    private List<ServiceDirectoryBusiness> serviceDirectoryBusinesses;
    /**
     * Rows shown on screen. It starts as the same object as the full list and is replaced when
     * filter results are published.
     */
    private List<ServiceDirectoryBusiness> filteredServiceDirectoryBusinesses;

    private final AnalyticsTracker AnalyticsTracker;
    private final SDListingsAdapterListener sdListingsAdapterListener;


    public SDListingsAdapter(AnalyticsTracker AnalyticsTracker, SDListingsAdapterListener sdListingsAdapterListener,
                             ResourceHelper resourceHelper, SettingsHelper settingsHelper, Gson gson) {
        this.AnalyticsTracker = AnalyticsTracker;
        this.sdListingsAdapterListener = sdListingsAdapterListener;
        this.resourceHelper = resourceHelper;
        this.settingsHelper = settingsHelper;
        this.gson = gson;
    }


    @NonNull
    @Override
    public BusinessListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BusinessListingViewHolder(inflater.inflate(R.layout.item_service_dir_business,
                parent, false), this, resourceHelper);
    }

    @Override
    public void onBindViewHolder(@NonNull final BusinessListingViewHolder holder, int position) {
        ServiceDirectoryBusiness business = filteredServiceDirectoryBusinesses.get(position);
        // The holder keeps its position so its button clicks can report an index into the filtered
        // list.
        holder.setPosition(position);
        holder.setTitle(business.getName());
        holder.setStreetAddress(business.getAddress());
        holder.setLikes(business.getLikeCount(), business.isLiked());
        holder.setLikesIcon(business.isLiked() ? R.drawable.ic_like_red : R.drawable.ic_like_gray);
        // A null or empty URL dims the website button to half opacity.
        if (TextUtils.isEmpty(business.getBusinessUrl())) {
            holder.serviceDirBusinessActionWebsite.setAlpha(0.5f);
        }
        // Both branches disable the location button: one when the location is missing, the other
        // when either coordinate is null.
        if (business.getBusinessLocation() == null) {
            holder.disableLocationButton();
        } else if (business.getBusinessLocation().getLatitude() == null || business.getBusinessLocation().getLongitude() == null) {
            holder.disableLocationButton();
        }
    }

    public void setServiceDirectoryBusinesses(List<ServiceDirectoryBusiness> serviceDirectoryBusinesses) {
        this.serviceDirectoryBusinesses = serviceDirectoryBusinesses;
        // Both fields point to one list, so new data clears any active filter until the filter
        // runs again.
        this.filteredServiceDirectoryBusinesses = serviceDirectoryBusinesses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredServiceDirectoryBusinesses != null &&
                !filteredServiceDirectoryBusinesses.isEmpty() ? filteredServiceDirectoryBusinesses.size() : 0;
    }

    @Override
    public void onClickEmail(int currentPosition) {
        AnalyticsTracker.sendEventBusinessEmail(filteredServiceDirectoryBusinesses.get(currentPosition).getName());
        sdListingsAdapterListener.onClickEmail(filteredServiceDirectoryBusinesses.get(currentPosition).getEmail());
    }

    @Override
    public void onClickCall(int currentPosition) {
        AnalyticsTracker.sendEventBusinessCall(filteredServiceDirectoryBusinesses.get(currentPosition).getName());
        sdListingsAdapterListener.onClickCall(filteredServiceDirectoryBusinesses.get(currentPosition).getPhoneNumber(),
                filteredServiceDirectoryBusinesses.get(currentPosition).getName());
    }

    @Override
    public void onClickShare(int currentPosition) {
        AnalyticsTracker.sendEventBusinessShare(filteredServiceDirectoryBusinesses.get(currentPosition).getName());
        sdListingsAdapterListener.onClickShare(filteredServiceDirectoryBusinesses.get(currentPosition).getBusinessUrl(),
                filteredServiceDirectoryBusinesses.get(currentPosition).getName(),
                filteredServiceDirectoryBusinesses.get(currentPosition).getPhoneNumber(),
                filteredServiceDirectoryBusinesses.get(currentPosition).getAddress(),
                filteredServiceDirectoryBusinesses.get(currentPosition).getEmail());
    }

    @Override
    public void onClickWebsite(int currentPosition) {
        sdListingsAdapterListener.onClickWebsite(filteredServiceDirectoryBusinesses.get(currentPosition).getBusinessUrl());
    }

    @Override
    public void onClickLocation(int currentPosition) {
        sdListingsAdapterListener.onClickLocation(filteredServiceDirectoryBusinesses.get(currentPosition));
    }

    @Override
    public void onClickBusiness(int currentPosition) {
        // The business is passed as a Gson JSON string, so the receiver has to deserialize it.
        sdListingsAdapterListener.onClickBusiness(gson.toJson(filteredServiceDirectoryBusinesses.get(currentPosition)));
    }

    @Override
    public void onClickLike(int currentPosition) {
        // Liking requires a signed-in user; without one, only a warning dialog is shown and
        // neither like callback runs.
        if (settingsHelper.getApplicationUser() != null) {
            if (filteredServiceDirectoryBusinesses.get(currentPosition).isLiked()) {
                // The current liked flag decides between unlike and like; the position goes with
                // it so the listener can call updateLikeCount.
                sdListingsAdapterListener.onClickUnlike(filteredServiceDirectoryBusinesses.get(currentPosition).getId(), currentPosition);
            } else {
                sdListingsAdapterListener.onClickLike(filteredServiceDirectoryBusinesses.get(currentPosition).getId(), currentPosition);
            }
        } else {
            sdListingsAdapterListener.showAlertDialog(resourceHelper.getString(R.string.text_warning),
                    resourceHelper.getString(R.string.sentence_business_like_login_error));
        }
    }

    @Override
    public Filter getFilter() {
        // Under Android's Filter contract, performFiltering runs on a worker thread and
        // publishResults runs on the UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<ServiceDirectoryBusiness> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    // An empty query returns the full list object itself, which brings back every
                    // row.
                    filteredList = serviceDirectoryBusinesses;
                } else {
                    for (ServiceDirectoryBusiness item : serviceDirectoryBusinesses) {
                        // Case-insensitive substring match: "clin" matches "City Clinic".
                        // Businesses with a null name never match a non-empty query.
                        if (item.getName() != null && item.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(item);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the filtered list changes which business each position refers to for
                // later binds and clicks.
                filteredServiceDirectoryBusinesses = (ArrayList<ServiceDirectoryBusiness>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public void updateLikeCount(int currentPosition, int likeCount, boolean liked) {
        // Filter results hold the same business objects as the full list, so this change stays
        // visible after the filter is cleared.
        filteredServiceDirectoryBusinesses.get(currentPosition).setLikeCount(likeCount);
        filteredServiceDirectoryBusinesses.get(currentPosition).setLiked(liked);

        notifyDataSetChanged();
    }
}
