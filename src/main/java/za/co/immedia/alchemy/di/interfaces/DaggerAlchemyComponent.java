/*
 * Builds the app's dependencies from one AlchemyModule and sets them on objects that already
 * exist, such as fragments, services and interactors. The Builder supplies the module, and the
 * private constructor stores it and creates two Providers. Each public inject method hands its
 * target to a private inject helper that sets fields through the matching MembersInjector. Values
 * come from private getters that call the module's provide methods through factory classes and
 * chain into one another. Nothing is cached here but the module and the two Providers, so repeated
 * needs go back to the module each time.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hwangjr.rxbus.Bus;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideCompositeSubscriptionFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGoogleAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideImageLoaderFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSharedPreferencesFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvidesFabrikStoreGatewayFactory;
import za.co.immedia.alchemy.interactors.NewsInteractorImpl;
import za.co.immedia.alchemy.interactors.NewsInteractorImpl_MembersInjector;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.service.RewindMediaPlayerService;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.service.WebSocketService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService_MembersInjector;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment;
import za.co.immedia.alchemy.ui.base.BaseDialogFragment_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.base.BasePopupWindow;
import za.co.immedia.alchemy.ui.base.BasePopupWindow_MembersInjector;
import za.co.immedia.alchemy.ui.contact.PanicButtonPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Instances are only made through builder(), so the module is set before any getter or inject
 * method can run.
 */
public final class DaggerAlchemyComponent implements AlchemyComponent {
  /**
   * Passed on as a Provider rather than a value, so the module decides when, and how often, a
   * FirebaseInstanceId is obtained; set once in initialize.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Held as a Provider for the same reason as the instance ID provider, and also handed only to
   * getFirebaseNetworkManager.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * The single source for every dependency; each getter and inject helper calls its provide
   * methods, and it is never replaced after construction.
   */
  private final AlchemyModule alchemyModule;

  /**
   * initialize must run here, before any inject call, because getFirebaseNetworkManager passes the
   * two Provider fields on and would otherwise pass null.
   */
  private DaggerAlchemyComponent(AlchemyModule alchemyModuleParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(alchemyModuleParam);
  }

