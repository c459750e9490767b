/*
 * Coordinates the home screen. It relays user-profile, device-registration, push-token,
 * live-stream and verification requests from the view to the home, device and user-account
 * interactors, and maps each callback to a view update. Calls that fail with UnauthorizedException
 * refresh the access token and then repeat themselves. Fetching the current user also retries
 * other errors, counted in fetchUserAttempts. Most requests are bound to the view's composite
 * subscription, and some paths sign the user out or update AppHelper's shared state.
 */
package za.co.immedia.alchemy.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.models.user.UserResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.ui.home.interfaces.HomeView;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

public class HomePresenterImpl implements HomePresenter {

    private final HomeView mHomeView;
    private final HomeInteractor mHomeInteractor;
    private final SettingsHelper mSettingsHelper;
    private final ChatGroupsInteractor mChatGroupsInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final CompositeSubscription mCompositeSubscription;
    private final DeviceInteractor mDeviceInteractor;
    /**
     * Counts the retries of fetchCurrentUser after errors other than UnauthorizedException; it is
     * reset to 0 on every successful fetch.
     */
    private int fetchUserAttempts = 0;

    public HomePresenterImpl(
            HomeView view,
            SettingsHelper settingsHelper,
            HomeInteractor interactor,
            DeviceInteractor deviceInteractor,
            ChatGroupsInteractor chatGroupsInteractor,
            UserAccountInteractor accountInteractor) {
        this.mHomeView = view;
        this.mHomeInteractor = interactor;
        this.mSettingsHelper = settingsHelper;
        this.mDeviceInteractor = deviceInteractor;
        this.mChatGroupsInteractor = chatGroupsInteractor;
        this.mUserAccountInteractor = accountInteractor;
        // Cached once here. Token refreshes and AppHelper use this cached value, while the request
        // calls ask the view for its subscription each time.
        mCompositeSubscription = view.getCompositeSubscription();
    }

    @Override
    public void onResume() {
        // Only hides the progress indicator; no request is restarted on resume.
        mHomeView.hideProgress();
    }

    @Override
    public void checkDeviceRegistered() {
        mDeviceInteractor.validateDevice(
                mUserAccountInteractor.getDeviceRegistrationId(),
                new ValidateDeviceOnFinishedListener() {
                    @Override
                    public void onSuccess(DeviceValidResponse response) {
                        mHomeView.setValidDevice(response.valid);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }
                });
    }

