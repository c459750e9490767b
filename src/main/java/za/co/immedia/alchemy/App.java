/*
 * Sets up process-wide services once, as the process starts: Firebase, the tenant configuration,
 * the device id, the big-image viewer backed by Fresco, and the Dagger component, which is then
 * used to inject the application itself. The instance, its application context and the component
 * are kept in static fields so other code can reach them without a Context. They stay null until
 * onCreate has run.
 */
package za.co.immedia.alchemy;

import android.app.Application;
import android.content.Context;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.fresco.FrescoImageLoader;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.FirebaseApp;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.helperkit.helper.AppHelper;

public class App extends Application {

    /** Device type sent to the backend when Google Play services (and so FCM) are there. */
    private static final String DEVICE_SERVICE_TYPE_ANDROID = "android";
    /** Device type sent to the backend when there is no Google Play services: no FCM push token. */
    private static final String DEVICE_SERVICE_TYPE_NO_GMS = "android-nogms";

    public static Context AppContext;
    public static AlchemyComponent alchemyComponent;

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext = getApplicationContext();
        FirebaseApp.initializeApp(this);
        TenantConfig.Builder.build(this);
        AppHelper.getDeviceId(this);
        BigImageViewer.initialize(FrescoImageLoader.with(this));
        // The component is built after the tenant config and device id steps, so its module
        // receives an application on which those have already run.
        alchemyComponent = DaggerAlchemyComponent.builder()
                .alchemyModule(new AlchemyModule(this))
                .build();
        // Injection runs after the static component field is set, so anything injected here can
        // already reach the component through getComponent.
        alchemyComponent.inject(this);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return AppContext;
    }

    public AlchemyComponent getComponent() {
        return alchemyComponent;
    }

    public static String getDeviceServiceType(Context context) {
        // Any availability code other than ConnectionResult.SUCCESS, such as a missing or outdated
        // Play services, gives the no-GMS type.
        return TenantConfig.isGooglePlayServicesAvailable() == ConnectionResult.SUCCESS
                ? DEVICE_SERVICE_TYPE_ANDROID
                : DEVICE_SERVICE_TYPE_NO_GMS;
    }
}
