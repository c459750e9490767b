/*
 * Each step runs one NetworkManager call on a new thread and delivers its result on the Android
 * main thread, where it drives the RegisterView. requestCellphoneNumberRegistrationStatus has to
 * come first, because it stores the device type that registerUser and requestOtp later send.
 * Requests are added to the view's CompositeSubscription, or to the one passed to
 * fetchProfileFields, so the view can cancel them. A progress dialog opened for a request is
 * hidden on each error and at the end of each successful branch.
 */
package za.co.immedia.alchemy.ui.register;

import android.text.TextUtils;

import java.util.List;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.models.OtpToken;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.UserExistsResponse;
import za.co.immedia.alchemy.models.user.UserRequestWithProfileFields;
import za.co.immedia.alchemy.models.user.UserWithProfileKeysResponse;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterView;

/**
 * Registration: loads the tenant's profile fields, checks whether the number is already registered
 * (known numbers just get a new OTP) and otherwise creates the user, then opens the OTP screen.
 */
public class RegisterPresenterImpl implements RegisterPresenter {

    private final RegisterView mRegisterView;
    private final NetworkManager mNetworkManager;
    /**
     * Carries the device type across the steps. It is written only by
     * requestCellphoneNumberRegistrationStatus and stays null until that method passes validation.
     */
    private String mDeviceType;

    public RegisterPresenterImpl(RegisterView registerView, NetworkManager networkManager) {
        mRegisterView = registerView;
        mNetworkManager = networkManager;
    }

    @Override
    public void fetchProfileFields(CompositeSubscription compositeSubscription) {
        // The caller owns this subscription, unlike the other requests, which use the view's own
        // CompositeSubscription.
        compositeSubscription.add(mNetworkManager.fetchProfileFields()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ProfileFieldItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the error and setProfileFields is not called.
                        mRegisterView.showErrorMessage(e);
                    }

                    @Override
                    public void onNext(List<ProfileFieldItem> profileFieldItems) {
                        mRegisterView.setProfileFields(profileFieldItems);
                    }
                }));
    }

    @Override
    public void requestCellphoneNumberRegistrationStatus(String countryCode, String cellphoneNumber, String deviceType) {
        // Plain concatenation with no separator. For example, "27" and "820000000" give
        // "27820000000". Whatever format the view passes is kept as it is.
        final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;
        // Only the local number is checked, so an empty country code passes. The check runs before
        // the dialog is shown, so an invalid number never leaves a progress dialog open.
        if (TextUtils.isEmpty(cellphoneNumber)) {
            mRegisterView.showErrorMessage(new InvalidDataException("Cellphone number cannot be empty."));
            return;
        }
        // Stored only after validation. An empty number therefore leaves any earlier device type
        // in place.
        mDeviceType = deviceType;
        mRegisterView.showProgressDialog();
        mRegisterView.getCompositeSubscription().add(mNetworkManager.getUserExists(phoneNumberWithCountryCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserExistsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.showErrorMessage(e);
                    }

                    @Override
                    public void onNext(UserExistsResponse userExistsResponse) {
                        // A null response is treated as "not registered". A known number skips
                        // user creation and goes straight to a new OTP. The progress dialog stays
                        // up until requestOtp's callbacks hide it.
                        if (userExistsResponse != null && userExistsResponse.userExists) {
                            requestOtp(phoneNumberWithCountryCode);
                        } else {
                            mRegisterView.hideProgressDialog();
                            // The dialog is hidden first so the view can take input, then the view
                            // is asked to start collecting the user's details.
                            mRegisterView.registerUser();
                        }
                    }
                }));
    }

    @Override
    public void registerUser(String fullName, String email, String countryCode, String cellphoneNumber,
                             List<ProfileFieldItem> profileFields) {
        // Joined the same way as in requestCellphoneNumberRegistrationStatus. The joined string is
        // what the OTP screen receives on success.
        final String phoneNumberWithCountryCode = countryCode + cellphoneNumber;
        UserRequestWithProfileFields userRequest =
                new UserRequestWithProfileFields(fullName, email, phoneNumberWithCountryCode, profileFields);
        // The device type comes from the earlier status check. It stays null if that check never
        // passed validation.
        userRequest.deviceType = mDeviceType;

        mRegisterView.showProgressDialog();
        mRegisterView.getCompositeSubscription().add(mNetworkManager.createUser(userRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserWithProfileKeysResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.showErrorMessage(e);
                    }

                    @Override
                    public void onNext(UserWithProfileKeysResponse userResponse) {
                        // a new user goes through onboarding again after signing in
                        mRegisterView.setOnboardingSeend(false);
                        // The dialog is hidden before navigating, so it is not left over the OTP
                        // screen.
                        mRegisterView.hideProgressDialog();
                        mRegisterView.navigateToOtpView(phoneNumberWithCountryCode);
                    }
                }));
    }

    /**
     * Called only from the "user exists" branch, while the progress dialog opened by the status
     * check is still showing. Both callbacks here close that dialog.
     */
    private void requestOtp(final String phoneNumberWithCountryCode) {
        // The response body is never read. Any successful response moves the user on to the OTP
        // screen.
        mRegisterView.getCompositeSubscription().add(mNetworkManager.requestOtpToken(new OtpToken(phoneNumberWithCountryCode, mDeviceType))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.showErrorMessage(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        mRegisterView.hideProgressDialog();
                        mRegisterView.navigateToOtpView(phoneNumberWithCountryCode);
                    }
                }));
    }
}
