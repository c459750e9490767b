/*
 * Supplies the app-wide object graph to Dagger: the application context, JSON, settings, URL and
 * tenant helpers, the Retrofit gateways, the network and account layers, the analytics trackers
 * and the UI helpers. No binding here is scoped, so each injection runs the provider method again
 * and gets a new object. All gateways are built by createGateway. It attaches a bearer-token
 * interceptor only when it is given a SettingsHelper. It also routes failed calls through
 * mapError, so 401 and 403 replies reach callers as the app's own exception types. Building the
 * AnalyticsTracker has a side effect: it also installs that tracker as the static one in
 * AnalyticsHelper.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.PanicButtonInteractorImpl;
import za.co.immedia.alchemy.interactors.UserAccountInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;
import za.co.immedia.helperkit.helper.AnalyticsHelper;

@dagger.Module
public class AlchemyModule {

    /**
     * These are the only statuses mapError turns into typed exceptions; every other status passes
     * through unchanged.
     */
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_FORBIDDEN = 403;

    /**
     * Context handed in at construction. Most providers get its application context through
     * provideApplicationContext, but the SMS retriever client is built from this context directly.
     */
    private final Context mContext;

    public AlchemyModule(Context context) {
        mContext = context;
    }

    /**
     * Providers that take a Context receive the process-wide application context rather than the
     * context the module was constructed with, so they do not keep that context alive.
     */
    @Provides
    Context provideApplicationContext() {
        return mContext.getApplicationContext();
    }

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    SettingsHelper provideSettingsHelper(Context context, Gson gson) {
        return new SettingsHelper(context, gson);
    }

    @Provides
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    UrlHelper provideUrlHelper() {
        return new UrlHelper();
    }

    @Provides
    TenantConfigurationHelper provideTenantConfigurationHelper(UrlHelper urlHelper) {
        return new TenantConfigurationHelper(urlHelper);
    }

    /**
     * Gateway without authentication: passing null settings means requests carry no Authorization
     * header. The endpoint comes from a fresh UrlHelper, not the injected one.
     */
    @Provides
    AlchemyGateway provideAlchemyGateway(Context context) {
        return createGateway(new UrlHelper().getApiUrl(), AlchemyGateway.class, null);
    }

    @Provides
    AlchemyStaticGateway provideAlchemyStaticGateway(Context context) {
        return createGateway(new UrlHelper().getApiUrl(), AlchemyStaticGateway.class, null);
    }

    /**
     * Passing the settings helper makes every request on this gateway carry the stored access
     * token whenever one exists; the store gateway below is built the same way.
     */
    @Provides
    AlchemyAuthorizedGateway provideAlchemyAuthorizedGateway(Context context, SettingsHelper settingsHelper) {
        return createGateway(new UrlHelper().getApiUrl(), AlchemyAuthorizedGateway.class, settingsHelper);
    }

    @Provides
    FabrikStoreGateway providesFabrikStoreGateway(Context context, SettingsHelper settingsHelper) {
        return createGateway(new UrlHelper().getApiUrl(), FabrikStoreGateway.class, settingsHelper);
    }

    /**
     * The token API sits at the tenant's token URL rather than the shared API URL, and it gets no
     * bearer header.
     */
    @Provides
    TokenApi provideAlchemyTokenGateway(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        return createGateway(tenantConfigurationHelper.getTokenUrl(), TokenApi.class, null);
    }

    @Provides
    NetworkManager provideNetworkManager(Context context,
                                         FabrikStoreGateway fabrikStoreGateway,
                                         AlchemyGateway alchemyGateway,
                                         TokenApi tokenApi,
                                         AlchemyAuthorizedGateway alchemyAuthorizedGateway,
                                         AlchemyStaticGateway alchemyStaticGateway) {
        return new NetworkManager(context, fabrikStoreGateway, alchemyGateway, tokenApi,
                alchemyAuthorizedGateway, alchemyStaticGateway);
    }

    @Provides
    FirebaseInstanceId provideFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    @Provides
    SmsRetrieverClient provideSmsRetrieverClient() {
        return SmsRetriever.getClient(mContext);
    }

    /**
     * Takes Providers rather than instances, so getting the Firebase and SMS clients is left to
     * FirebaseNetworkManager through get().
     */
    @Provides
    FirebaseNetworkManager provideFirebaseNetworkManager(Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
                                                         Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
        return new FirebaseNetworkManager(firebaseInstanceIdProvider, smsRetrieverClientProvider);
    }

    @Provides
    UserAccountInteractor provideUserAccountInteractor(NetworkManager networkManager,
                                                       SettingsHelper settingsHelper,
                                                       FirebaseNetworkManager firebaseNetworkManager) {
        return new UserAccountInteractorImpl(networkManager, settingsHelper, firebaseNetworkManager);
    }

    @Provides
    Tracker provideGoogleAnalyticsTracker(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        return GoogleAnalytics.getInstance(context).newTracker(tenantConfigurationHelper.getGoogleAnalyticsTrackingId());
    }

    @Provides
    @Nullable
    public org.matomo.sdk.Tracker provideMatomoTracker(Context context, TenantConfigurationHelper tenantConfigurationHelper) {
        String matomoUrl = tenantConfigurationHelper.getMatomoUrl();
        if (TextUtils.isEmpty(matomoUrl)) {
            return null;
        }
        return new org.matomo.sdk.Tracker(matomoUrl, tenantConfigurationHelper.getMatomoSiteId(context));
    }

    /**
     * Besides returning the tracker, stores it in AnalyticsHelper's static slot. Since the binding
     * is unscoped, each injection builds a new tracker and replaces the one stored before.
     */
    @Provides
    AnalyticsTracker provideAnalyticsTracker(Tracker tracker, @Nullable org.matomo.sdk.Tracker matomoTracker, Context context) {
        AnalyticsTracker analyticsTracker = AnalyticsTracker.Companion.init(tracker, matomoTracker, context);
        AnalyticsHelper.setAnalyticsTracker(analyticsTracker);
        return analyticsTracker;
    }

    public PanicButtonInteractor providePanicButtonInteractor(NetworkManager networkManager) {
        return new PanicButtonInteractorImpl(networkManager);
    }

    @Provides
    ResourceHelper provideResourceHelper(Context context) {
        return new ResourceHelper(context);
    }

    @Provides
    GeneralHelper provideGeneralHelper() {
        return new GeneralHelper();
    }

    @Provides
    DialogHelper provideDialogHelper(GeneralHelper generalHelper) {
        return new DialogHelper(generalHelper);
    }

    @Provides
    ImageLoader provideImageLoader() {
        return new ImageLoader();
    }

    /**
     * A fresh CompositeSubscription per injection, so each consumer can unsubscribe its own work
     * without touching another's.
     */
    @Provides
    CompositeSubscription provideCompositeSubscription() {
        return new CompositeSubscription();
    }

    /**
     * A Retrofit 1 gateway on the given endpoint. Authorized gateways send the signed-in user's access
     * token; HTTP 401 and 403 reach the callers as {@link UnauthorizedException} and {@link ForbiddenException}.
     */
    static <T> T createGateway(String endpoint, Class<T> gateway, SettingsHelper settingsHelper) {
        // Bodies go through a Gson converter, and mapError is the error handler, so Retrofit
        // raises mapError's result in place of the raw RetrofitError.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(new Gson()))
                .setErrorHandler(AlchemyModule::mapError);
        // Only callers that pass settings get an interceptor; with null settings, requests go out
        // without any Authorization header.
        if (settingsHelper != null) {
            builder.setRequestInterceptor(request -> {
                // The token is read on each request, not when the gateway is built, so a token
                // saved after sign-in also applies to gateways created earlier.
                String accessToken = settingsHelper.getAccessToken();
                // A null or empty token, as when signed out, sends no header at all rather than a
                // bare "Bearer ".
                if (!TextUtils.isEmpty(accessToken)) {
                    request.addHeader("Authorization", "Bearer " + accessToken);
                }
            });
        }
        // Retrofit returns a proxy for the interface; every call on it uses the endpoint,
        // converter, error handler and interceptor set above.
        return builder.build().create(gateway);
    }

    /**
     * Only a reply with status 401 or 403 is wrapped. Example: a 403 reply becomes a
     * ForbiddenException built from the RetrofitError. A 500 reply comes back as the original
     * RetrofitError.
     */
    static Throwable mapError(RetrofitError cause) {
        // There is no response when no HTTP reply arrived, as with a network failure; reading the
        // status then would fail, so such errors are returned unchanged.
        if (cause.getResponse() != null) {
            int status = cause.getResponse().getStatus();
            if (status == HTTP_UNAUTHORIZED) {
                return new UnauthorizedException(cause);
            }
            if (status == HTTP_FORBIDDEN) {
                return new ForbiddenException(cause);
            }
        }
        return cause;
    }
}
