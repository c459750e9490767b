/*
 * Supplies dependencies to the OTP screen's fragment and activity by building their helpers,
 * gateways, interactors and presenter from four required modules. The Builder collects the
 * modules, the constructor keeps the AlchemyModule, and initialize chains Provider objects so each
 * provider is handed the providers it depends on. Injection mixes two paths: the private get
 * helpers call module methods directly and build a fresh object graph on every call, while the OTP
 * presenter comes from the provider chain and is cached with DoubleCheck. Each inject call writes
 * the base-class members first, then the screen's own member.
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

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory;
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
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvidesFabrikStoreGatewayFactory;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.OtpModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpInteractorFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpPresenterFactory;
import za.co.immedia.alchemy.di.OtpModule_ProvidesOtpViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.OtpActivity_MembersInjector;
import za.co.immedia.alchemy.ui.register.OtpFragment;
import za.co.immedia.alchemy.ui.register.OtpFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.ui.register.interfaces.OtpView;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Implements OtpComponent's two inject methods; since the constructor is private, instances come
 * only from Builder.build(), which has already checked that all four inputs are present.
 */
public final class DaggerOtpComponent implements OtpComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<FabrikStoreGateway> providesFabrikStoreGatewayProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  /**
   * Read by getFirebaseNetworkManager as a Provider rather than an instance, so this field and
   * provideSmsRetrieverClientProvider must be assigned before any injection happens; initialize
   * assigns both first, and it runs inside the constructor.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<GlobalLabsGateway> providesGlobalLabsGatewayProvider;

  private Provider<GlobalLabsAuthorizedGateway> provideGlobalLabsAuthorizedGatewayProvider;

  private Provider<GlobalLabsNetworkManager> providesGlobalLabsNetworkManagerProvider;

  private Provider<FirebaseNetworkManager> provideFirebaseNetworkManagerProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<OtpInteractor> providesOtpInteractorProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<DeviceInteractor> providesDeviceInteractorProvider;

  private Provider<UserAccountInteractor> provideUserAccountInteractorProvider;

  private Provider<OtpView> providesOtpViewProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  /**
   * The only cached provider: initialize wraps its factory in DoubleCheck, so every get() on one
   * component returns the same presenter, while every other provider calls through to its factory
   * again on each get().
   */
  private Provider<OtpPresenter> providesOtpPresenterProvider;

  /**
   * Used by the private get helpers, which call module methods on it directly instead of going
   * through the provider fields above.
   */
  private final AlchemyModule alchemyModule;

  private DaggerOtpComponent(OtpModule otpModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyGloballabsModule alchemyGloballabsModuleParam, AlchemyComponent alchemyComponentParam) {
    // Assigned before initialize so the get helpers can reach the module; once the constructor
    // returns, every provider field is filled and injection can start.
    this.alchemyModule = alchemyModuleParam;
    initialize(otpModuleParam, alchemyModuleParam, alchemyGloballabsModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new UrlHelper and passes it to a new TenantConfigurationHelper on every call;
   * getTracker, getMatomoTracker and getTokenApi also call it, so the cost repeats wherever those
   * run.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Calls the module method directly rather than through a factory class; it takes the same
    // context and tenant configuration inputs as the Google Analytics tracker above.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines both trackers with the context. Worked count for one call: getTracker and
   * getMatomoTracker each ask for the context once and the tenant configuration helper once, and
   * this method asks for the context once more, giving three context calls, two tenant
   * configuration helpers and two UrlHelpers.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Built from the context and Gson on every call; getFabrikStoreGateway and
   * getAlchemyAuthorizedGateway also call it, so getUserAccountInteractor, which reaches both
   * through getNetworkManager and then calls this directly, triggers three settings helper builds.
   */
  private SettingsHelper getSettingsHelper() {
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
    // Builds all five gateways anew plus the context on each call, so every user account
    // interactor built by getUserAccountInteractor gets its own NetworkManager and gateways.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the two provider fields instead of built objects, leaving it to the module to decide
    // when the FirebaseInstanceId and SmsRetrieverClient are created.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Ties the main network manager, settings helper and Firebase network manager together; this
    // is the heaviest helper, pulling in the full gateway graph each time.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    // A new GeneralHelper is built for each DialogHelper; injectOtpActivity also asks for its own
    // separate GeneralHelper.
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OtpModule otpModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyGloballabsModule alchemyGloballabsModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // Order matters here: each create call captures the provider objects it is given at that
    // moment, so a provider must be assigned before any line that passes it on; moving, say, the
    // settings helper line below the Fabrik store gateway line would hand that factory a null
    // field.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    // The view provider comes from the OtpModule supplied to the builder and is consumed only by
    // the presenter provider at the end of this method.
    this.providesOtpViewProvider = OtpModule_ProvidesOtpViewFactory.create(otpModuleParam);
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    // Shared input: the Fabrik store gateway, both authorized gateways and the user account
    // interactor all receive this same provider.
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.providesFabrikStoreGatewayProvider = AlchemyModule_ProvidesFabrikStoreGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);
    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Needs the context plus all five gateway providers assigned above, which is why it comes
    // after them.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, providesFabrikStoreGatewayProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.providesGlobalLabsGatewayProvider = AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider);
    this.provideGlobalLabsAuthorizedGatewayProvider = AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    // The GlobalLabs chain is built from its own module and is fed only into the OTP interactor,
    // not into the user account interactor or the activity members.
    this.providesGlobalLabsNetworkManagerProvider = AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider, providesGlobalLabsGatewayProvider, provideGlobalLabsAuthorizedGatewayProvider);
    this.provideFirebaseNetworkManagerProvider = AlchemyModule_ProvideFirebaseNetworkManagerFactory.create(alchemyModuleParam, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
    // The OTP interactor receives three network managers, the main one, the GlobalLabs one and the
    // Firebase one, so all three chains must be complete before this line.
    this.providesOtpInteractorProvider = OtpModule_ProvidesOtpInteractorFactory.create(otpModuleParam, provideNetworkManagerProvider, providesGlobalLabsNetworkManagerProvider, provideFirebaseNetworkManagerProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    // The device interactor shares the main network manager provider and gets a
    // CompositeSubscription provider of its own.
    this.providesDeviceInteractorProvider = OtpModule_ProvidesDeviceInteractorFactory.create(otpModuleParam, provideCompositeSubscriptionProvider, provideNetworkManagerProvider);
    this.provideUserAccountInteractorProvider = AlchemyModule_ProvideUserAccountInteractorFactory.create(alchemyModuleParam, provideNetworkManagerProvider, provideSettingsHelperProvider, provideFirebaseNetworkManagerProvider);
    // DoubleCheck runs the wrapped factory on the first get() and returns the cached result
    // afterwards, using double-checked locking; the presenter therefore pulls in the view, both
    // interactors and the user account interactor only once per component.
    this.providesOtpPresenterProvider = DoubleCheck.provider(OtpModule_ProvidesOtpPresenterFactory.create(otpModuleParam, providesOtpViewProvider, providesOtpInteractorProvider, providesDeviceInteractorProvider, provideUserAccountInteractorProvider));
  }

  @Override
  public void inject(OtpFragment otpFragment) {
    // Delegates and discards the instance the private helper returns; the members are written into
    // the passed fragment in place.
    injectOtpFragment(otpFragment);
  }

  @Override
  public void inject(OtpActivity otpActivity) {
    injectOtpActivity(otpActivity);
  }

  /**
   * BaseFragment members are written before OtpFragment's own presenter; every helper here except
   * the presenter is built fresh, so two fragments injected by one component share only the
   * presenter.
   */
  private OtpFragment injectOtpFragment(OtpFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    // The most expensive step in fragment injection, since it builds a new network manager, its
    // five gateways and three settings helpers.
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The first fragment injected triggers creation of the presenter through the cached provider;
    // later fragments injected by the same component receive the same presenter object.
    OtpFragment_MembersInjector.injectMOtpPresenter(instance, providesOtpPresenterProvider.get());
    return instance;
  }

  /**
   * The activity receives no presenter; apart from the BaseActivity members, its only own member
   * is a settings helper, built fresh by getSettingsHelper.
   */
  private OtpActivity injectOtpActivity(OtpActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    // A separate GeneralHelper from the one built inside getDialogHelper two lines above, since
    // each module call here is made anew.
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    OtpActivity_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  /**
   * Collects the four inputs the component needs; each setter rejects null at once and returns the
   * builder so calls can be chained.
   */
  public static final class Builder {
    private OtpModule otpModule;

    private AlchemyModule alchemyModule;

    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder otpModule(OtpModule otpModule) {
      // Dagger's checkNotNull throws NullPointerException on null, so a bad module is reported at
      // the setter rather than later during injection.
      this.otpModule = Preconditions.checkNotNull(otpModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModule) {
      this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public OtpComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class whose setter was
      // never called; all four inputs are required, and each check runs before the constructor so
      // initialize never sees a missing module.
      Preconditions.checkBuilderRequirement(otpModule, OtpModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerOtpComponent(otpModule, alchemyModule, alchemyGloballabsModule, alchemyComponent);
    }
  }
}
