/*
 * Connects a service-directory listing screen to its data interactor and its list adapter.
 * fetchBusinesses shows the loader and asks the interactor, which answers through
 * onFetchBusinesses or onError; the presenter unwraps the results into a lazily created adapter
 * and attaches the search box to the adapter's filter only while there is data. Row clicks from
 * the adapter arrive through the listener methods and become view transitions, alert dialogs or
 * like and unlike requests. currentPosition is the shared state that links a like click to the
 * interactor's later reply.
 */
package za.co.immedia.alchemy.ui.services.listings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import com.google.android.gms.common.util.Strings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.models.servicedirectory.LikeResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusiness;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusinessResponse;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsView;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.utils.ResourceHelper;

public class SDListingsPresenterImpl implements SDListingsPresenter, SDListingsInteractorListener, SDListingsAdapterListener {

    private final String TAG = getClass().getSimpleName();
    private SDListingsView sdListingsView;
    /**
     * Supplies the interactor on first use only; after that, getSdListingsInteractor returns the
     * cached instance.
     */
    private Provider<SDListingsInteractor> sdListingsUseCaseProvider;

    /**
     * Row index from the most recent onClickLike or onClickUnlike, read later when the
     * interactor's like or unlike reply arrives.
     */
    private int currentPosition;

    private SDListingsInteractor sdListingsInteractor;
    private SDListingsAdapter sdListingsAdapter;
    /**
     * Supplies the adapter once; getSdListingsAdapter caches the result so that search filtering
     * and like updates act on the same adapter the view shows.
     */
    private Provider<SDListingsAdapter> sdListingsAdapterProvider;

    private ResourceHelper resourceHelper;

    public SDListingsPresenterImpl(SDListingsView sdListingsView, Provider<SDListingsInteractor> sdListingsUseCaseProvider, Provider<SDListingsAdapter> sdListingsAdapterProvider, ResourceHelper resourceHelper) {
        this.sdListingsView = sdListingsView;
        this.sdListingsUseCaseProvider = sdListingsUseCaseProvider;
        this.sdListingsAdapterProvider = sdListingsAdapterProvider;
        this.resourceHelper = resourceHelper;
    }

    /**
     * Lazily obtains the interactor from its provider and reuses it, so every fetch and like
     * request goes through one instance.
     */
    public SDListingsInteractor getSdListingsInteractor() {
        if (sdListingsInteractor == null) {
            sdListingsInteractor = sdListingsUseCaseProvider.get();
        }

        return sdListingsInteractor;
    }

    /**
     * Lazily obtains the adapter and reuses it; the log line marks the only time a new one is
     * created.
     */
    public SDListingsAdapter getSdListingsAdapter() {
        if (sdListingsAdapter == null) {
            Log.i(TAG, "getSdListingsAdapter create new");
            sdListingsAdapter = sdListingsAdapterProvider.get();
        }

        return sdListingsAdapter;
    }

    @Override
    public void onDetach() {
        getSdListingsInteractor().onDetach();
    }

    @Override
    public void fetchBusinesses(String categoryId) {
        sdListingsView.startRefreshLoader();
        getSdListingsInteractor().fetchBusinesses(categoryId);
    }

    @Override
    public void onFetchBusinesses(List<ServiceDirectoryBusinessResponse> businessList) {
        sdListingsView.stopRefreshLoader();

        List<ServiceDirectoryBusiness> serviceDirectoryBusinesses = new ArrayList<>();
        if (businessList != null && businessList.size() > 0) {
            for (ServiceDirectoryBusinessResponse businessResponse : businessList) {
                Log.i(TAG, businessResponse.getData().toString() + "\n");
                serviceDirectoryBusinesses.add(businessResponse.getData());
            }

            getSdListingsAdapter().setServiceDirectoryBusinesses(serviceDirectoryBusinesses);
            // The search listener is attached only after the adapter has data, so filtering always
            // runs against the list that was just loaded.
            sdListingsView.setOnQueryTextListener(onQueryTextListener);
            sdListingsView.setAdapter(getSdListingsAdapter());
            sdListingsView.setEmptyViewVisibility(false);
            sdListingsView.setRecyclerViewVisibility(true);

        } else {
            Log.e(TAG, "Could not get any Service Directory Businesses");
            sdListingsView.setOnQueryTextListener(null);
            sdListingsView.setEmptyViewVisibility(true);
            sdListingsView.setRecyclerViewVisibility(false);
        }
    }

