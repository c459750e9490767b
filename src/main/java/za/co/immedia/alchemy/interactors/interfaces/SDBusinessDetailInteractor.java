/*
 * Likes or unlikes one business by id; neither call takes a listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

public interface SDBusinessDetailInteractor {
    void likeBusiness(final String businessId);
    void unlikeBusiness(final String businessId);
    void onDetach();
}
