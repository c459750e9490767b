/*
 * Drives the profile screen: it loads the user's profile and extra profile fields into a
 * ProfileView, saves edits to the profile, its fields and its image, registers the device for
 * push, and signs the user out. Each server call goes through an interactor with an anonymous
 * listener. On UnauthorizedException the listener asks UserAccountInteractor to refresh the access
 * token and, if that succeeds, re-runs the same method with the same arguments; a failed refresh
 * or a ForbiddenException leads to doLogout. Loading runs profile then fields, and saving runs
 * profile then fields, so each second request starts only from the first one's success.
 */
package za.co.immedia.alchemy.ui.settings;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;
import za.co.immedia.alchemy.models.user.ProfileImageResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfileView;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileFieldsListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileImageFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;
import za.co.immedia.helperkit.model.ApplicationUser;

public class ProfilePresenterImpl implements ProfilePresenter {

    private ProfileView mProfileView;

    private ProfileInteractor mProfileInteractor;
    private DeviceInteractor mDeviceInteractor;
    private UserAccountInteractor mUserAccountInteractor;

    /**
     * Taken once from the view in the constructor and passed to every token refresh and to the
     * image upload, so those requests are tied to the view's subscription container.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * The view must be non-null here because its subscription container is read at construction;
     * the interactors are only stored.
     */
    public ProfilePresenterImpl(ProfileView profileView, ProfileInteractor profileInteractor,
                                DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor) {
        this.mProfileView = profileView;
        this.mDeviceInteractor = deviceInteractor;
        this.mProfileInteractor = profileInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mCompositeSubscription = profileView.getCompositeSubscription();
    }

    @Override
    public void doLogout() {
        // A signed-out user has no device registration to remove on the server, so the local
        // sign-out happens at once.
        if (!mUserAccountInteractor.isUserSignedIn()) {
            removeUserAndNavigateToRegistration();
        } else {
            String deviceId = mUserAccountInteractor.getDeviceRegistrationId();
            // Both the success and the error branch end the same way, so a failed device deletion
            // still signs the user out locally and leaves the screen.
            mDeviceInteractor.deleteDevice(deviceId, new DeleteDeviceOnFinishedListener() {
                @Override
                public void onError(Throwable throwable) {
                    removeUserAndNavigateToRegistration();
                }


                @Override
                public void onSuccess(Response response) {
                    removeUserAndNavigateToRegistration();
                }
            });
        }
    }

