/*
 * Registers, updates, removes and checks this device's push registration with the backend through
 * NetworkManager. Each method first rejects a null or empty identifier by calling the listener's
 * onError directly with an InvalidDataException and returning, so no request is sent. Otherwise
 * the request runs on a new thread and its result or error is delivered on the main thread. All
 * requests go into the one CompositeSubscription given at construction, so unsubscribing it
 * cancels every pending call, and later calls are unsubscribed as soon as they are added.
 */
package za.co.immedia.alchemy.interactors;

import android.text.TextUtils;

import retrofit.client.Response;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.exceptions.InvalidDataException;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.listeners.CreateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.DeleteDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.UpdateDeviceOnFinishedListener;
import za.co.immedia.alchemy.interactors.listeners.ValidateDeviceOnFinishedListener;
import za.co.immedia.alchemy.models.devices.DeviceCreateRequest;
import za.co.immedia.alchemy.models.devices.DeviceIdResponse;
import za.co.immedia.alchemy.models.devices.DeviceUpdateRequest;
import za.co.immedia.alchemy.models.devices.DeviceValidResponse;
import za.co.immedia.alchemy.network.NetworkManager;

public class DeviceInteractorImpl implements DeviceInteractor {

    private final NetworkManager mNetworkManager;
    /**
     * Owned by whoever built this object; it is final and never swapped, unlike the
     * provider-backed subscription in ChatInteractorImpl.
     */
    private final CompositeSubscription mCompositeSubscription;

    public DeviceInteractorImpl(CompositeSubscription compositeSubscription, NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
        this.mCompositeSubscription = compositeSubscription;
    }

    @Override
    public void addDevice(String pushToken, String deviceType, final CreateDeviceOnFinishedListener createDeviceOnFinishedListener) {
        // TextUtils.isEmpty is true for both null and an empty token, so either is rejected. The
        // error is delivered synchronously on the calling thread, not on the main-thread scheduler
        // used for network results.
        if (TextUtils.isEmpty(pushToken)) {
            createDeviceOnFinishedListener.onError(new InvalidDataException("Push Token cannot be null."));
            return;
        }
        // deviceType is set separately after construction and is not validated, so a null type is
        // passed through into the request.
        DeviceCreateRequest createDevice = new DeviceCreateRequest(pushToken);
        createDevice.setDeviceType(deviceType);
        mCompositeSubscription.add(mNetworkManager.createDevice((createDevice))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceIdResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        createDeviceOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(DeviceIdResponse deviceIdResponse) {
                        createDeviceOnFinishedListener.onSuccess(deviceIdResponse);
                    }
                }));
    }

    @Override
    public void updateDevice(String registrationId, String pushToken, final UpdateDeviceOnFinishedListener updateDeviceOnFinishedListener) {
        // registrationId is checked before pushToken, so when both are empty only the registration
        // id error is reported.
        if (TextUtils.isEmpty(registrationId)) {
            updateDeviceOnFinishedListener.onError(new InvalidDataException("Registration Id cannot be null."));
            return;
        }
        if (TextUtils.isEmpty(pushToken)) {
            updateDeviceOnFinishedListener.onError(new InvalidDataException("Push Token cannot be null."));
            return;
        }
        // Unlike addDevice, the device type is not a parameter here; it comes from App for the
        // current application context.
        DeviceUpdateRequest deviceUpdateRequest = new DeviceUpdateRequest(registrationId, App.getDeviceServiceType(App.getAppContext()), pushToken);
        mCompositeSubscription.add(mNetworkManager.updateDevice(deviceUpdateRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceIdResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        updateDeviceOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(DeviceIdResponse deviceIdResponse) {
                        updateDeviceOnFinishedListener.onSuccess(deviceIdResponse);
                    }
                }));
    }

    @Override
    public void deleteDevice(String registrationId, final DeleteDeviceOnFinishedListener deleteDeviceOnFinishedListener) {
        if (TextUtils.isEmpty(registrationId)) {
            deleteDeviceOnFinishedListener.onError(new InvalidDataException("Registration Id cannot be null."));
            return;
        }
        // The listener gets the raw Retrofit Response, so reading its status is left to the
        // caller.
        mCompositeSubscription.add(mNetworkManager.deleteDevice(registrationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        deleteDeviceOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(Response response) {
                        deleteDeviceOnFinishedListener.onSuccess(response);
                    }
                }));
    }

    @Override
    public void validateDevice(String registrationId, final ValidateDeviceOnFinishedListener validateDeviceOnFinishedListener) {
        if (TextUtils.isEmpty(registrationId)) {
            validateDeviceOnFinishedListener.onError(new InvalidDataException("Registration Id cannot be null."));
            return;
        }
        // Only the validity response is forwarded. onCompleted is empty, so a stream that ends
        // without emitting leaves the listener without any callback.
        mCompositeSubscription.add(mNetworkManager.getIsDeviceValid(registrationId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceValidResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        validateDeviceOnFinishedListener.onError(e);
                    }

                    @Override
                    public void onNext(DeviceValidResponse deviceValidResponse) {
                        validateDeviceOnFinishedListener.onSuccess(deviceValidResponse);
                    }
                }));
    }
}
