/*
 * Screen operations SDCategoriesPresenterImpl drives: the loader, list and empty-view visibility,
 * the adapter and search listener, alert dialogs, and opening a category.
 */
package za.co.immedia.alchemy.ui.services.categories.interfaces;

import androidx.appcompat.widget.SearchView;

import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;

public interface SDCategoriesView {

    void setAdapter(SDCategoriesAdapter sdCategoriesAdapter);

    /**
     * The presenter passes null whenever it shows the empty state.
     */
    void setOnQueryTextListener(SearchView.OnQueryTextListener onQueryTextListener);

    void setEmptyViewVisibility(boolean visible);

    void setRecyclerViewVisibility(boolean visible);

    void startRefreshLoader();

    void stopRefreshLoader();

    void showAlertDialog(String title, String message);

    /** Opens the business listings of the category. */
    void transitionTo(String categoryId, String categoryName);
}