    @Override
    public void initProfileView() {
        // Sets the logout button's visibility before any request, so it matches the account state
        // even when the fetch fails.
        validateUserLoggedIn();
        String deviceId = mUserAccountInteractor.getDeviceRegistrationId();
        // Profile fields are requested only from this call's success, so the two requests run in
        // sequence and an error here means the fields are not fetched.
        mProfileInteractor.fetchProfile(deviceId, new OnFetchProfileListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                boolean isForbiddenException = throwable instanceof ForbiddenException;
                if (isUnauthorizedException) {
                    // After a successful refresh the whole of initProfileView runs again,
                    // including the button check and the profile fetch; a failed refresh signs the
                    // user out.
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            initProfileView();
                        }
                    });
                } else if (isForbiddenException) {
                    doLogout();
                } else {
                    mProfileView.showErrorMessage(throwable);
                }
                // Runs after every branch, including the one that starts a refresh, so each failed
                // profile fetch is logged.
                Log.d("Profile fields", "error" + throwable.getMessage());
            }

            @Override
            public void onSuccess(UserResponse userResponse) {
                mProfileView.setProfile(userResponse.fullName, userResponse.phoneNumber, userResponse.phoneNumberPrefix, userResponse.email, userResponse.profileImageUrl, userResponse.isRegisteredForPush);
                getProfileFields();
                Log.d("Profile fields", "success");
            }
        });
    }

    public void getProfileFields() {
        // Uses the same error handling as initProfileView but repeats only the field fetch after a
        // refresh; this call shows no progress bar, so other errors go straight to the view's
        // error message.
        mProfileInteractor.fetchProfileFields(new OnFetchProfileFieldsListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                boolean isForbiddenException = throwable instanceof ForbiddenException;
                if (isUnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            getProfileFields();
                        }
                    });
                } else if (isForbiddenException) {
                    doLogout();
                } else {
                    mProfileView.showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess(List<ProfileFieldItem> profileFieldItems) {
                mProfileView.setProfileFields(profileFieldItems);
            }
        });
    }

    /**
     * Posts the edited field list; on success the view gets the list the server returned, which
     * replaces what handleUpdateProfile showed, then the progress bar is hidden and the screen
     * goes home with a snackbar.
     */
    public void updateProfileFields(final List<ProfileFieldItem> profileFields) {
        mProfileInteractor.updateProfileFields(profileFields, new OnUpdateProfileFieldsListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                boolean isForbiddenException = throwable instanceof ForbiddenException;
                if (isUnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            // profileFields is final so the retry after a token refresh can resend
                            // the same list.
                            updateProfileFields(profileFields);
                        }
                    });
                } else if (isForbiddenException) {
                    doLogout();
                } else {
                    // When saving a whole profile, the progress bar shown by handleUpdateProfile
                    // is still up here, because that method does not hide it on success; this
                    // branch and onSuccess clear it.
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }
            }

            @Override
            public void onSuccess(List<ProfileFieldItem> profileFieldItems) {
                mProfileView.setProfileFields(profileFieldItems);
                mProfileView.hideProgressBar();
                mProfileView.navigateToHomeView();
                mProfileView.showSnackbar();
            }


        });
    }

    @Override
    public void handleUpdateProfileImage(final String fileDirectory, final String contentType) {
        // The bar stays up through a token refresh; a successful refresh re-enters this method,
        // which calls showProgressBar again before uploading.
        mProfileView.showProgressBar();
        mProfileInteractor.updateProfileImage(mCompositeSubscription, fileDirectory, contentType, new OnUpdateProfileImageFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                boolean isForbiddenException = throwable instanceof ForbiddenException;
                if (isUnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            handleUpdateProfileImage(fileDirectory, contentType);
                        }
                    });
                } else if (isForbiddenException) {
                    doLogout();
                } else {
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }


            }

            @Override
            public void onSuccess(ProfileImageResponse profileImageResponse) {
                // The view shows the URL the server returned for the uploaded image, not the local
                // file path passed in.
                mProfileView.setProfileImage(profileImageResponse.profileImageUrl);
                mProfileView.hideProgressBar();
            }
        });
    }

    @Override
    public void handleUpdateProfile(final String email, final String fullName, final String phoneNumber, final String countryCode, final String profileImageUrl, final List<ProfileFieldItem> profileFields) {
        // Hidden only on an error path or at the end of updateProfileFields, since a successful
        // profile save goes on to save the fields.
        mProfileView.showProgressBar();
        mProfileInteractor.submitProfileUpdate(fullName, phoneNumber, countryCode, email, profileImageUrl, new OnUpdateProfileListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                boolean isForbiddenException = throwable instanceof ForbiddenException;
                if (isUnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            // In this flow the bar is hidden before signing out, both when the
                            // refresh fails and on ForbiddenException.
                            mProfileView.hideProgressBar();
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            handleUpdateProfile(email, fullName, phoneNumber, countryCode, profileImageUrl, profileFields);
                        }
                    });
                } else if (isForbiddenException) {
                    mProfileView.hideProgressBar();
                    doLogout();
                } else {
                    mProfileView.hideProgressBar();
                    mProfileView.showErrorMessage(throwable);
                }


            }

            @Override
            public void onSuccess(UserResponse userResponse) {
                // Merges the response into the stored account; when no user is stored, a new
                // ApplicationUser is filled in and saved instead.
                ApplicationUser user = mUserAccountInteractor.getUser();
                if (user == null) {
                    user = new ApplicationUser();
                }
                user.id = userResponse.id;
                user.email = userResponse.email;
                user.fullName = userResponse.fullName;
                user.phoneNumber = userResponse.phoneNumber;
                user.emailVerified = userResponse.emailVerified;
                // The server's phoneNumberPrefix is kept as countryCode on the stored user.
                user.countryCode = userResponse.phoneNumberPrefix;
                user.profileImageUrl = userResponse.profileImageUrl;

                mUserAccountInteractor.updateUser(user);

                // isRegisteredForPush is passed from the response to the view but is not copied
                // onto the stored user.
                mProfileView.setProfile(userResponse.fullName, userResponse.phoneNumber, userResponse.phoneNumberPrefix, userResponse.email, userResponse.profileImageUrl, userResponse.isRegisteredForPush);

                // Fields are saved only after the profile save succeeds; the next line shows the
                // submitted list straight away, and updateProfileFields later replaces it with the
                // server's list and finishes the progress bar and navigation.
                updateProfileFields(profileFields);

                mProfileView.setProfileFields(profileFields);
            }
        });
    }

    @Override
    public void registerDeviceForPush(final String deviceType) {
        String token = mUserAccountInteractor.getPushToken();
        // TextUtils.isEmpty is true for both null and an empty string, so without a push token no
        // request is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        mDeviceInteractor.addDevice(token, deviceType, new CreateDeviceOnFinishedListener() {
            @Override
            public void onError(Throwable throwable) {
                boolean isUnauthorizedException = throwable instanceof UnauthorizedException;
                if (isUnauthorizedException) {
                    // Only UnauthorizedException is handled here; after a successful refresh the
                    // registration repeats with the same device type and reads the push token
                    // again.
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onError(Throwable throwable) {
                            doLogout();
                        }

                        @Override
                        public void onSuccess() {
                            registerDeviceForPush(deviceType);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(DeviceIdResponse deviceIdResponse) {
                // The returned registration id is stored through the account interactor, and
                // doLogout and initProfileView read a device id back with getDeviceRegistrationId.
                mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
            }
        });
    }

    /**
     * Only toggles the logout button from the current sign-in state; it does not stop any request.
     */
    private void validateUserLoggedIn() {
        if (!mUserAccountInteractor.isUserSignedIn()) {
            mProfileView.hideLogoutButton();
        } else {
            mProfileView.showLogoutButton();
        }
    }

    private void removeUserAndNavigateToRegistration() {
        // signOut runs first so the button check that follows sees the state left by sign-out
        // before the view navigates away.
        mUserAccountInteractor.signOut();
        validateUserLoggedIn();
        mProfileView.navigateToRegistration();
    }

}
