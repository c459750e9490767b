/*
 * Builds the object graph for SDListingsFragment and injects it. The Builder collects two modules
 * and an AlchemyComponent, and the constructor keeps the modules and runs initialize, which chains
 * Provider objects from AlchemyModule and SDListingsModule factories. The presenter implementation
 * sits in a cycle: the interactor listener and adapter listener both need it, and it needs the
 * interactor and adapter. A DelegateFactory placeholder is therefore created first and filled at
 * the end of initialize, wrapped in DoubleCheck. Injection fills the base-fragment fields from the
 * private get helpers, which build fresh objects on each call. It then sets the fragment's
 * presenter, composite subscription provider and resource helper.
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
import za.co.immedia.alchemy.adapters.SDListingsAdapter;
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
import za.co.immedia.alchemy.di.SDListingsModule;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsAdapterFactory;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsAdapterListenerFactory;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsInteractorFactory;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsInteractorListenerFactory;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsPresenterFactory;
import za.co.immedia.alchemy.di.SDListingsModule_ProvideSDListingsPresenterImplFactory;
import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.listings.SDListingsFragment;
import za.co.immedia.alchemy.ui.services.listings.SDListingsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DaggerSDListingsComponent implements SDListingsComponent {
  /**
   * Each Provider field is assigned exactly once in initialize. Apart from the presenter
   * implementation provider, none is wrapped in DoubleCheck here, so any reuse of instances
   * depends on the factories themselves.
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

  private Provider<ResourceHelper> provideResourceHelperProvider;

  /**
   * Starts as an empty DelegateFactory and only receives its real provider at the end of
   * initialize. A get() call before that point has nothing to delegate to, so nothing in
   * initialize may call it.
   */
  private Provider<SDListingsPresenterImpl> provideSDListingsPresenterImplProvider;

  private Provider<SDListingsInteractorListener> provideSDListingsInteractorListenerProvider;

  private Provider<SDListingsInteractor> provideSDListingsInteractorProvider;

  private Provider<SDListingsAdapterListener> provideSDListingsAdapterListenerProvider;

  private Provider<SDListingsAdapter> provideSDListingsAdapterProvider;

  /**
   * Kept because injectSDListingsFragment calls SDListingsModule's provide method directly instead
   * of going through a Provider.
   */
  private final SDListingsModule sDListingsModule;

  /**
   * Kept for the private get helpers, which call AlchemyModule's provide methods on every call
   * instead of through the Provider fields.
   */
  private final AlchemyModule alchemyModule;

  /**
   * The module fields are assigned before initialize runs, although initialize itself reads only
   * its parameters.
   */
  private DaggerSDListingsComponent(SDListingsModule sDListingsModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.sDListingsModule = sDListingsModuleParam;
    initialize(sDListingsModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a new UrlHelper and a new TenantConfigurationHelper on every call.
   * getTracker and getMatomoTracker each call this, so one getAnalyticsTracker call requests it
   * twice.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Builds the Google Analytics Tracker from the application context and a freshly requested
   * tenant configuration helper.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * The Matomo tracker has no factory class here, so this calls the module's method directly with
   * the same two inputs as getTracker.
   */
  private org.matomo.sdk.Tracker getMatomoTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines both trackers with the context. One call asks the module for the application context
   * three times: once here, once in getTracker and once in getMatomoTracker.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * injectSDListingsFragment calls this twice, so the base field and the fragment's own
   * resource-helper field each get a separately requested helper.
   */
  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Hands over the Firebase ID and SMS retriever Providers themselves, not their values, so those
   * objects are only obtained when the manager asks for them.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Mixes Provider-supplied network manager and settings helper with a FirebaseNetworkManager
   * built anew on each call.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, provideNetworkManagerProvider.get(), provideSettingsHelperProvider.get(), getFirebaseNetworkManager());
  }

  /**
   * The dialog helper is built from a general helper requested from the module on each call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Order matters: every create call receives Provider fields assigned on earlier lines. Moving a
   * line above the field it reads would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDListingsModule sDListingsModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    // Depends on the context and Gson providers assigned just above.
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.providesFabrikStoreGatewayProvider = AlchemyModule_ProvidesFabrikStoreGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyGatewayProvider = AlchemyModule_ProvideAlchemyGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    this.provideUrlHelperProvider = AlchemyModule_ProvideUrlHelperFactory.create(alchemyModuleParam);
    this.provideTenantConfigurationHelperProvider = AlchemyModule_ProvideTenantConfigurationHelperFactory.create(alchemyModuleParam, provideUrlHelperProvider);
    this.provideAlchemyTokenGatewayProvider = AlchemyModule_ProvideAlchemyTokenGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideTenantConfigurationHelperProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.provideAlchemyStaticGatewayProvider = AlchemyModule_ProvideAlchemyStaticGatewayFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Takes the context plus all five gateway providers, so every gateway provider must already be
    // set.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, providesFabrikStoreGatewayProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    this.provideResourceHelperProvider = AlchemyModule_ProvideResourceHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Placeholder that breaks the presenter cycle. The two listener factories below capture it
    // while it is still empty.
    this.provideSDListingsPresenterImplProvider = new DelegateFactory<>();
    // The factory stores the still-empty presenter provider. It gets its value when setDelegate
    // runs at the end of this method.
    this.provideSDListingsInteractorListenerProvider = SDListingsModule_ProvideSDListingsInteractorListenerFactory.create(sDListingsModuleParam, provideSDListingsPresenterImplProvider);
    this.provideSDListingsInteractorProvider = SDListingsModule_ProvideSDListingsInteractorFactory.create(sDListingsModuleParam, provideSDListingsInteractorListenerProvider, provideCompositeSubscriptionProvider, provideNetworkManagerProvider);
    // Like the interactor listener, the adapter listener refers back to the same presenter
    // placeholder.
    this.provideSDListingsAdapterListenerProvider = SDListingsModule_ProvideSDListingsAdapterListenerFactory.create(sDListingsModuleParam, provideSDListingsPresenterImplProvider);
    // The adapter needs its listener, the resource helper, the settings helper and Gson, all
    // assigned earlier.
    this.provideSDListingsAdapterProvider = SDListingsModule_ProvideSDListingsAdapterFactory.create(sDListingsModuleParam, provideSDListingsAdapterListenerProvider, provideResourceHelperProvider, provideSettingsHelperProvider, provideGsonProvider);
    // Closes the cycle. DoubleCheck keeps the first presenter implementation it produces, so the
    // listeners and the fragment all reach that one instance for the life of this component.
    DelegateFactory.setDelegate(provideSDListingsPresenterImplProvider, DoubleCheck.provider(SDListingsModule_ProvideSDListingsPresenterImplFactory.create(sDListingsModuleParam, provideSDListingsInteractorProvider, provideSDListingsAdapterProvider, provideResourceHelperProvider)));
  }

  @Override
  public void inject(SDListingsFragment sdListingsFragment) {
    injectSDListingsFragment(sdListingsFragment);
  }

  /**
   * Fills the BaseFragment fields first, then the SDListingsFragment fields. Every call builds new
   * trackers, helpers and interactors through the get helpers.
   */
  private SDListingsFragment injectSDListingsFragment(SDListingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    // Gson comes from a direct module call here, separate from provideGsonProvider, which feeds
    // the settings helper and adapter.
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The implementation comes from the DoubleCheck, so repeated injections on one component share
    // it. provideSDListingsPresenter itself runs again on each injection.
    SDListingsFragment_MembersInjector.injectSdListingsPresenter(instance, SDListingsModule_ProvideSDListingsPresenterFactory.provideSDListingsPresenter(sDListingsModule, provideSDListingsPresenterImplProvider.get()));
    // Passes the Provider itself, so the fragment can request composite subscriptions later rather
    // than receiving one now.
    SDListingsFragment_MembersInjector.injectCompositeSubscriptionProvider(instance, provideCompositeSubscriptionProvider);
    SDListingsFragment_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    return instance;
  }

  /**
   * Every setter returns the same builder for chaining, and build() requires all three to be set.
   */
  public static final class Builder {
    private SDListingsModule sDListingsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDListingsModule(SDListingsModule sDListingsModule) {
      // checkNotNull throws at once on a null argument, instead of waiting until build().
      this.sDListingsModule = Preconditions.checkNotNull(sDListingsModule);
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
     * checkBuilderRequirement throws, naming the missing class, if any setter was never called.
     * For example, omitting alchemyComponent(...) fails here even when both modules were set.
     */
    public SDListingsComponent build() {
      Preconditions.checkBuilderRequirement(sDListingsModule, SDListingsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDListingsComponent(sDListingsModule, alchemyModule, alchemyComponent);
    }
  }
}
