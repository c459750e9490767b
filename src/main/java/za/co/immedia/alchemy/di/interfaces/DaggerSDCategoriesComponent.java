/*
 * Wires the dependency graph for SDCategoriesFragment. A Builder checks three required inputs,
 * initialize links every Provider, and inject fills the fragment. Beyond the shared network and
 * settings chain, this graph adds a categories view provided by SDCategoriesModule and an
 * SDCategoriesAdapter built from the analytics tracker, the image loader and an adapter listener.
 * The presenter implementation sits at the centre of two cycles, one through the interactor
 * listener and one through the adapter listener, both closed by a single DelegateFactory. Only
 * that presenter is cached, by DoubleCheck, once per component; every other dependency is asked of
 * its module or factory on each request.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.adapters.SDCategoriesAdapter;
import za.co.immedia.alchemy.adapters.SDCategoriesAdapter_Factory;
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
import za.co.immedia.alchemy.di.SDCategoriesModule;
import za.co.immedia.alchemy.di.SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory;
import za.co.immedia.alchemy.di.SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory;
import za.co.immedia.alchemy.di.SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory;
import za.co.immedia.alchemy.di.SDCategoriesModule_ProvideSDCategoriesUseCaseFactory;
import za.co.immedia.alchemy.di.SDCategoriesModule_ProvideSDCategoriesViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.SDCategoriesInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesFragment;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.categories.SDCategoriesPresenterImpl;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Instances come only from Builder.build; the private constructor stores AlchemyModule and hands
 * all three inputs to initialize.
 */
public final class DaggerSDCategoriesComponent implements SDCategoriesComponent {
  /**
   * All Provider fields are assigned exactly once in initialize, in dependency order, and are only
   * read afterwards.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  private Provider<FabrikStoreGateway> providesFabrikStoreGatewayProvider;

  private Provider<AlchemyGateway> provideAlchemyGatewayProvider;

  private Provider<UrlHelper> provideUrlHelperProvider;

  private Provider<TenantConfigurationHelper> provideTenantConfigurationHelperProvider;

  private Provider<TokenApi> provideAlchemyTokenGatewayProvider;

  private Provider<AlchemyAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<AlchemyStaticGateway> provideAlchemyStaticGatewayProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Used only as an input to the presenter factory, so the view reaches the presenter through that
   * factory alone.
   */
  private Provider<SDCategoriesView> provideSDCategoriesViewProvider;

  /**
   * DelegateFactory placeholder that both listeners are built against. It later delegates to a
   * DoubleCheck, so every get() returns one presenter per component.
   */
  private Provider<SDCategoriesPresenterImpl> provideSDCategoriesPresenterImplProvider;

  private Provider<SDCategoriesInteractorListener> provideSDCategoriesInteractorListenerProvider;

  private Provider<SDCategoriesInteractor> provideSDCategoriesUseCaseProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<SDCategoriesAdapterListener> provideSDCategoriesAdapterListenerProvider;

  /**
   * Creates an SDCategoriesAdapter through the adapter's own factory rather than a module method,
   * using the tracker, image loader and adapter listener providers.
   */
  private Provider<SDCategoriesAdapter> sDCategoriesAdapterProvider;

  /**
   * Only AlchemyModule is kept, for the helper getters. SDCategoriesModule is needed only inside
   * the factories built in initialize, because injection here makes no module call of its own.
   */
  private final AlchemyModule alchemyModule;

  private DaggerSDCategoriesComponent(SDCategoriesModule sDCategoriesModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    initialize(sDCategoriesModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new TenantConfigurationHelper on each call, built around a freshly provided
   * UrlHelper.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Rebuilds the Google Analytics Tracker on every call, including a new tenant configuration
   * helper.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Obtained by calling alchemyModule directly, with the same context and configuration inputs
   * that getTracker uses.
   */
  private org.matomo.sdk.Tracker getMatomoTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Each call builds both trackers, which runs getTenantConfigurationHelper twice and asks the
   * module for the application context three times.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * The resource helper gets the application context straight from the module, not from
   * provideApplicationContextProvider.
   */
  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Hands over the instance id and SMS client Provider fields themselves, so they must be assigned
   * by initialize before this runs.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Resolves the unscoped network manager and settings providers on each call, then adds a new
   * Firebase network manager.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, provideNetworkManagerProvider.get(), provideSettingsHelperProvider.get(), getFirebaseNetworkManager());
  }

