/*
 * Injects dependencies into the dial board popup window. The Builder requires a DialBoardModule,
 * an AlchemyModule and an AlchemyComponent. The constructor stores both modules, and initialize
 * then chains Provider objects from the application context up to a dial board presenter
 * implementation, which is wrapped so it is created at most once per component. Injection sets the
 * window's analytics tracker, a panic button presenter and the dial board presenter. The first two
 * are rebuilt through private getters that call module factory methods directly, while the dial
 * board presenter goes through the single-instance provider.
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

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideCompositeSubscriptionFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseInstanceIdFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideFirebaseNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGoogleAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSettingsHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideSmsRetrieverClientFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUserAccountInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvidesFabrikStoreGatewayFactory;
import za.co.immedia.alchemy.di.DialBoardModule;
import za.co.immedia.alchemy.di.DialBoardModule_ProvideDialBoardPresenterFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardInteractorFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardPresenterFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesDialBoardViewFactory;
import za.co.immedia.alchemy.di.DialBoardModule_ProvidesPanicButtonPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.DialBoardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BasePopupWindow_MembersInjector;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow;
import za.co.immedia.alchemy.ui.dialboard.DialBoardWindow_MembersInjector;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Implements DialBoardComponent; instances can only be obtained through Builder.build because the
 * constructor is private.
 */
public final class DaggerDialBoardComponent implements DialBoardComponent {
  /**
   * All Provider fields are assigned in initialize, each from providers created on earlier lines.
   * Outside initialize, only the Firebase instance ID provider, the SMS retriever provider and
   * provideDialBoardPresenterProvider are read.
   */
  private Provider<DialBoardView> providesDialBoardViewProvider;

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

  private Provider<DialBoardInteractor> providesDialBoardInteractorProvider;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<FirebaseNetworkManager> provideFirebaseNetworkManagerProvider;

  private Provider<UserAccountInteractor> provideUserAccountInteractorProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the DialBoardPresenterImpl and every later
   * get() on this component returns that same object.
   */
  private Provider<DialBoardPresenterImpl> provideDialBoardPresenterProvider;

  private final DialBoardModule dialBoardModule;

  /**
   * Used by the private getters, which call AlchemyModule factory methods directly instead of
   * going through the provider chain.
   */
  private final AlchemyModule alchemyModule;

