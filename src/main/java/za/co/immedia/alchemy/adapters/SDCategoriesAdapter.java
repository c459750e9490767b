/*
 * Holds two lists: the full categories from setCategories and the filtered ones actually shown,
 * which start as the same list. getFilter builds a Filter whose performFiltering runs on the
 * filter's worker thread and matches names against the query, ignoring case. publishResults then
 * swaps in the matches and redraws. A tap on a row sends an analytics event with the category
 * name, then passes the category's id and name to the listener.
 */
package za.co.immedia.alchemy.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryCategoryResponse;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The service directory categories (icon and name), filtered by name from the search view.
 */
public class SDCategoriesAdapter extends RecyclerView.Adapter<SDCategoriesAdapter.CategoryViewHolder> implements Filterable {

    private final AnalyticsTracker analyticsTracker;
    private final ImageLoader imageLoader;
    private final SDCategoriesAdapterListener sdCategoriesAdapterListener;
    /**
     * The full list. The filter always searches this one, so changing the query starts again from
     * every category.
     */
    private List<ServiceDirectoryCategoryResponse> categories = new ArrayList<>();
    /**
     * What getItemCount and onBindViewHolder read; it may be the same object as categories.
     */
    private List<ServiceDirectoryCategoryResponse> filteredCategories = new ArrayList<>();

    @Inject
    public SDCategoriesAdapter(AnalyticsTracker AnalyticsTracker, ImageLoader imageLoader, SDCategoriesAdapterListener sdCategoriesAdapterListener) {
        this.analyticsTracker = AnalyticsTracker;
        this.imageLoader = imageLoader;
        this.sdCategoriesAdapterListener = sdCategoriesAdapterListener;
    }

    public void setCategories(List<ServiceDirectoryCategoryResponse> categories) {
        this.categories = categories;
        // New categories clear any active filter until the next query is run.
        this.filteredCategories = categories;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service_dir_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ServiceDirectoryCategoryResponse category = filteredCategories.get(position);
        holder.name.setText(category.getName());
        imageLoader.load(category.getIconUrl(), holder.icon);
        holder.itemView.setOnClickListener(v -> {
            // The analytics event is sent before the listener is called.
            analyticsTracker.sendEventBusinessCategory(category.getName());
            sdCategoriesAdapterListener.onClickCategory(category.getId(), category.getName());
        });
    }

    @Override
    public int getItemCount() {
        // Null-checked because publishResults assigns whatever list the filter produced.
        return filteredCategories != null ? filteredCategories.size() : 0;
    }

    @Override
    public Filter getFilter() {
        // A new Filter object is created on each call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and each name are lowercased with the default locale, so "Med"
                // matches "Medical" and "medicine".
                String query = charSequence.toString().toLowerCase();
                List<ServiceDirectoryCategoryResponse> filteredList = new ArrayList<>();
                // An empty query yields the full list itself, not a copy.
                if (query.isEmpty()) {
                    filteredList = categories;
                } else {
                    for (ServiceDirectoryCategoryResponse category : categories) {
                        // A category with no name never matches a non-empty query.
                        if (category.getName() != null && category.getName().toLowerCase().contains(query)) {
                            filteredList.add(category);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.count = filteredList.size();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so the shown list is only replaced there.
                filteredCategories = (List<ServiceDirectoryCategoryResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        CategoryViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_service_dir_category_icon);
            name = itemView.findViewById(R.id.tv_service_dir_category_name);
        }
    }
}
