/*
 * Builds the object graph for SDBusinessDetailFragment. A Builder collects two modules and an
 * AlchemyComponent and checks that all three are set, and the private constructor then wires every
 * provider in initialize. Most shared objects come from AlchemyModule factories that call the
 * module again on each request, so only the presenter implementation, wrapped in DoubleCheck, is
 * held as one instance per component. The presenter, its interactor and the interactor's listener
 * depend on each other in a ring, which initialize closes through a DelegateFactory placeholder.
 * inject then fills the fragment's base-class fields from the small getter methods and its
 * presenter field from the cached presenter.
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
import za.co.immedia.alchemy.di.SDBusinessDetailModule;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory;
import za.co.immedia.alchemy.di.SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailFragment;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Instances come only from Builder.build, since the constructor is private and is called nowhere
 * else.
 */
public final class DaggerSDBusinessDetailComponent implements SDBusinessDetailComponent {
  /**
   * Each Provider field is assigned once, inside initialize, and only read after that. None is
   * final because initialize, not the constructor body, sets them.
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

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  /**
   * Holds the DelegateFactory placeholder, whose real delegate is the DoubleCheck-wrapped
   * presenter factory. Every get() on this field therefore returns the same presenter for the life
   * of this component.
   */
  private Provider<SDBusinessDetailPresenterImpl> provideSDBusinessDetailPresenterImplProvider;

  private Provider<SDBusinessDetailInteractorListener> provideSDBusinessDetailInteractorListenerProvider;

  private Provider<SDBusinessDetailInteractor> provideSDBusinessDetailInteractorProvider;

  /**
   * Kept so injectSDBusinessDetailFragment can call the module's presenter method directly at
   * injection time.
   */
  private final SDBusinessDetailModule sDBusinessDetailModule;

  /**
   * Read by the get helper methods, which call AlchemyModule factory statics with this module
   * instead of going through the Provider fields.
   */
  private final AlchemyModule alchemyModule;

  private DaggerSDBusinessDetailComponent(SDBusinessDetailModule sDBusinessDetailModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    // Both modules are stored before initialize runs, because the helper getters read
    // alchemyModule; initialize itself works only from its parameters.
    this.alchemyModule = alchemyModuleParam;
    this.sDBusinessDetailModule = sDBusinessDetailModuleParam;
    initialize(sDBusinessDetailModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a TenantConfigurationHelper on every call from a freshly provided UrlHelper; nothing is
   * cached, so each caller causes two module calls.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * The Google Analytics Tracker is made from the application context and a new tenant
   * configuration helper, so each call repeats that whole chain.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * The Matomo tracker comes from a direct call on alchemyModule rather than a static factory
   * method, with the same context and tenant configuration inputs as getTracker.
   */
  private org.matomo.sdk.Tracker getMatomoTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines both trackers and the context into one AnalyticsTracker. One call here runs
   * getTenantConfigurationHelper twice (once inside getTracker and once inside getMatomoTracker)
   * and asks the module for the context three times.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Passes the Provider fields themselves, not their values, so the Firebase manager can ask for
   * the instance id and SMS client later. Both fields must already have been set by initialize.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Calls get() on the unscoped network manager and settings providers, so each call asks the
   * module again for both. This only works after initialize has assigned those fields.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, provideNetworkManagerProvider.get(), provideSettingsHelperProvider.get(), getFirebaseNetworkManager());
  }

  /**
   * The dialog helper is built around a general helper that the module also supplies anew on each
   * call.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Assigns providers in dependency order. Each create call captures the Provider objects passed
   * to it at that moment, so any field used as an argument must be assigned on an earlier line, or
   * the factory would keep a null reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final SDBusinessDetailModule sDBusinessDetailModuleParam, final AlchemyModule alchemyModuleParam,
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
    // Receives the context provider and all five gateway providers, and resolves them only when
    // its own get() is called.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, providesFabrikStoreGatewayProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    this.provideResourceHelperProvider = AlchemyModule_ProvideResourceHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider);
    // Wraps getAnalyticsTracker so the presenter factory can take a Provider. Each get() rebuilds
    // the tracker chain rather than reusing one tracker.
    this.provideAnalyticsTrackerProvider = new Provider<AnalyticsTracker>() {
      @Override
      public AnalyticsTracker get() {
        return getAnalyticsTracker();
      }
    };
    // Placeholder for the presenter implementation, needed because the listener below requires the
    // presenter, the presenter requires the interactor, and the interactor requires the listener.
    // Until setDelegate runs, calling get() on it throws IllegalStateException.
    this.provideSDBusinessDetailPresenterImplProvider = new DelegateFactory<>();
    this.provideSDBusinessDetailInteractorListenerProvider = SDBusinessDetailModule_ProvideSDBusinessDetailInteractorListenerFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailPresenterImplProvider);
    this.provideSDBusinessDetailInteractorProvider = SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory.create(sDBusinessDetailModuleParam, provideSDBusinessDetailInteractorListenerProvider, provideCompositeSubscriptionProvider, provideNetworkManagerProvider);
    // Closes the cycle last, once the interactor provider exists. DoubleCheck makes the presenter
    // a single lazily created instance for this component, shared by the listener and by every
    // injection. A second setDelegate on the same placeholder would throw.
    DelegateFactory.setDelegate(provideSDBusinessDetailPresenterImplProvider, DoubleCheck.provider(SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory.create(sDBusinessDetailModuleParam, provideAnalyticsTrackerProvider, provideSDBusinessDetailInteractorProvider, provideGsonProvider, provideSettingsHelperProvider, provideResourceHelperProvider)));
  }

  /**
   * Public entry point. The fragment is filled in place, and the instance returned by the helper
   * is not used.
   */
  @Override
  public void inject(SDBusinessDetailFragment sdBusinessDetailFragment) {
    injectSDBusinessDetailFragment(sdBusinessDetailFragment);
  }

  /**
   * Sets the seven BaseFragment fields first, each from a fresh module call, then the
   * fragment-specific presenter. The first injection is what triggers creation of the cached
   * presenter.
   */
  private SDBusinessDetailFragment injectSDBusinessDetailFragment(SDBusinessDetailFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    // The cached SDBusinessDetailPresenterImpl is passed through the module's presenter method,
    // and that method's result, not the impl directly, is what the fragment receives.
    SDBusinessDetailFragment_MembersInjector.injectSdBusinessDetailPresenter(instance, SDBusinessDetailModule_ProvideSDBusinessDetailPresenterFactory.provideSDBusinessDetailPresenter(sDBusinessDetailModule, provideSDBusinessDetailPresenterImplProvider.get()));
    return instance;
  }

  /**
   * Collects the three required inputs. Each setter rejects null at once with a
   * NullPointerException from checkNotNull and returns the builder for chaining; calling a setter
   * twice keeps only the last value.
   */
  public static final class Builder {
    private SDBusinessDetailModule sDBusinessDetailModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder sDBusinessDetailModule(SDBusinessDetailModule sDBusinessDetailModule) {
      this.sDBusinessDetailModule = Preconditions.checkNotNull(sDBusinessDetailModule);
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
     * Fails with IllegalStateException for the first missing input, checked in the order
     * SDBusinessDetailModule, AlchemyModule, AlchemyComponent. No component is created unless all
     * three pass.
     */
    public SDBusinessDetailComponent build() {
      Preconditions.checkBuilderRequirement(sDBusinessDetailModule, SDBusinessDetailModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerSDBusinessDetailComponent(sDBusinessDetailModule, alchemyModule, alchemyComponent);
    }
  }
}
