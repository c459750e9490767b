/*
 * Actions the business detail screen forwards to its presenter: detach, UI population, and taps on
 * email, call, share, like, website and location.
 */
package za.co.immedia.alchemy.ui.services.details.interfaces;

public interface SDBusinessDetailPresenter {

    void onDetach();

    void onClickEmail();

    void onClickCall();

    void onClickShare();

    void onClickLike();

    void populateUI();

    void onClickWebsite();

    void onClickLocation();
}