  private DaggerDialBoardComponent(DialBoardModule dialBoardModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    // Both module fields are set before initialize, which reads only its parameters; the getters
    // that use these fields are not called until inject runs.
    this.dialBoardModule = dialBoardModuleParam;
    this.alchemyModule = alchemyModuleParam;
    initialize(dialBoardModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a URL helper and a tenant configuration on each call. The analytics
   * tracker needs it twice and every network manager built by getNetworkManager needs it once
   * more.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Builds both underlying trackers again on every call. Injecting one window calls this twice:
   * once for the window's own field and once inside the panic button presenter.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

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

  /**
   * Builds the network manager from the context and five gateways, each rebuilt by its getter.
   * This is separate from provideNetworkManagerProvider, which feeds only the dial board presenter
   * chain.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Calls providePanicButtonInteractor on the module directly rather than through a factory class,
   * using a network manager from getNetworkManager.
   */
  private PanicButtonInteractor getPanicButtonInteractor() {
    return alchemyModule.providePanicButtonInteractor(getNetworkManager());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the provider fields rather than resolved values, so it relies on initialize having
    // assigned them; before that, both would be null.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Serves the panic button presenter. The dial board presenter instead receives its user account
   * interactor through provideUserAccountInteractorProvider, so the two come from separate module
   * calls.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private PanicButtonPresenter getPanicButtonPresenter() {
    // Arguments are built in order: the panic button interactor, a user account interactor, a
    // composite subscription from the module, and an analytics tracker.
    return DialBoardModule_ProvidesPanicButtonPresenterFactory.providesPanicButtonPresenter(dialBoardModule, getPanicButtonInteractor(), getUserAccountInteractor(), AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule), getAnalyticsTracker());
  }

  private DialBoardPresenter getDialBoardPresenter() {
    // Passes the single shared implementation to the module, which returns it as a
    // DialBoardPresenter. Repeated calls reuse the same implementation object, but the module
    // method still runs each time.
    return DialBoardModule_ProvidesDialBoardPresenterFactory.providesDialBoardPresenter(dialBoardModule, provideDialBoardPresenterProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DialBoardModule dialBoardModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    // Order matters here: each create call receives provider fields assigned on earlier lines. For
    // example, the settings helper provider takes the context and Gson providers from just above
    // it. Moving a line above its inputs would pass null into that factory.
    this.providesDialBoardViewProvider = DialBoardModule_ProvidesDialBoardViewFactory.create(dialBoardModuleParam);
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
    // Takes the context provider and the five gateway providers in the same order that
    // getNetworkManager uses for its direct call.
    this.provideNetworkManagerProvider = AlchemyModule_ProvideNetworkManagerFactory.create(alchemyModuleParam, provideApplicationContextProvider, providesFabrikStoreGatewayProvider, provideAlchemyGatewayProvider, provideAlchemyTokenGatewayProvider, provideAlchemyAuthorizedGatewayProvider, provideAlchemyStaticGatewayProvider);
    // The dial board interactor and the user account interactor provider below are both built on
    // this one network manager provider.
    this.providesDialBoardInteractorProvider = DialBoardModule_ProvidesDialBoardInteractorFactory.create(dialBoardModuleParam, provideNetworkManagerProvider);
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    // Builds the same Firebase network manager binding as getFirebaseNetworkManager, but as a
    // provider, so it can feed the user account interactor provider.
    this.provideFirebaseNetworkManagerProvider = AlchemyModule_ProvideFirebaseNetworkManagerFactory.create(alchemyModuleParam, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
    this.provideUserAccountInteractorProvider = AlchemyModule_ProvideUserAccountInteractorFactory.create(alchemyModuleParam, provideNetworkManagerProvider, provideSettingsHelperProvider, provideFirebaseNetworkManagerProvider);
    // The only provider in this component wrapped for reuse. Its view, interactor and user account
    // interactor inputs all come from providers created above.
    this.provideDialBoardPresenterProvider = DoubleCheck.provider(DialBoardModule_ProvideDialBoardPresenterFactory.create(dialBoardModuleParam, providesDialBoardViewProvider, providesDialBoardInteractorProvider, provideUserAccountInteractorProvider));
  }

  @Override
  public void inject(DialBoardWindow dialBoardWindow) {
    // Delegates to the private injector and discards the returned instance, because the window is
    // filled in place.
    injectDialBoardWindow(dialBoardWindow);
  }

  private DialBoardWindow injectDialBoardWindow(DialBoardWindow instance) {
    // Sets the BasePopupWindow tracker first, then the panic button and dial board presenters.
    // Across windows injected by this component, only the dial board presenter implementation is
    // shared; the tracker and panic button presenter are requested from the modules again on each
    // injection.
    BasePopupWindow_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    DialBoardWindow_MembersInjector.injectMPanicButtonPresenter(instance, getPanicButtonPresenter());
    DialBoardWindow_MembersInjector.injectDialBoardPresenter(instance, getDialBoardPresenter());
    return instance;
  }

  /**
   * Collects the three inputs. The setters can be called in any order and repeated, with the last
   * non-null value kept.
   */
  public static final class Builder {
    private DialBoardModule dialBoardModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder dialBoardModule(DialBoardModule dialBoardModule) {
      // checkNotNull throws a NullPointerException on null, so a bad argument fails at the setter
      // rather than at build time.
      this.dialBoardModule = Preconditions.checkNotNull(dialBoardModule);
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
     * Each checkBuilderRequirement throws an IllegalStateException naming the missing class if its
     * setter was never called. The checks run in this order: dial board module, Alchemy module,
     * then component.
     */
    public DialBoardComponent build() {
      Preconditions.checkBuilderRequirement(dialBoardModule, DialBoardModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerDialBoardComponent(dialBoardModule, alchemyModule, alchemyComponent);
    }
  }
}
