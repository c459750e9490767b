/*
 * Assembles every dependency a HomeActivity needs and writes them into it when inject is called.
 * The builder collects four required inputs, the constructor keeps the three modules and then
 * calls initialize, and each private getter composes one object by calling a module provider
 * method with the results of other getters. The component caches no instances, only two Provider
 * objects, so each getter reruns its whole chain every time it is called. One inject call goes
 * through injectHomeActivity, which fills the base-activity fields first and the home fields
 * after, ending with the presenter, whose graph is by far the largest.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import dagger.internal.Preconditions;
import javax.inject.Provider;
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
import za.co.immedia.alchemy.di.HomeModule;
import za.co.immedia.alchemy.di.HomeModule_ProvidesChatGroupsInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesDeviceInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomeInteractorFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomePresenterFactory;
import za.co.immedia.alchemy.di.HomeModule_ProvidesHomeViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.interactors.interfaces.HomeInteractor;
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
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity_MembersInjector;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Source of the home view, presenter and the home, device and chat-group interactors; read only
   * by those four getters.
   */
  private final HomeModule homeModule;

  /**
   * Assigned once in initialize and passed as a Provider, not a resolved instance, to every
   * FirebaseNetworkManager built here, so the manager decides when get() is called.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Supplies the application context, Gson, helpers, gateways and analytics trackers that the
   * getters combine.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Used only to build the GlobalLabs gateways and network manager, which reach HomeActivity
   * solely through getHomeInteractor.
   */
  private final AlchemyGloballabsModule alchemyGloballabsModule;

  private DaggerHomeComponent(
      HomeModule homeModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyGloballabsModule alchemyGloballabsModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.homeModule = homeModuleParam;
    this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
    // initialize runs last, so both the module fields and the two providers are set before inject
    // can reach any getter.
    initialize(homeModuleParam, alchemyModuleParam, alchemyGloballabsModuleParam, alchemyComponentParam);
  }

  /**
   * The only way to get an instance; all four builder inputs must be set before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  private TenantConfigurationHelper getTenantConfigurationHelper() {
    // The URL helper comes from a fresh module call on each invocation; getAnalyticsTracker alone
    // reaches this getter twice, once via getTracker and once via getMatomoTracker.
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Calls the module method directly rather than through a factory class, with the same context
    // and tenant configuration that getTracker uses.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    // Merges the Google Analytics Tracker and the Matomo Tracker with the application context into
    // the single AnalyticsTracker that the base activity receives.
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private SettingsHelper getSettingsHelper() {
    // Called many times per injection because gateways, interactors and the presenter each request
    // their own: one getHomePresenter call reaches it 11 times, namely 1 directly, 3 via
    // getHomeInteractor (2 through getNetworkManager, 1 through the GlobalLabs authorized
    // gateway), 2 each via the device and chat-group interactors, and 3 via
    // getUserAccountInteractor.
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
    // Needs SettingsHelper as well as the context, whereas the plain and static gateways are built
    // from the context alone.
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Rebuilds all five gateways on every call before handing them with the context to the module;
    // getHomePresenter triggers this four times, once each for the home, device, chat-group and
    // user-account interactors.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Depends on initialize having run, because the two provider fields are assigned only there.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Combines the main NetworkManager, SettingsHelper and the Firebase manager; in this component
    // only the presenter receives it.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    // The DialogHelper gets a GeneralHelper from its own provideGeneralHelper call, apart from the
    // call whose result injectHomeActivity passes to injectGeneralHelper.
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private GlobalLabsGateway getGlobalLabsGateway() {
    return AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.providesGlobalLabsGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private GlobalLabsAuthorizedGateway getGlobalLabsAuthorizedGateway() {
    // Takes SettingsHelper like the Alchemy authorized gateway, but is built by the GlobalLabs
    // module with the Alchemy module's application context.
    return AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private GlobalLabsNetworkManager getGlobalLabsNetworkManager() {
    // Pairs the GlobalLabs gateway and authorized gateway with the application context; each call
    // rebuilds both gateways.
    return AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.providesGlobalLabsNetworkManager(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getGlobalLabsGateway(), getGlobalLabsAuthorizedGateway());
  }

  private HomeInteractor getHomeInteractor() {
    // The only interactor that receives both the main and the GlobalLabs network managers.
    return HomeModule_ProvidesHomeInteractorFactory.providesHomeInteractor(homeModule, getNetworkManager(), getGlobalLabsNetworkManager());
  }

  private DeviceInteractor getDeviceInteractor() {
    // Its CompositeSubscription comes from a separate module call from the one whose result
    // injectHomeActivity gives the activity.
    return HomeModule_ProvidesDeviceInteractorFactory.providesDeviceInteractor(homeModule, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getNetworkManager());
  }

  private ChatGroupsInteractor getChatGroupsInteractor() {
    return HomeModule_ProvidesChatGroupsInteractorFactory.providesChatGroupsInteractor(homeModule, getNetworkManager());
  }

  private HomePresenter getHomePresenter() {
    // Root of the home graph: the view comes from homeModule and everything else from the getters
    // above, so each call rebuilds the full chain of interactors, network managers and gateways.
    return HomeModule_ProvidesHomePresenterFactory.providesHomePresenter(homeModule, HomeModule_ProvidesHomeViewFactory.providesHomeView(homeModule), getSettingsHelper(), getHomeInteractor(), getDeviceInteractor(), getChatGroupsInteractor(), getUserAccountInteractor());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeModule homeModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyGloballabsModule alchemyGloballabsModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // Only these two bindings are held as Providers; every other dependency is built inline by the
    // getters.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    // Fields are set on the passed instance in place, so the value returned by injectHomeActivity
    // is not needed here.
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // Base-class fields are filled before HomeActivity's own, so the presenter, with the largest
    // graph, is set last.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    // Gson is fetched by a direct module call here, separately from the Gson calls inside
    // getSettingsHelper.
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    HomeActivity_MembersInjector.injectCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    HomeActivity_MembersInjector.injectSettingsHelper(instance, getSettingsHelper());
    // Starts the longest chain in this class; see getHomePresenter for how many times shared
    // pieces are rebuilt.
    HomeActivity_MembersInjector.injectHomePresenter(instance, getHomePresenter());
    return instance;
  }

  /**
   * Each setter rejects null at once through checkNotNull, and build() rejects any input that was
   * never set.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private AlchemyModule alchemyModule;

    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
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

    public HomeComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so an
      // omitted module fails at build time rather than during injection.
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerHomeComponent(homeModule, alchemyModule, alchemyGloballabsModule, alchemyComponent);
    }
  }
}