    @Override
    public void onError(String message) {
        Log.e(TAG, "Error: " + message);
        sdListingsView.stopRefreshLoader();
        sdListingsView.setOnQueryTextListener(null);
        showAlertDialog("Error", message);

        if (getSdListingsAdapter().getItemCount() <= 0) {
            sdListingsView.setEmptyViewVisibility(true);
            sdListingsView.setRecyclerViewVisibility(false);
        }
    }

    @Override
    public void onLikeBusiness(LikeResponse likeResponse) {
        getSdListingsAdapter().updateLikeCount(currentPosition, likeResponse.getCount(), likeResponse.isLiked());
    }

    @Override
    public void onUnlikeBusiness(LikeResponse likeResponse) {
        getSdListingsAdapter().updateLikeCount(currentPosition, likeResponse.getCount(), likeResponse.isLiked());
    }

    /**
     * Both callbacks pass the text to the adapter's filter. They return false so that SearchView
     * also performs its default handling for the submit and the change.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            getSdListingsAdapter().getFilter().filter(query);
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            getSdListingsAdapter().getFilter().filter(newText);
            return false;
        }
    };

    @Override
    public void onClickBusiness(String businessID) {
        sdListingsView.transitionTo(businessID);
    }

    @Override
    public void onClickEmail(String businessEmail) {
        if (businessEmail == null || businessEmail.equals("")) {
            showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_email_empty));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_EMAIL", businessEmail);
            sdListingsView.transitionTo(1, bundle);
        }
    }

    @Override
    public void onClickWebsite(String businessUrl) {

        if (!TextUtils.isEmpty(businessUrl)) {

            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_URL", businessUrl);
            sdListingsView.transitionTo(4, bundle);
        }
    }

    @Override
    public void onClickLocation(ServiceDirectoryBusiness serviceDirectoryBusiness) {
        sdListingsView.openMapDialog(serviceDirectoryBusiness);
    }

    @Override
    public void onClickCall(String businessPhone, String businessName) {
        if (businessPhone == null || businessPhone.equals("")) {
            showAlertDialog(resourceHelper.getString(R.string.text_warning), resourceHelper.getString(R.string.sentence_business_phone_number_empty));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", businessPhone);
            bundle.putString("name",businessName);
            sdListingsView.transitionTo(2, bundle);
        }
    }

    @Override
    public void onClickShare(String businessId, String businessName, String businessPhoneNumber, String businessAddress, String businessEmail) {
        Bundle bundle = new Bundle();

        bundle.putString("INTENT_CODE_BUSINESS_URL", (Strings.isEmptyOrWhitespace(businessId)) ? resourceHelper.getString(R.string.service_share_unavailable) : businessId);
        bundle.putString("INTENT_CODE_BUSINESS_NAME", (Strings.isEmptyOrWhitespace(businessName)) ? resourceHelper.getString(R.string.service_share_unavailable) : businessName);
        bundle.putString("INTENT_CODE_BUSINESS_PHONE_NUMBER", (Strings.isEmptyOrWhitespace(businessPhoneNumber)) ? resourceHelper.getString(R.string.service_share_unavailable) : businessPhoneNumber);
        bundle.putString("INTENT_CODE_BUSINESS_ADDRESS", (Strings.isEmptyOrWhitespace(businessAddress)) ? resourceHelper.getString(R.string.service_share_unavailable) : businessAddress);
        bundle.putString("INTENT_CODE_BUSINESS_EMAIL", (Strings.isEmptyOrWhitespace(businessEmail)) ? resourceHelper.getString(R.string.service_share_unavailable) : businessEmail);

        sdListingsView.transitionTo(3, bundle);
    }

    @Override
    public void onClickLike(String businessId, int position) {
        currentPosition = position;
        getSdListingsInteractor().likeBusiness(businessId);
    }

    @Override
    public void onClickUnlike(String businessId, int position) {
        currentPosition = position;
        getSdListingsInteractor().unlikeBusiness(businessId);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        sdListingsView.showAlertDialog(title, message);
    }

}
