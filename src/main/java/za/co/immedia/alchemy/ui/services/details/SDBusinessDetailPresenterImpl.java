/*
 * Presenter for the business detail screen. It parses the business once from the view's JSON
 * string, fills the view from it, and turns email, call, share, website, location and like taps
 * into view transitions, alert dialogs or interactor calls. All handlers share the parsed
 * business, so like results that updateLikeIconStatus writes back into it are seen by later taps.
 * Transitions pass an integer action code and a Bundle of string extras: 1 email, 2 call, 3 share,
 * 4 website. The interactor is taken from its Provider only on first use and receives like and
 * unlike requests, while onLikeBusiness, onUnlikeBusiness and onError update the screen.
 */
package za.co.immedia.alchemy.ui.services.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.util.Strings;
import com.google.gson.Gson;

import javax.inject.Provider;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailPresenter;
import za.co.immedia.alchemy.ui.services.details.interfaces.SDBusinessDetailView;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class SDBusinessDetailPresenterImpl implements SDBusinessDetailPresenter, SDBusinessDetailInteractorListener {

    private final String TAG = getClass().getSimpleName();
    private SDBusinessDetailView sdBusinessDetailView;
    private AnalyticsTracker analyticsTracker;
    private Gson gson;
    private ResourceHelper resourceHelper;
    /**
     * Parsed lazily by getServiceDirectoryBusiness and null until that first call.
     */
    private ServiceDirectoryBusiness serviceDirectoryBusiness;
    /**
     * Filled lazily from sdBusinessDetailInteractorProvider, so read it through
     * getSdBusinessDetailInteractor rather than directly.
     */
    private SDBusinessDetailInteractor sdBusinessDetailInteractor;
    private Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider;

    private SettingsHelper settingsHelper;

    public SDBusinessDetailPresenterImpl(SDBusinessDetailView sdBusinessDetailView, AnalyticsTracker analyticsTracker,
                                         Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider, Gson gson,
                                         SettingsHelper settingsHelper, ResourceHelper resourceHelper) {

        this.sdBusinessDetailView = sdBusinessDetailView;
        this.analyticsTracker = analyticsTracker;
        this.sdBusinessDetailInteractorProvider = sdBusinessDetailInteractorProvider;
        this.gson = gson;
        this.settingsHelper = settingsHelper;
        this.resourceHelper = resourceHelper;

    }

    /**
     * Returns the cached interactor and calls the Provider only the first time, so every like,
     * unlike and detach goes to the same instance.
     */
    public SDBusinessDetailInteractor getSdBusinessDetailInteractor() {
        if (sdBusinessDetailInteractor == null)
            sdBusinessDetailInteractor = sdBusinessDetailInteractorProvider.get();

        return sdBusinessDetailInteractor;
    }

    /**
     * Parses the view's business JSON with Gson on first use and caches the result. The detail
     * analytics event is sent only on that first parse, so it fires once per presenter however
     * often the getter is called. The inner call to this method returns the field just assigned
     * instead of parsing again.
     */
    public ServiceDirectoryBusiness getServiceDirectoryBusiness() {
        if (serviceDirectoryBusiness == null) {
            serviceDirectoryBusiness = gson.fromJson(sdBusinessDetailView.getBusinessDetailString(), ServiceDirectoryBusiness.class);
            analyticsTracker.sendEventServiceDirectoryShowDetail(getServiceDirectoryBusiness().getName());
        }

        return serviceDirectoryBusiness;
    }

    @Override
    public void onDetach() {
        // Goes through the getter, so the interactor is obtained from the Provider here if no
        // earlier call created it.
        getSdBusinessDetailInteractor().onDetach();
    }

    @Override
    public void onClickEmail() {

        // A null or "" email shows a warning instead. An address made only of spaces still passes
        // this test and is sent with action code 1.
        if (getServiceDirectoryBusiness().getEmail() != null && !getServiceDirectoryBusiness().getEmail().equals("")) {
            analyticsTracker.sendEventBusinessEmail(getServiceDirectoryBusiness().getName());
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_EMAIL", getServiceDirectoryBusiness().getEmail());
            sdBusinessDetailView.transitionTo(1, bundle);
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning) , resourceHelper.getString(R.string.sentence_business_email_empty));
        }
    }

    @Override
    public void onClickCall() {
        // Follows the same rule as email: a null or "" number shows a warning. Otherwise the
        // number and the business name go out with action code 2, after the call analytics event
        // is sent.
        if (getServiceDirectoryBusiness().getPhoneNumber() != null && !getServiceDirectoryBusiness().getPhoneNumber().equals("")) {
            analyticsTracker.sendEventBusinessCall(getServiceDirectoryBusiness().getName());
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", getServiceDirectoryBusiness().getPhoneNumber());
            bundle.putString("name", getServiceDirectoryBusiness().getName());
            sdBusinessDetailView.transitionTo(2, bundle);
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning) , resourceHelper.getString(R.string.sentence_business_phone_number_empty));
        }
    }

    @Override
    public void onClickShare() {
        // Each of the five fields is replaced by the share-unavailable text when it is null, empty
        // or whitespace-only, so the share action always gets five string extras. For example, an
        // email of "  " is sent as the unavailable text.
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_CODE_BUSINESS_URL", !Strings.isEmptyOrWhitespace(getServiceDirectoryBusiness().getBusinessUrl()) ?
                getServiceDirectoryBusiness().getBusinessUrl() : resourceHelper.getString(R.string.service_share_unavailable));
        bundle.putString("INTENT_CODE_BUSINESS_NAME", !Strings.isEmptyOrWhitespace(getServiceDirectoryBusiness().getName()) ?
                getServiceDirectoryBusiness().getName() : resourceHelper.getString(R.string.service_share_unavailable));
        bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", !Strings.isEmptyOrWhitespace(getServiceDirectoryBusiness().getPhoneNumber()) ?
                getServiceDirectoryBusiness().getPhoneNumber() : resourceHelper.getString(R.string.service_share_unavailable));
        bundle.putString("INTENT_CODE_BUSINESS_EMAIL", !Strings.isEmptyOrWhitespace(getServiceDirectoryBusiness().getEmail()) ?
                getServiceDirectoryBusiness().getEmail() : resourceHelper.getString(R.string.service_share_unavailable));
        bundle.putString("INTENT_CODE_BUSINESS_ADDRESS", !Strings.isEmptyOrWhitespace(getServiceDirectoryBusiness().getAddress()) ?
                getServiceDirectoryBusiness().getAddress() : resourceHelper.getString(R.string.service_share_unavailable));

        sdBusinessDetailView.transitionTo(3, bundle);
    }

    @Override
    public void onClickLike() {
        // Liking needs a signed-in application user; without one, only the login warning is shown.
        if (settingsHelper.getApplicationUser() != null) {
            // The cached liked flag picks the request: a liked business gets unlike and any other
            // gets like. The flag is not changed here. It changes only when a response reaches
            // updateLikeIconStatus, so two quick taps both see the old state.
            if (getServiceDirectoryBusiness().isLiked()) {
                getSdBusinessDetailInteractor().unlikeBusiness(getServiceDirectoryBusiness().getId());
            } else {
                getSdBusinessDetailInteractor().likeBusiness(getServiceDirectoryBusiness().getId());
                // Only likes are recorded in analytics; unlikes send no event.
                analyticsTracker.sendEventBusinessLike(getServiceDirectoryBusiness().getName());
            }
        } else {
            sdBusinessDetailView.showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_like_login_error));
        }
    }

    @Override
    public void populateUI() {

        // TextUtils.isEmpty treats null as empty, so a missing URL also disables the website
        // button.
        if (TextUtils.isEmpty(getServiceDirectoryBusiness().getBusinessUrl())) {
            sdBusinessDetailView.disableWebsiteButton();
        }

        // Location needs both latitude and longitude, and either one being null or empty disables
        // the button. getBusinessLocation() is called here without a null check.
        if (TextUtils.isEmpty(getServiceDirectoryBusiness().getBusinessLocation().getLatitude()) ||
                TextUtils.isEmpty(getServiceDirectoryBusiness().getBusinessLocation().getLongitude())) {
            sdBusinessDetailView.disableLocationButton();
        }

        sdBusinessDetailView.setTitle(getServiceDirectoryBusiness().getName());
        sdBusinessDetailView.setStreetAddress(getServiceDirectoryBusiness().getAddress());
        sdBusinessDetailView.setDescription(getServiceDirectoryBusiness().getDescription());
        sdBusinessDetailView.setDisplayImage(getServiceDirectoryBusiness().getIconUrl());
        sdBusinessDetailView.setLikeText(getServiceDirectoryBusiness().isLiked(), getServiceDirectoryBusiness().getLikeCount());
        // Red when liked and gray otherwise, the same choice updateLikeIconStatus makes.
        sdBusinessDetailView.setLikesIcon((getServiceDirectoryBusiness().isLiked() ? R.drawable.ic_like_red : R.drawable.ic_like_gray));
    }

    @Override
    public void onClickWebsite() {
        // Uses the same null-or-empty test as populateUI, so with no URL a tap does nothing. A URL
        // goes out with action code 4.
        if (!TextUtils.isEmpty(getServiceDirectoryBusiness().getBusinessUrl())) {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_URL", getServiceDirectoryBusiness().getBusinessUrl());
            sdBusinessDetailView.transitionTo(4, bundle);
        }
    }

    @Override
    public void onClickLocation() {
        // Hands over the whole business, not just its coordinates.
        sdBusinessDetailView.openMapDialog(getServiceDirectoryBusiness());
    }

    @Override
    public void onError(String error) {
        // Logs the error text and shows it unchanged under the literal title "Error" rather than a
        // string resource.
        Log.e(TAG, "Error: " + error);
        sdBusinessDetailView.showAlertDialog("Error", error);
    }

    @Override
    public void onUnlikeBusiness(LikeResponse likeResponse) {
        // Like and unlike responses both apply the server's liked flag and count instead of
        // toggling locally.
        updateLikeIconStatus(likeResponse.isLiked(), likeResponse.getCount());
    }

    @Override
    public void onLikeBusiness(LikeResponse likeResponse) {
        updateLikeIconStatus(likeResponse.isLiked(), likeResponse.getCount());
    }

    /**
     * Writes the response into the cached business before updating the view, so the next like tap
     * picks the right request and a later populateUI shows the same state. For example, liked true
     * with count 5 sets the red icon and passes (true, 5) to setLikeText.
     */
    private void updateLikeIconStatus(boolean liked, int count) {
        getServiceDirectoryBusiness().setLiked(liked);
        getServiceDirectoryBusiness().setLikeCount(count);
        sdBusinessDetailView.setLikesIcon((liked ? R.drawable.ic_like_red : R.drawable.ic_like_gray));
        sdBusinessDetailView.setLikeText(liked, count);
    }

}
