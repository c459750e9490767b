/*
 * Sends a newly issued push token to the backend and then stops itself. onCreate injects the
 * dependencies and builds the DeviceInteractor from them. onStartCommand reads the token extra and
 * the stored device registration id, and calls updateDevice only when both are non-empty. On
 * success it stores the registration id returned by the server, and every path ends with stopSelf.
 */
package za.co.immedia.alchemy.service.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.network.NetworkManager;

public class AlchemyUpdatePushTokenService extends Service {

    public static final String EXTRA_PUSH_TOKEN = "androidx.multidex.service.firebase.AlchemyUpdatePushTokenService.extra.push.token";
    public static final String ANDROID = "android";

    @Inject
    NetworkManager mNetworkManager;

    @Inject
    UserAccountInteractor mUserAccountInteractor;

    @Inject
    CompositeSubscription mCompositeSubscription;

    private DeviceInteractor mDeviceInteractor;

    @Override
    public void onCreate() {
        super.onCreate();

        DaggerAlchemyComponent.builder().alchemyModule(new AlchemyModule(this)).build().inject(this);

        // Created after injection because it is built from the injected subscription container and
        // network manager.
        mDeviceInteractor = new DeviceInteractorImpl(mCompositeSubscription, mNetworkManager);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null token, and the check below then stops the service.
        String token = intent == null ? null : intent.getStringExtra(EXTRA_PUSH_TOKEN);
        String deviceToken = mUserAccountInteractor.getDeviceRegistrationId();

        // updateDevice needs both values; if either is null or empty, the service stops without
        // making any network call.
        if (TextUtils.isEmpty(deviceToken) || TextUtils.isEmpty(token) || deviceToken == null || token == null) {
            stopSelf();
        } else {
            // updateDevice reports its result through the listener, so stopSelf is called from the
            // callbacks and not directly after this call.
            mDeviceInteractor.updateDevice(deviceToken, token, new UpdateDeviceOnFinishedListener() {
                @Override
                public void onError(Throwable throwable) {
                    stopSelf();
                }

                @Override
                public void onSuccess(DeviceIdResponse deviceIdResponse) {
                    // Update the new device registration id
                    mUserAccountInteractor.updateDeviceRegistrationId(deviceIdResponse.registrationId);

                    stopSelf();
                }
            });
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
