/*
 * Wires the dependencies of three content-moderation screens: ReportContentActivity,
 * BlockedMembersActivity and MyDevicesActivity. A Builder collects two modules and a parent
 * component, checks that all three were given, and constructs the component, which keeps the
 * modules and creates two providers. Each inject call fills an activity's fields from private
 * getters. The component stores no built objects: every getter call goes back to the module's
 * provide methods, nesting further getter calls, so whether instances are shared is decided by the
 * modules.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyStaticGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAlchemyTokenGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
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
import za.co.immedia.alchemy.di.ContentModerationModule;
import za.co.immedia.alchemy.di.ContentModerationModule_ProvidesCMInteractorFactory;
import za.co.immedia.alchemy.di.ContentModerationModule_ProvidesCMPresenterFactory;
import za.co.immedia.alchemy.di.ContentModerationModule_ProvidesCMViewFactory;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentActivity_MembersInjector;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Implements ContentModerationComponent. Its constructor is private, so instances come only from
 * builder().build().
 */
@SuppressWarnings("unchecked")
public final class DaggerContentModerationComponent implements ContentModerationComponent {
  /**
   * Held as a Provider rather than a value, so getFirebaseNetworkManager passes the provider
   * itself and the receiver decides when to call get on it.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Passed to the Firebase network manager as a provider, like the field above; both are assigned
   * once in initialize.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Set once in the constructor and read by the presenter, view and interactor getters.
   */
  private final ContentModerationModule contentModerationModule;

  /**
   * Set once in the constructor; nearly every getter passes it to a factory method.
   */
  private final AlchemyModule alchemyModule;

  /**
   * Runs initialize after storing both modules, so the two provider fields are non-null before any
   * inject method can be called.
   */
  private DaggerContentModerationComponent(
      ContentModerationModule contentModerationModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.alchemyModule = alchemyModuleParam;
    this.contentModerationModule = contentModerationModuleParam;
    initialize(contentModerationModuleParam, alchemyModuleParam, alchemyComponentParam);

  }

  /**
   * Fluent entry point; all three builder setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh URL helper on each call and passes it in. The trackers, the token gateway and
   * two of the inject methods all call this getter, so each call asks the module again.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(this.alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(this.alchemyModule));
  }

  /**
   * Needs the application context and tenant configuration, both fetched anew from the module.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Calls the module's provideMatomoTracker method directly, with the same two inputs that
   * getTracker uses.
   */
  private org.matomo.sdk.Tracker getMatomoTracker() {
    return this.alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines both trackers with the context. One call asks the module for the application context
   * three times (once here, once in each tracker getter) and for the tenant configuration twice.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(this.alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule));
  }

  /**
   * Obtains a general helper from the module and passes it to the dialog helper's provide method.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(this.alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(this.alchemyModule));
  }

  /**
   * Depends only on the application context.
   */
  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule));
  }

  /**
   * Depends on the context and a Gson obtained from the module. The Fabrik store gateway, the
   * authorized gateway and the user account interactor all depend on it.
   */
  private SettingsHelper getSettingsHelper() {
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(this.alchemyModule));
  }

  /**
   * Takes the settings helper, so each call re-runs getSettingsHelper.
   */
  private FabrikStoreGateway getFabrikStoreGateway() {
    return AlchemyModule_ProvidesFabrikStoreGatewayFactory.providesFabrikStoreGateway(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getSettingsHelper());
  }

  /**
   * Depends only on the application context.
   */
  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule));
  }

  /**
   * The token gateway is typed as TokenApi and needs the tenant configuration in addition to the
   * context.
   */
  private TokenApi getTokenApi() {
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * The authorized gateway also takes the settings helper.
   */
  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getSettingsHelper());
  }

  /**
   * Depends only on the application context.
   */
  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule));
  }

  /**
   * Assembles five gateways plus the context. Each call rebuilds all five, two of which call
   * getSettingsHelper.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(this.alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(this.alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Wraps a network manager from getNetworkManager.
   */
  private CMInteractor getCMInteractor() {
    return ContentModerationModule_ProvidesCMInteractorFactory.providesCMInteractor(this.contentModerationModule, getNetworkManager());
  }

  /**
   * Receives the two provider fields, which initialize must already have assigned.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(this.alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Asks for a second network manager, its own settings helper and the Firebase network manager.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(this.alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * Combines the module's view, a CM interactor and a user account interactor. For example, one
   * call invokes getNetworkManager twice and getSettingsHelper five times: two through each
   * network manager, plus one directly in getUserAccountInteractor.
   */
  private CMPresenter getCMPresenter() {
    return ContentModerationModule_ProvidesCMPresenterFactory.providesCMPresenter(this.contentModerationModule, ContentModerationModule_ProvidesCMViewFactory.providesCMView(this.contentModerationModule), getCMInteractor(), getUserAccountInteractor());
  }

  /**
   * Only alchemyModuleParam is read here; each provider wraps that module.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ContentModerationModule contentModerationModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  /**
   * Delegates to the private injector; the returned instance is discarded.
   */
  @Override
  public void inject(ReportContentActivity target) {
    injectReportContentActivity(target);
  }

  /**
   * Delegates to the private injector; the returned instance is discarded.
   */
  @Override
  public void inject(BlockedMembersActivity target) {
    injectBlockedMembersActivity(target);
  }

  /**
   * Delegates to the private injector; the returned instance is discarded.
   */
  @Override
  public void inject(MyDevicesActivity target) {
    injectMyDevicesActivity(target);
  }

  /**
   * Sets the six fields declared by the base activity first, then the screen's own presenter;
   * every value is obtained fresh from the getters or module factories.
   */
  private ReportContentActivity injectReportContentActivity(ReportContentActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    ReportContentActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Fills the same six base-activity fields as the report screen, then its own presenter.
   */
  private BlockedMembersActivity injectBlockedMembersActivity(BlockedMembersActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    BlockedMembersActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Only the presenter is set here; none of the base-activity fields assigned in the other two
   * inject methods are touched.
   */
  private MyDevicesActivity injectMyDevicesActivity(MyDevicesActivity instance) {
    MyDevicesActivity_MembersInjector.injectCmPresenter(instance, getCMPresenter());
    return instance;
  }

  /**
   * Collects the three required inputs; any setter may be called again to replace an earlier
   * value.
   */
  public static final class Builder {
    private ContentModerationModule contentModerationModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {
    }

    /**
     * checkNotNull rejects null at this call rather than at build time.
     */
    public Builder contentModerationModule(ContentModerationModule contentModerationModule) {
      this.contentModerationModule = Preconditions.checkNotNull(contentModerationModule);
      return this;
    }

    /**
     * checkNotNull rejects null at this call rather than at build time.
     */
    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    /**
     * checkNotNull rejects null at this call rather than at build time.
     */
    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    /**
     * Each checkBuilderRequirement call throws if its field was never set. Calling build twice
     * yields two components that share the same module objects.
     */
    public ContentModerationComponent build() {
      Preconditions.checkBuilderRequirement(contentModerationModule, ContentModerationModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerContentModerationComponent(contentModerationModule, alchemyModule, alchemyComponent);
    }
  }
}
