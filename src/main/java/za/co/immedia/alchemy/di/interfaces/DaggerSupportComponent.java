/*
 * Wires the support screen's dependencies and injects them into a SupportActivity. A Builder
 * collects a SupportModule, an AlchemyModule and an AlchemyComponent, and the private constructor
 * keeps both modules and runs initialize once to build a graph of providers. Inject then fills the
 * activity's base-class fields before its support fields, pulling most objects straight from
 * module methods on every call. Only the dialboard presenter provider is memoized, so one
 * SupportPresenterImpl backs every injection done through the same component, while helpers,
 * gateways and trackers are requested again each time.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvidesFabrikStoreGatewayFactory;
import za.co.immedia.alchemy.di.SupportModule;
import za.co.immedia.alchemy.di.SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory;
import za.co.immedia.alchemy.di.SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory;
import za.co.immedia.alchemy.di.SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory;
import za.co.immedia.alchemy.di.SupportModule_ProvidesSupportView$app_magic828ReleaseFactory;
import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity_MembersInjector;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.interfaces.SupportView;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DaggerSupportComponent implements SupportComponent {
  /**
   * Providers are assigned once in initialize. Most are read only there, to assemble the chain
   * behind the dialboard presenter. The dialboard, Firebase instance ID and SMS retriever
   * providers are also read later by the getters.
   */
  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the SupportPresenterImpl and every later get
   * returns that same object.
   */
  private Provider<SupportPresenterImpl> provideDialboardPresenter$app_magic828ReleaseProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<FabrikStoreGateway> providesFabrikStoreGatewayProvider;

  private Provider<SupportInteractor> providesSupportInteractor$app_magic828ReleaseProvider;

  private Provider<SupportView> providesSupportView$app_magic828ReleaseProvider;

  /**
   * Kept for the getters, which call module methods directly instead of going through the provider
   * fields.
   */
  private final AlchemyModule alchemyModule;

  private final SupportModule supportModule;

  private DaggerSupportComponent(SupportModule supportModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.supportModule = supportModuleParam;
    // Runs after both module fields are set. Every getter reads those fields, and
    // getSupportPresenter also needs the dialboard provider that initialize assigns.
    initialize(supportModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  /**
   * This is the only way to get an instance, since the constructor is private; Builder.build
   * checks the required inputs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a fresh UrlHelper from the module and hands it to the tenant configuration
   * method, with nothing cached. One Inject therefore calls this four times: twice through the two
   * analytics trackers, once for the base activity field, and once via getTokenApi inside
   * getNetworkManager.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Uses the module's instance method rather than a factory class, with the same context and
    // tenant configuration inputs as getTracker.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    // Combines both trackers, which are built in argument order (getTracker, then
    // getMatomoTracker) before the context is fetched.
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private SupportPresenter getSupportPresenter() {
    // Asks the memoized dialboard provider for its shared SupportPresenterImpl and lets the
    // support module turn it into the SupportPresenter. Calling this before initialize would
    // dereference a null field.
    return SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory.providesSupportPresenter$app_magic828Release(supportModule, provideDialboardPresenter$app_magic828ReleaseProvider.get());
  }

  private SettingsHelper getSettingsHelper() {
    // Builds the settings helper from the application context and a Gson fetched from the module
    // on this call. Per Inject this runs three times: twice inside getNetworkManager, for the
    // store and authorized gateways, and once directly in getUserAccountInteractor.
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private FabrikStoreGateway getFabrikStoreGateway() {
    return AlchemyModule_ProvidesFabrikStoreGatewayFactory.providesFabrikStoreGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Builds all five gateways on each call, in the order store, Alchemy, token, authorized,
    // static, which matches the parameter order of provideNetworkManager.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the Firebase instance ID and SMS retriever providers themselves rather than their
    // values, so provideFirebaseNetworkManager decides when and how often they are resolved.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // The network manager argument is evaluated first, so its two settings helper lookups happen
    // before the third one passed here.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * Creates each provider only after every provider it takes as an argument has been assigned. For
   * example, the settings helper needs context and Gson, the network manager needs the five
   * gateway providers, and the dialboard presenter needs view, interactor and composite
   * subscription. Moving a line above its inputs would hand a null field to a factory.
   */
  private void initialize(final SupportModule supportModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.providesSupportView$app_magic828ReleaseProvider = SupportModule_ProvidesSupportView$app_magic828ReleaseFactory.create(supportModuleParam);
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.providesFabrikStoreGatewayProvider = AlchemyModule_ProvidesFabrikStoreGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);
    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, providesFabrikStoreGatewayProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.providesSupportInteractor$app_magic828ReleaseProvider = SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory.create(supportModuleParam, provideNetworkManagerProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    // DoubleCheck makes the presenter created once per component on the first get, even if several
    // threads ask at once.
    this.provideDialboardPresenter$app_magic828ReleaseProvider = DoubleCheck.provider(SupportModule_ProvideDialboardPresenter$app_magic828ReleaseFactory.create(supportModuleParam, providesSupportView$app_magic828ReleaseProvider, providesSupportInteractor$app_magic828ReleaseProvider, provideCompositeSubscriptionProvider));
    // These two are read only by getFirebaseNetworkManager, so their position after the presenter
    // chain does not affect the other providers.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void Inject(SupportActivity activity) {
    injectSupportActivity(activity);
  }

  /**
   * Sets base activity fields before SupportActivity's own fields. Each value comes from a fresh
   * getter call, except the SupportPresenterImpl behind the support presenter, which is shared.
   * The instance is returned as passed in, and Inject ignores the return value.
   */
  private SupportActivity injectSupportActivity(SupportActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    // This is a separate provideGson call from the one made inside getSettingsHelper.
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    SupportActivity_MembersInjector.injectMSupportPresenter(instance, getSupportPresenter());
    SupportActivity_MembersInjector.injectUserAccountInteractor(instance, getUserAccountInteractor());
    return instance;
  }

  /**
   * Collects the three required inputs. Setters reject null at once, and a repeated call replaces
   * the earlier value.
   */
  public static final class Builder {
    private AlchemyComponent alchemyComponent;

    private AlchemyModule alchemyModule;

    private SupportModule supportModule;

    private Builder() {
    }

    public Builder supportModule(SupportModule supportModule) {
      // checkNotNull throws NullPointerException on null, so a null argument fails here rather
      // than later in build.
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the first unset input, checked in the order support
     * module, alchemy module, alchemy component. For example, a builder given only the two modules
     * fails on AlchemyComponent.
     */
    public SupportComponent build() {
      Preconditions.checkBuilderRequirement(supportModule, SupportModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSupportComponent(supportModule, alchemyModule, alchemyComponent);
    }
  }
}
