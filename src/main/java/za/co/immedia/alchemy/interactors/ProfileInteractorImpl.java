/*
 * Runs the signed-in user's profile requests against NetworkManager and reports each outcome to a
 * listener given with the call. Every request takes the same path: the Observable subscribes on a
 * new thread, its emissions are observed on the Android main thread, and onNext and onError go
 * straight to the listener while onCompleted is ignored. Most requests are tied to the
 * CompositeSubscription given to the constructor. The image upload is tied to the composite passed
 * with that call, so the two lifetimes can differ.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageRequest;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserRequest;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

/**
 * The signed-in user's profile: the account ({@code users/me}), the tenant's profile fields and the
 * profile photo.
 */
public class ProfileInteractorImpl implements ProfileInteractor {

    private final NetworkManager mNetworkManager;
    /**
     * Holds the subscriptions of every request except the image upload. Unsubscribing it cancels
     * them, and in RxJava 1 a subscription added after the composite was unsubscribed is cancelled
     * at once.
     */
    private final CompositeSubscription mCompositeSubscription;

    public ProfileInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        this.mCompositeSubscription = compositeSubscription;
        this.mNetworkManager = networkManager;
    }

    @Override
    public void fetchProfileFields(final OnFetchProfileFieldsListener listener) {
        // Because onCompleted does nothing, the listener gets one onSuccess per emitted list or a
        // single onError. A stream that ends without emitting produces no callback.
        mCompositeSubscription.add(mNetworkManager.fetchProfileFields()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProfileFieldItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems) {
                        listener.onSuccess(profileFieldItems);
                    }
                }));
    }

    /** The presenter passes this device's push registration id, which {@code users/me} reports on. */
    @Override
    public void fetchProfile(String registrationId, final OnFetchProfileListener listener) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so a missing
        // registration id reaches fetchCurrentProfile as an empty string, never as null.
        String id = TextUtils.isEmpty(registrationId) ? "" : registrationId;

        mCompositeSubscription.add(mNetworkManager.fetchCurrentProfile(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        listener.onSuccess(userResponse);
                    }
                }));
    }

    /** Uploads the (compressed) image file at {@code filePath} as the profile photo. */
    @Override
    public void updateProfileImage(CompositeSubscription compositeSubscription, String filePath, String contentType,
                                   final OnUpdateProfileImageFinishedListener listener) {
        // A null or empty path fails at once on the calling thread, with no network request and
        // nothing added to the composite.
        if (TextUtils.isEmpty(filePath)) {
            // the picked image could not be read
            listener.onError(new InvalidDataException("Image file cannot be null."));
            return;
        }
        // This upload goes into the composite passed with the call, not into
        // mCompositeSubscription, so it is cancelled together with the caller's composite.
        compositeSubscription.add(mNetworkManager.updateProfileImage(new ProfileImageRequest(filePath, contentType))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProfileImageResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(ProfileImageResponse profileImageResponse) {
                        listener.onSuccess(profileImageResponse);
                    }
                }));
    }

    @Override
    public void updateProfileFields(List<ProfileFieldItem> itemList, final OnUpdateProfileFieldsListener listener) {
        // The whole list is sent in one request, and the list the Observable returns comes back
        // through onSuccess.
        mCompositeSubscription.add(mNetworkManager.updateProfileFields(itemList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProfileFieldItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems) {
                        listener.onSuccess(profileFieldItems);
                    }
                }));
    }

    /**
     * Saves the account's name, e-mail and photo (the presenter's argument order). The phone number is
     * the one shown on the profile, which already carries its country code as the server keeps it.
     */
    @Override
    public void submitProfileUpdate(String fullName, String phoneNumber, String countryCode, String email,
                                    String profileImageUrl, final OnUpdateProfileListener updateProfileListener) {
        // The country code is prefixed only when both values are present and the number does not
        // already start with it. For example, code "27" with "8123" gives "278123", while "278123"
        // passes unchanged. An empty code or an empty number is passed on as given.
        String phoneNumberWithCountryCode = TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phoneNumber)
                || phoneNumber.startsWith(countryCode) ? phoneNumber : countryCode + phoneNumber;
        // UserRequest takes the e-mail before the phone number, unlike this method's parameters,
        // so the arguments appear in a different order here.
        UserRequest userRequest = new UserRequest(fullName, email, phoneNumberWithCountryCode, profileImageUrl);

        // The update's result reaches the listener as a UserResponse, the same type fetchProfile
        // delivers.
        mCompositeSubscription.add(mNetworkManager.updateUserProfile(userRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        updateProfileListener.onError(e);
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        updateProfileListener.onSuccess(userResponse);
                    }
                }));
    }
}
