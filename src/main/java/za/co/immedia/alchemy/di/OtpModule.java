/*
 * Supplies the OTP screen's objects to Dagger from a view and an Android Context held at
 * construction. The presenter is built from that view, the Context and three interactors resolved
 * by the graph. The OTP and device interactors are built here from network managers and a
 * CompositeSubscription passed in by Dagger. Only the presenter carries ActivityScope; the other
 * provider methods have no scope annotation, so each request builds a new object.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.interactors.DeviceInteractorImpl;
import za.co.immedia.alchemy.interactors.OtpInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.register.OtpPresenterImpl;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;

@dagger.Module
public class OtpModule {

    private OtpView mOtpView;
    private Context context;

    /**
     * Leaves mOtpView null, so a module made this way must not be asked for an OtpView: the null
     * check in OtpModule_ProvidesOtpViewFactory then throws NullPointerException.
     */
    public OtpModule(Context context) {
        this.context = context;
    }

    public OtpModule(OtpView otpView, Context context) {
        mOtpView = otpView;
        this.context = context;
    }

    @Provides
    OtpView providesOtpView(){
        return mOtpView;
    }

    /**
     * The only binding here with a scope annotation, and the only one that also receives the
     * module's stored Context.
     */
    @Provides
    @ActivityScope
    OtpPresenter providesOtpPresenter(OtpView otpView, OtpInteractor otpInteractor, DeviceInteractor deviceInteractor, UserAccountInteractor userAccountInteractor){
        return new OtpPresenterImpl(otpView, otpInteractor, deviceInteractor, userAccountInteractor, context);
    }

    @Provides
    OtpInteractor providesOtpInteractor(NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, FirebaseNetworkManager firebaseNetworkManager){
        return new OtpInteractorImpl(networkManager, globalLabsNetworkManager, firebaseNetworkManager);
    }

    /**
     * Builds a new DeviceInteractorImpl per request, handing it whatever CompositeSubscription the
     * graph provides.
     */
    @Provides
    DeviceInteractor providesDeviceInteractor(CompositeSubscription compositeSubscription, NetworkManager networkManager){
        return new DeviceInteractorImpl(compositeSubscription, networkManager);
    }

}
