/*
 * Implements AlchemyGloballabsComponent, giving the four lab report and patient screens their
 * shared base fields and their report presenters. Dependencies come from AlchemyModule and
 * AlchemyGloballabsModule in two ways. Private getters call factory methods directly and build a
 * fresh chain on every call. Provider fields, set once in initialize, serve the values that
 * presenters or managers take lazily. The constructor stores the modules and must run initialize
 * before any inject call, and each inject method fills base class fields first, then the screen's
 * own fields.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;
import android.widget.EditText;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesEditTextFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesPatientListPresenterFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesReportsAdapterFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule_ProvidesReportsPresenterFactory;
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
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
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
import za.co.immedia.alchemy.ui.patients.PatientSearchActivity;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DaggerAlchemyGloballabsComponent implements AlchemyGloballabsComponent {
  private final AlchemyGloballabsModule alchemyGloballabsModule;

  private final AlchemyModule alchemyModule;

  /**
   * Provider fields are assigned only in initialize and never change afterwards. The context,
   * Gson, settings helper, GlobalLabs gateway, authorized gateway and network manager providers
   * are read only inside initialize, where they build the later providers.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<Context> provideApplicationContextProvider;

  private Provider<GlobalLabsGateway> providesGlobalLabsGatewayProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<SettingsHelper> provideSettingsHelperProvider;

  /**
   * Despite its name, this field holds the GlobalLabs authorized gateway from
   * AlchemyGloballabsModule, not AlchemyModule's AlchemyAuthorizedGateway.
   */
  private Provider<GlobalLabsAuthorizedGateway> provideAlchemyAuthorizedGatewayProvider;

  private Provider<GlobalLabsNetworkManager> providesGlobalLabsNetworkManagerProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  /**
   * Handed to the history and detail presenters as a Provider, so those presenters get their
   * interactor through its get method rather than at injection.
   */
  private Provider<GlobalLabsInteractor> providesGlobalLabsInteractorProvider;

  /**
   * Comes from AlchemyGloballabsModule with no other inputs, and the same Provider object goes to
   * both presenters that take an EditText.
   */
  private Provider<EditText> providesEditTextProvider;

  private DaggerAlchemyGloballabsComponent(AlchemyGloballabsModule alchemyGloballabsModuleParam,
      AlchemyModule alchemyModuleParam, AlchemyComponent alchemyComponentParam) {
    this.alchemyGloballabsModule = alchemyGloballabsModuleParam;
    this.alchemyModule = alchemyModuleParam;
    // initialize must run inside the constructor because getFirebaseNetworkManager and
    // getGlobalLabsInteractor pass provider fields that would otherwise still be null.
    initialize(alchemyGloballabsModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  /**
   * The only entry point, since the constructor is private; callers set all three parts on the
   * returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Rebuilt on every call from a fresh url helper. One ReportListingFragment injection calls it
   * six times: twice for the two trackers, once for the direct field, and once for each of the
   * three getUserAccountInteractor calls through getTokenApi.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Builds the Google Analytics tracker from the application context and a fresh tenant
   * configuration helper.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Called directly on the module, not through a factory's static method, so no non-null check
    // is made on the Matomo tracker at this level.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    // Both underlying trackers are created anew for each call, together with their tenant
    // configuration helpers.
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    // The dialog helper wraps a general helper created for this call, and the BaseActivity
    // injectors also ask for a separate general helper directly.
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private SettingsHelper getSettingsHelper() {
    // The settings helper is rebuilt for each caller. getUserAccountInteractor alone builds it
    // three times: directly, and inside the FabrikStore and Alchemy authorized gateways.
    return AlchemyModule_ProvideSettingsHelperFactory.provideSettingsHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
  }

  private FabrikStoreGateway getFabrikStoreGateway() {
    return AlchemyModule_ProvidesFabrikStoreGatewayFactory.providesFabrikStoreGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyGateway getAlchemyGateway() {
    return AlchemyModule_ProvideAlchemyGatewayFactory.provideAlchemyGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private TokenApi getTokenApi() {
    // The token API depends on the tenant configuration helper, so every network manager build
    // also builds one of those.
    return AlchemyModule_ProvideAlchemyTokenGatewayFactory.provideAlchemyTokenGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AlchemyAuthorizedGateway getAlchemyAuthorizedGateway() {
    // Uses AlchemyModule's factory, unlike getGlobalLabsAuthorizedGateway, and returns the
    // AlchemyAuthorizedGateway type that the general network manager needs.
    return AlchemyModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private AlchemyStaticGateway getAlchemyStaticGateway() {
    return AlchemyModule_ProvideAlchemyStaticGatewayFactory.provideAlchemyStaticGateway(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private NetworkManager getNetworkManager() {
    // Assembles the network manager from the application context and five gateways, each built
    // freshly by its own getter, so nothing is shared with earlier calls through this class.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the Firebase instance id and SMS retriever client as Providers from initialize, so
    // the manager decides when to get them.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Combines the general network manager, settings helper and Firebase network manager, and each
    // call builds all three and their gateways again.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private GlobalLabsGateway getGlobalLabsGateway() {
    return AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.providesGlobalLabsGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private GlobalLabsAuthorizedGateway getGlobalLabsAuthorizedGateway() {
    // Shares its method name with AlchemyModule's factory but returns the GlobalLabs authorized
    // gateway, while still taking AlchemyModule's context and settings helper.
    return AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.provideAlchemyAuthorizedGateway(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getSettingsHelper());
  }

  private GlobalLabsNetworkManager getGlobalLabsNetworkManager() {
    // Built from freshly made GlobalLabs gateways on every call, together with the application
    // context.
    return AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.providesGlobalLabsNetworkManager(alchemyGloballabsModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getGlobalLabsGateway(), getGlobalLabsAuthorizedGateway());
  }

  private GlobalLabsInteractor getGlobalLabsInteractor() {
    // The network manager is passed as an instance but the composite subscription as a Provider,
    // so the interactor decides when to get a subscription.
    return AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory.providesGlobalLabsInteractor(alchemyGloballabsModule, getGlobalLabsNetworkManager(), provideCompositeSubscriptionProvider);
  }

  /**
   * Order matters here because each create call receives the current values of earlier fields, and
   * moving a line above a field it reads would hand null to that factory. For example, the
   * settings helper provider needs the context and Gson providers, and the authorized gateway
   * provider then needs the settings helper provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AlchemyGloballabsModule alchemyGloballabsModuleParam,
      final AlchemyModule alchemyModuleParam, final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideApplicationContextProvider = AlchemyModule_ProvideApplicationContextFactory.create(alchemyModuleParam);
    this.providesGlobalLabsGatewayProvider = AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider);
    this.provideGsonProvider = AlchemyModule_ProvideGsonFactory.create(alchemyModuleParam);
    this.provideSettingsHelperProvider = AlchemyModule_ProvideSettingsHelperFactory.create(alchemyModuleParam, provideApplicationContextProvider, provideGsonProvider);
    this.provideAlchemyAuthorizedGatewayProvider = AlchemyGloballabsModule_ProvideAlchemyAuthorizedGatewayFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider, provideSettingsHelperProvider);
    this.providesGlobalLabsNetworkManagerProvider = AlchemyGloballabsModule_ProvidesGlobalLabsNetworkManagerFactory.create(alchemyGloballabsModuleParam, provideApplicationContextProvider, providesGlobalLabsGatewayProvider, provideAlchemyAuthorizedGatewayProvider);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    // The lazily resolved counterpart of getGlobalLabsInteractor, built from the provider fields
    // above instead of the direct getters.
    this.providesGlobalLabsInteractorProvider = AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory.create(alchemyGloballabsModuleParam, providesGlobalLabsNetworkManagerProvider, provideCompositeSubscriptionProvider);
    this.providesEditTextProvider = AlchemyGloballabsModule_ProvidesEditTextFactory.create(alchemyGloballabsModuleParam);
  }

  /**
   * Each inject overload forwards to a private method that fills the fields and returns the
   * instance it was given; the return value is not used here.
   */
  @Override
  public void inject(ReportListingFragment reportListingFragment) {
    injectReportListingFragment(reportListingFragment);
  }

  @Override
  public void inject(PatientReportHistoryActivity patientReportHistoryActivity) {
    injectPatientReportHistoryActivity(patientReportHistoryActivity);
  }

  @Override
  public void inject(ReportDetailActivity reportDetailActivity) {
    injectReportDetailActivity(reportDetailActivity);
  }

  @Override
  public void inject(PatientSearchActivity patientSearchActivity) {
    injectPatientSearchActivity(patientSearchActivity);
  }

  /**
   * Sets the seven BaseFragment fields first, then the adapter and the two presenters. Each
   * presenter gets its own calls to getGlobalLabsInteractor and getUserAccountInteractor, so this
   * injection runs getUserAccountInteractor three times in all.
   */
  private ReportListingFragment injectReportListingFragment(ReportListingFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    // The image loader and Gson are taken straight from module factories with no further inputs.
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    ReportListingFragment_MembersInjector.injectMReportsAdapter(instance, AlchemyGloballabsModule_ProvidesReportsAdapterFactory.providesReportsAdapter(alchemyGloballabsModule));
    ReportListingFragment_MembersInjector.injectMReportsPresenter(instance, AlchemyGloballabsModule_ProvidesReportsPresenterFactory.providesReportsPresenter(alchemyGloballabsModule, getGlobalLabsInteractor(), getUserAccountInteractor()));
    ReportListingFragment_MembersInjector.injectMPatientListPresenter(instance, AlchemyGloballabsModule_ProvidesPatientListPresenterFactory.providesPatientListPresenter(alchemyGloballabsModule, getGlobalLabsInteractor(), getUserAccountInteractor()));
    return instance;
  }

  /**
   * Fills the six BaseActivity fields, then the screen's own analytics tracker, which comes from a
   * separate getAnalyticsTracker call from the base one.
   */
  private PatientReportHistoryActivity injectPatientReportHistoryActivity(
      PatientReportHistoryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    PatientReportHistoryActivity_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    PatientReportHistoryActivity_MembersInjector.injectMPatientHistoryAdapter(instance, AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory.providesPatientHistoryAdapter(alchemyGloballabsModule));
    // The presenter gets the interactor and EditText as Providers, but the user account
    // interactor, resource helper and dialog helper as built instances.
    PatientReportHistoryActivity_MembersInjector.injectMReportsHistoryPresenter(instance, AlchemyGloballabsModule_ProvidesReportsHistoryPresenterFactory.providesReportsHistoryPresenter(alchemyGloballabsModule, providesGlobalLabsInteractorProvider, getUserAccountInteractor(), providesEditTextProvider, getResourceHelper(), getDialogHelper()));
    return instance;
  }

  private ReportDetailActivity injectReportDetailActivity(ReportDetailActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    // Wired like the history presenter but without a dialog helper; the interactor and EditText
    // arrive through the same Provider fields that presenter uses.
    ReportDetailActivity_MembersInjector.injectMReportDetailPresenter(instance, AlchemyGloballabsModule_ProvidesReportDetailPresenterFactory.providesReportDetailPresenter(alchemyGloballabsModule, providesGlobalLabsInteractorProvider, getUserAccountInteractor(), providesEditTextProvider, getResourceHelper()));
    return instance;
  }

  /**
   * Only BaseActivity fields are set for this screen; no screen-specific field is injected here.
   */
  private PatientSearchActivity injectPatientSearchActivity(PatientSearchActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    return instance;
  }

  /**
   * Collects the three required parts; setters reject null immediately and build rejects any part
   * left unset.
   */
  public static final class Builder {
    private AlchemyGloballabsModule alchemyGloballabsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder alchemyGloballabsModule(AlchemyGloballabsModule alchemyGloballabsModule) {
      this.alchemyGloballabsModule = Preconditions.checkNotNull(alchemyGloballabsModule);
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
     * Throws IllegalStateException naming the first unset class, checking the GlobalLabs module,
     * then AlchemyModule, then AlchemyComponent.
     */
    public AlchemyGloballabsComponent build() {
      Preconditions.checkBuilderRequirement(alchemyGloballabsModule, AlchemyGloballabsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerAlchemyGloballabsComponent(alchemyGloballabsModule, alchemyModule, alchemyComponent);
    }
  }
}