  /**
   * The Builder is the only way to reach the private constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Resolves the application context and Gson from the module and passes both to
   * provideSettingsHelper; with no caching here, each call asks the module again, and several
   * other getters call this one.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  /**
   * Needs a settings helper as well as the context, so every store gateway request also resolves a
   * SettingsHelper again.
   */
  private FabrikStoreGateway getFabrikStoreGateway() {
    return AlchemyModule_ProvidesFabrikStoreGatewayFactory.providesFabrikStoreGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Depends only on the module's UrlHelper; getTokenApi, both trackers and several inject helpers
   * each call this separately.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Like the store gateway, this pulls in its own settings helper on each call.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The widest chain here: one call resolves the context eight times (once directly, twice through
   * the store gateway, twice through the authorized gateway, once each through the plain, token
   * and static gateways) and provideSettingsHelper twice, before the five gateways reach
   * provideNetworkManager.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private SharedPreferences getSharedPreferences() {
    return AlchemyModule_ProvideSharedPreferencesFactory.provideSharedPreferences(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Unlike the other getters it passes Providers, not resolved objects, so the instance ID and SMS
   * retriever client are only produced when the module's code asks them for a value.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Combines a network manager, a further settings helper and the Firebase network manager;
   * counting the two inside getNetworkManager, one call reaches provideSettingsHelper three times.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * Google Analytics tracker, configured from the context and a tenant configuration helper of its
   * own.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Matomo tracker; this one calls the module method directly instead of going through a factory
   * class, with the same context and tenant configuration inputs as getTracker.
   */
  private org.matomo.sdk.Tracker getTracker2() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Merges both trackers with the context, so each call resolves the tenant configuration helper
   * twice, once per tracker.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getTracker2(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Built from the module's general helper alone; no context is passed here.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Only the instance ID and SMS retriever client are held as Providers; every other dependency
   * goes through a getter at the moment it is injected.
   */
  private void initialize(final AlchemyModule alchemyModuleParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(App app) {
    
  }

  /**
   * Delegates to the helper, which sets fields on the instance passed in; the helper's return
   * value is not used.
   */
  @Override
  public void inject(NewsInteractorImpl newsInteractor) {
    injectNewsInteractorImpl(newsInteractor);
  }

  @Override
  public void inject(NetworkManager networkManager) {
    
  }

  @Override
  public void inject(WebSocketService webSocketService) {
    injectWebSocketService(webSocketService);
  }

  @Override
  public void inject(RewindMediaPlayerService mediaPlayerService) {
    
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    injectBaseDialogFragment(baseDialogFragment);
  }

  @Override
  public void inject(BasePopupWindow basePopupWindow) {
    injectBasePopupWindow(basePopupWindow);
  }

  @Override
  public void inject(PanicButtonPresenterImpl panicButtonPresenter) {
    
  }

  @Override
  public void inject(DialBoardPresenterImpl dialBoardPresenter) {
    
  }

  @Override
  public void inject(SupportPresenterImpl supportPresenter) {
    
  }

  @Override
  public void inject(PushMessageBuilder pushMessageBuilder) {
    
  }

  @Override
  public void inject(TenantConfigurationHelper tenantConfigurationHelper) {
    
  }

  @Override
  public void inject(SettingsHelper settingsHelper) {
    
  }

  @Override
  public void inject(UrlHelper urlHelper) {
    
  }

  @Override
  public void inject(Bus mBus) {
    
  }

  @Override
  public void inject(AlchemyUpdatePushTokenService alchemyUpdatePushTokenService) {
    injectAlchemyUpdatePushTokenService(alchemyUpdatePushTokenService);
  }

  @Override
  public void inject(AlchemyFirebaseMessagingService alchemyFirebaseMessagingService) {
    injectAlchemyFirebaseMessagingService(alchemyFirebaseMessagingService);
  }

  @Override
  public void inject(Context context) {
    
  }

  /**
   * Because getNetworkManager walks its full gateway chain, each NewsInteractorImpl injected here
   * triggers a fresh set of gateway requests to the module.
   */
  private NewsInteractorImpl injectNewsInteractorImpl(NewsInteractorImpl instance) {
    NewsInteractorImpl_MembersInjector.injectNetworkManager(instance, getNetworkManager());
    NewsInteractorImpl_MembersInjector.injectMSharedPreferences(instance, getSharedPreferences());
    return instance;
  }

  /**
   * Sets five fields in order; the UrlHelper is requested directly, again inside
   * getTenantConfigurationHelper, and once more through the account interactor's token gateway, so
   * one injection reaches provideUrlHelper three times.
   */
  private WebSocketService injectWebSocketService(WebSocketService instance) {
    WebSocketService_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    WebSocketService_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    WebSocketService_MembersInjector.injectMUrlHelper(instance, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
    WebSocketService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    WebSocketService_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    return instance;
  }

  /**
   * The analytics tracker (two), the EULA field (one) and the account interactor's token gateway
   * (one) each pull in a tenant configuration helper, so one fragment injection calls
   * provideTenantConfigurationHelper four times.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    return instance;
  }

  /**
   * Dialog fragments receive only the analytics tracker, but that still resolves both underlying
   * trackers.
   */
  private BaseDialogFragment injectBaseDialogFragment(BaseDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  /**
   * Same single analytics field as the dialog fragment, set through the popup window's own
   * injector.
   */
  private BasePopupWindow injectBasePopupWindow(BasePopupWindow instance) {
    BasePopupWindow_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  /**
   * Besides the network manager and account interactor it gets a composite subscription; the
   * account interactor builds its own network manager, so two separate requests reach
   * provideNetworkManager for this one service.
   */
  private AlchemyUpdatePushTokenService injectAlchemyUpdatePushTokenService(
      AlchemyUpdatePushTokenService instance) {
    AlchemyUpdatePushTokenService_MembersInjector.injectMNetworkManager(instance, getNetworkManager());
    AlchemyUpdatePushTokenService_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    AlchemyUpdatePushTokenService_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    return instance;
  }

  /**
   * Only Gson and a settings helper are set, so no network or gateway chain is touched when the
   * messaging service is injected.
   */
  private AlchemyFirebaseMessagingService injectAlchemyFirebaseMessagingService(
      AlchemyFirebaseMessagingService instance) {
    AlchemyFirebaseMessagingService_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    AlchemyFirebaseMessagingService_MembersInjector.injectSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  /**
   * Collects the one required module; build can be called more than once, and each call creates a
   * new component around the same module object.
   */
  public static final class Builder {
    private AlchemyModule alchemyModule;

    private Builder() {
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      // Rejects null at once with a NullPointerException, so a missing module fails here and not
      // deep inside a getter.
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public AlchemyComponent build() {
      // Fails with an IllegalStateException naming AlchemyModule if alchemyModule was never
      // called, before any component is constructed.
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      return new DaggerAlchemyComponent(alchemyModule);
    }
  }
}