    @Override
    public void registerDeviceForPush(final String deviceType, final Context context) {
        String token = mUserAccountInteractor.getPushToken();
        if (TextUtils.isEmpty(token)) {
          token = mSettingsHelper.getPushToken();
            if (TextUtils.isEmpty(token)) {
                return;
            }
        }

        mDeviceInteractor.addDevice(token, deviceType, new CreateDeviceOnFinishedListener() {
            @Override
            public void onSuccess(DeviceIdResponse response) {
                mUserAccountInteractor.updateDeviceRegistrationId(response.registrationId);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only an UnauthorizedException is handled. After a successful refresh the whole
                // method runs again and re-reads the token; other errors are dropped, and a failed
                // refresh is only logged.
                if(throwable instanceof UnauthorizedException) {
                    mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            registerDeviceForPush(deviceType, context);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Log.e("TAG", "onError: " + throwable.getMessage());
                        }
                    });
                }
            }


        });
    }

    @Override
    public void fetchLiveStream() {
        mHomeInteractor.fetchLiveStream(
                mHomeView.getCompositeSubscription(),
                new GetLiveStreamOnFinishedListener() {
                    @Override
                    public void onSuccess(List<MultiStreamResponse> multiStreamResponse) {
                        // The first flag is true on any success. The second is true only with more
                        // than one stream: 2 streams give (true, true), while 1 or 0 give (true,
                        // false).
                        mHomeView.setLiveStreamTenant(true, multiStreamResponse.size() > 1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mHomeView.setLiveStreamTenant(false, false);
                    }
                });
    }

    @Override
    public void fetchCurrentUser() {
        mHomeInteractor.fetchCurrentUser(
                mHomeView.getCompositeSubscription(),
                null, new OnFetchProfileListener() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        // Set user in Helper
                        AppHelper.getInstance().setUserInstance(userResponse);
                        fetchUserAttempts = 0;
                        // Prompts are checked in priority order and at most one is shown. An
                        // unverified device comes first: verify-device if emailVerified, otherwise
                        // the no-email prompt. Then comes the device-count limit, then terms
                        // compliance, then isEmailVerified, where a null email asks the user to
                        // fill one in. Without device security none of these prompts appear, but
                        // the steps below still run.
                        if (TenantConfig.hasDeviceSecurity()) {
                          if (!userResponse.isDeviceVerified) {
                            if (userResponse.emailVerified) {
                              mHomeView.showNewDeviceVerifyDevice();
                            } else {
                              mHomeView.showNewDeviceNoEmail();
                            }
                          } else if (!userResponse.isUserCompliantWithDeviceCountLimits) {
                            mHomeView.showNewDeviceMaxDevice();
                          } else {
                            if (!userResponse.isCompliant) {
                              mHomeView.updateTermsAndConditions();
                            } else if (!userResponse.isEmailVerified) {
                              if (userResponse.email == null) {
                                mHomeView.showFillEmail();
                              } else {
                                mHomeView.showVerifyEmail();
                              }
                            }
                          }
                        }
                        // AppHelper receives the account interactor and the cached subscription
                        // after every successful fetch, whether or not a prompt was shown.
                        AppHelper.getInstance().setUserAccount(mUserAccountInteractor);
                        AppHelper.getInstance().setCompositeSubscription(mCompositeSubscription);
                        // Sends the stored registration id with the current push token and saves
                        // the registration id that comes back; a failure is only logged.
                        mDeviceInteractor.updateDevice(
                                mUserAccountInteractor.getDeviceRegistrationId(),
                                mUserAccountInteractor.getPushToken(),
                                new UpdateDeviceOnFinishedListener() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                        Log.e("Update Push Token", "onError: ", throwable);
                                    }

                                    @Override
                                    public void onSuccess(DeviceIdResponse deviceIdResponse) {
                                        mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);
                                    }
                                }
                        );

                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        // throwable is final so the inner callback can show this original error if
                        // the refresh fails.
                        if (throwable instanceof UnauthorizedException) {
                            mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                                @Override
                                public void onSuccess() {
                                    fetchCurrentUser();
                                }
                                @Override
                                public void onError(Throwable e) {
                                    mHomeView.showError(throwable);
                                }
                            });
                        } else if(fetchUserAttempts <= 3) {
                            fetchUserAttempts += 1;
                            fetchCurrentUser();
                        }
                    }
                });
    }

    @Override
    public void updateCurrentUser(final String timeStamp) {
        mHomeInteractor.updateCurrentUser(
                mHomeView.getCompositeSubscription(),
                timeStamp,
                new OnUpdateProfileListener() {
                    @Override
                    public void onSuccess(UserResponse userResponse) {
                        mHomeView.showToast();
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        // Unauthorized refreshes the token and retries with the same timeStamp;
                        // Forbidden signs out right away; any other error is shown.
                        boolean isUnauthorized = throwable instanceof UnauthorizedException;
                        boolean isForbidden = throwable instanceof ForbiddenException;
                        if (isUnauthorized) {
                            mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
                                @Override
                                public void onSuccess() {
                                    updateCurrentUser(timeStamp);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    // isUserSignedIn is read after signOut, so AppHelper gets the
                                    // state as it stands after sign-out.
                                    signOut();
                                    AppHelper.getInstance().setUserSignedIn(isUserSignedIn());
                                }
                            });
                        } else if (isForbidden) {
                            signOut();
                            AppHelper.getInstance().setUserSignedIn(isUserSignedIn());
                        } else {
                            mHomeView.showError(throwable);
                        }
                    }
                });
    }

    @Override
    public void resendEmailVerification() {
        // Email and device resends differ only in the interactor call and the flag given to
        // showVerificationAlertDialog: true for email, false for device. Failures of either are
        // ignored.
        mHomeInteractor.resendEmailVerification(
            mHomeView.getCompositeSubscription(), new PanicAlertOnFinishedListener() {
                @Override
                public void onSuccess(Response response) {
                    mHomeView.showVerificationAlertDialog(true);
                }

                @Override
                public void onError(Throwable throwable) {}
            }
        );
    }

    @Override
    public void resendDeviceVerification() {
        mHomeInteractor.resendDeviceVerification(
            mHomeView.getCompositeSubscription(), new PanicAlertOnFinishedListener() {
                @Override
                public void onSuccess(Response response) {
                  mHomeView.showVerificationAlertDialog(false);
                }

                @Override
                public void onError(Throwable throwable) {}
            }
        );
    }

    @Override
    public void validateSearchFunction(Boolean isSearchable) {
        if (isSearchable) {
          mHomeView.showSearchMenuItem();
        } else {
          mHomeView.hideSearchMenuItem();
        }
    }

    @Override
    public void signOut() {
        // The registration id is captured before signOut, and that captured value is what
        // deleteDevice receives. A null or empty id skips deletion, and both delete outcomes are
        // ignored.
        String deviceId = mUserAccountInteractor.getDeviceRegistrationId();
        mUserAccountInteractor.signOut();
        mHomeView.refreshProfile();
        if(!TextUtils.isEmpty(deviceId)) {
            mDeviceInteractor.deleteDevice(deviceId, new DeleteDeviceOnFinishedListener() {
                @Override
                public void onSuccess(Response response) {
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        }

    }

    @Override
    public boolean isUserSignedIn() {
        return mUserAccountInteractor.isUserSignedIn();
    }

    @Override
    public ApplicationUser getUser() {
        return mUserAccountInteractor.getUser();
    }

    @Override
    public void setPushToken(String token, Context context) {
        // Delegates to the account interactor, together with the view's current subscription.
        mUserAccountInteractor.setPushToken(mHomeView.getCompositeSubscription(), token, context);
    }
}
