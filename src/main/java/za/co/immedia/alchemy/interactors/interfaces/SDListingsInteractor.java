/*
 * Fetches businesses for one category id and likes or unlikes a business; no method takes a
 * listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

public interface SDListingsInteractor {
    void onDetach();
    void fetchBusinesses(String categoryId);
    void likeBusiness(final String businessId);
    void unlikeBusiness(final String businessId);
}
