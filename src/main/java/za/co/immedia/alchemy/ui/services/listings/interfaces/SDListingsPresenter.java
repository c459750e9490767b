/*
 * Declares what a service-directory listings screen asks of its presenter: load the businesses of
 * one category, and let go of the view when it leaves.
 */
package za.co.immedia.alchemy.ui.services.listings.interfaces;

public interface SDListingsPresenter {
    void fetchBusinesses(String categoryId);

    void onDetach();
}