  /**
   * The dialog helper is built around a general helper that the module supplies anew on each call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Each create call captures the Provider references passed to it, so the order of assignments
   * matters. Swapping two lines so that a field is read before it is set would leave that factory
   * holding null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDCategoriesModule sDCategoriesModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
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
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    // The view provider needs only the module, and the presenter factory is its only consumer in
    // this graph.
    this.provideSDCategoriesViewProvider = SDCategoriesModule_ProvideSDCategoriesViewFactory.create(sDCategoriesModuleParam);
    // Placeholder for the presenter, required because the interactor listener and the adapter
    // listener both need the presenter before the presenter's own factory can exist. A get()
    // before setDelegate throws IllegalStateException.
    this.provideSDCategoriesPresenterImplProvider = new DelegateFactory<>();
    this.provideSDCategoriesInteractorListenerProvider = SDCategoriesModule_ProvideSDCategoriesInteractorListenerFactory.create(sDCategoriesModuleParam, provideSDCategoriesPresenterImplProvider);
    // The use case is typed as SDCategoriesInteractor and depends on the listener built against
    // the placeholder, plus the subscription and network manager providers.
    this.provideSDCategoriesUseCaseProvider = SDCategoriesModule_ProvideSDCategoriesUseCaseFactory.create(sDCategoriesModuleParam, provideSDCategoriesInteractorListenerProvider, provideCompositeSubscriptionProvider, provideNetworkManagerProvider);
    // Adapts getAnalyticsTracker to a Provider for the adapter factory; each get() builds a fresh
    // tracker chain.
    this.provideAnalyticsTrackerProvider = new Provider<AnalyticsTracker>() {
      @Override
      public AnalyticsTracker get() {
        return getAnalyticsTracker();
      }
    };
    // Unlike the fragment's injected image loader, which is fetched with a direct static call, the
    // adapter receives the image loader through this provider.
    this.provideImageLoaderProvider = AlchemyModule_ProvideImageLoaderFactory.create(alchemyModuleParam);
    // Second edge into the placeholder: the adapter listener also needs the presenter, so it too
    // is created before any delegate exists.
    this.provideSDCategoriesAdapterListenerProvider = SDCategoriesModule_ProvideSDCategoriesAdapterListenerFactory.create(sDCategoriesModuleParam, provideSDCategoriesPresenterImplProvider);
    // The adapter provider is unscoped, so each get() creates an adapter. The presenter factory
    // asks for one when the single presenter is built.
    this.sDCategoriesAdapterProvider = SDCategoriesAdapter_Factory.create(provideAnalyticsTrackerProvider, provideImageLoaderProvider, provideSDCategoriesAdapterListenerProvider);
    // Sets the delegate once, after both listener paths exist. The presenter factory takes the
    // view, interactor and adapter providers, and DoubleCheck keeps the first presenter it creates
    // for the rest of this component's life.
    DelegateFactory.setDelegate(provideSDCategoriesPresenterImplProvider, DoubleCheck.provider(SDCategoriesModule_ProvideSDCategoriesPresenterImplFactory.create(sDCategoriesModuleParam, provideSDCategoriesViewProvider, provideSDCategoriesUseCaseProvider, sDCategoriesAdapterProvider)));
  }

  /**
   * Public entry point. The fragment is filled in place, and the instance returned by the helper
   * is not used.
   */
  @Override
  public void inject(SDCategoriesFragment sdCategoriesFragment) {
    injectSDCategoriesFragment(sdCategoriesFragment);
  }

  /**
   * Fills the seven BaseFragment fields from fresh module calls, then the presenter. The first
   * call is what triggers building the cached presenter and, through it, the adapter.
   */
  private SDCategoriesFragment injectSDCategoriesFragment(SDCategoriesFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The fragment receives the cached SDCategoriesPresenterImpl itself, with no module conversion
    // step.
    SDCategoriesFragment_MembersInjector.injectSdCategoriesPresenter(instance, provideSDCategoriesPresenterImplProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException from checkNotNull and returns the
   * builder, so calls can be chained in any order.
   */
  public static final class Builder {
    private SDCategoriesModule sDCategoriesModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDCategoriesModule(SDCategoriesModule sDCategoriesModule) {
      this.sDCategoriesModule = Preconditions.checkNotNull(sDCategoriesModule);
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
     * Checks the inputs in the order SDCategoriesModule, AlchemyModule, AlchemyComponent, and
     * throws IllegalStateException for the first that was never set. Only when all three are
     * present is the component built.
     */
    public SDCategoriesComponent build() {
      Preconditions.checkBuilderRequirement(sDCategoriesModule, SDCategoriesModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDCategoriesComponent(sDCategoriesModule, alchemyModule, alchemyComponent);
    }
  }
}
