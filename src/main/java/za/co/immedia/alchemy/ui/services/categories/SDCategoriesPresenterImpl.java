/*
 * Presenter for the service-directory category list. fetchServiceDirectoryCategories starts the
 * loader and asks the interactor; the result comes back through the two
 * SDCategoriesInteractorListener methods, which stop the loader and switch the view between the
 * list and the empty state. The interactor and the adapter are taken lazily from their providers
 * on first use and then reused. As the adapter listener it passes category taps to the view, and a
 * search listener filters the adapter while categories are shown.
 */
package za.co.immedia.alchemy.ui.services.categories;

import android.util.Log;

import androidx.appcompat.widget.SearchView;

import java.util.List;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryCategoryResponse;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;

public class SDCategoriesPresenterImpl implements SDCategoriesInteractorListener, SDCategoriesAdapterListener {

    /**
     * The tag comes from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private SDCategoriesView sdCategoriesView;
    private Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider;
    private Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider;

    /**
     * Null until the matching getter first runs; every method here reads these two through the
     * getters.
     */
    private SDCategoriesInteractor sdCategoriesInteractor;
    private SDCategoriesAdapter sdCategoriesAdapter;

    public SDCategoriesPresenterImpl(SDCategoriesView sdCategoriesView, Provider<SDCategoriesInteractor> sdCategoriesUseCaseProvider,
                                     Provider<SDCategoriesAdapter> sdCategoriesAdapterProvider) {
        this.sdCategoriesView = sdCategoriesView;
        this.sdCategoriesUseCaseProvider = sdCategoriesUseCaseProvider;
        this.sdCategoriesAdapterProvider = sdCategoriesAdapterProvider;
    }

    public SDCategoriesInteractor getSdCategoriesInteractor() {
        if (sdCategoriesInteractor == null) {
            sdCategoriesInteractor = sdCategoriesUseCaseProvider.get();
        }
        return sdCategoriesInteractor;
    }

    public SDCategoriesAdapter getSdCategoriesAdapter() {
        if (sdCategoriesAdapter == null) {
            sdCategoriesAdapter = sdCategoriesAdapterProvider.get();
        }
        return sdCategoriesAdapter;
    }

    public void fetchServiceDirectoryCategories() {
        sdCategoriesView.startRefreshLoader();
        // The outcome arrives later through onFetchServiceDirectoryCategories or onError, and both
        // stop the loader.
        getSdCategoriesInteractor().fetchServiceDirectoryCategories();
    }

    public void onDetach() {
        // If no fetch ever ran, this first creates an interactor only to detach it.
        getSdCategoriesInteractor().onDetach();
    }

    @Override
    public void onFetchServiceDirectoryCategories(List<ServiceDirectoryCategoryResponse> categories) {
        sdCategoriesView.stopRefreshLoader();

        // A null list and an empty list are handled alike: the empty view shows and the search
        // listener is removed.
        if (categories != null && !categories.isEmpty()) {
            getSdCategoriesAdapter().setCategories(categories);
            // Search is wired only once there are categories to filter.
            sdCategoriesView.setOnQueryTextListener(onQueryTextListener);
            sdCategoriesView.setAdapter(getSdCategoriesAdapter());
            sdCategoriesView.setEmptyViewVisibility(false);
            sdCategoriesView.setRecyclerViewVisibility(true);
        } else {
            Log.e(TAG, "Could not get any Service Directory Categories");
            sdCategoriesView.setOnQueryTextListener(null);
            sdCategoriesView.setEmptyViewVisibility(true);
            sdCategoriesView.setRecyclerViewVisibility(false);
        }
    }

    @Override
    public void onError(String message) {
        Log.e(TAG, "Error: " + message);
        sdCategoriesView.stopRefreshLoader();
        sdCategoriesView.showAlertDialog("Error", message);

        // A failed reload keeps any categories already shown; only an adapter with no items
        // switches to the empty view.
        if (getSdCategoriesAdapter().getItemCount() <= 0) {
            sdCategoriesView.setOnQueryTextListener(null);
            sdCategoriesView.setEmptyViewVisibility(true);
            sdCategoriesView.setRecyclerViewVisibility(false);
        }
    }

    @Override
    public void onClickCategory(String categoryId, String categoryName) {
        sdCategoriesView.transitionTo(categoryId, categoryName);
    }

    /**
     * Field initializers run before the constructor body, so this is set before any method can
     * hand it to the view.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            getSdCategoriesAdapter().getFilter().filter(query);
            // Returning false lets SearchView keep its default handling; submitting and each text
            // change both filter the same adapter.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            getSdCategoriesAdapter().getFilter().filter(newText);
            return false;
        }
    };
}
