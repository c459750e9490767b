/*
 * Injects dependencies into the chat-groups fragments and the groups-alerts settings activity. A
 * Builder collects a ChatGroupsModule, an AlchemyModule and an AlchemyComponent, and it refuses to
 * build unless all three are set. The constructor stores both modules and then initialize creates
 * the only two Provider fields. Each public inject method passes its target to a private injector.
 * That injector fills the base-class fields first and then the subclass's own fields. Values come
 * from private getters that call module provider methods directly and chain into one another, so
 * composite objects such as the network manager are requested from the modules again every time a
 * getter runs.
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
import za.co.immedia.alchemy.di.ChatGroupsModule;
import za.co.immedia.alchemy.di.ChatGroupsModule_ProvidesAlertsInteractorFactory;
import za.co.immedia.alchemy.di.ChatGroupsModule_ProvidesChatGroupsInteractorFactory;
import za.co.immedia.alchemy.di.ChatGroupsModule_ProvidesChatGroupsPresenterFactory;
import za.co.immedia.alchemy.di.ChatGroupsModule_ProvidesChatGroupsViewFactory;
import za.co.immedia.alchemy.di.ChatGroupsModule_ProvidesGroupsInteractorFactory;
import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ChatGroupsFragment;
import za.co.immedia.alchemy.ui.chat.ChatGroupsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment;
import za.co.immedia.alchemy.ui.chat.ChatGroupsTabsFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsActivity;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsFragment;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Implements ChatGroupsComponent; instances can only be obtained through Builder.build because the
 * constructor is private.
 */
public final class DaggerChatGroupsComponent implements ChatGroupsComponent {
  /**
   * Passed as the first argument to every ChatGroupsModule factory call, so the interactors, view
   * and presenter all come from this one module instance.
   */
  private final ChatGroupsModule chatGroupsModule;

  /**
   * Handed to the FirebaseNetworkManager factory as an unevaluated Provider, so this component
   * never obtains a FirebaseInstanceId itself; that factory decides when to obtain one. It is null
   * until initialize assigns it.
   */
  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  /**
   * Like the Firebase instance ID provider, this is passed unevaluated to the
   * FirebaseNetworkManager factory and is null until initialize runs.
   */
  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  /**
   * Source of every shared dependency: each private getter either passes it as the first argument
   * to an AlchemyModule factory method or calls a provide method on it directly.
   */
  private final AlchemyModule alchemyModule;

  private DaggerChatGroupsComponent(
      ChatGroupsModule chatGroupsModuleParam,
      AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    // Both module fields are assigned before initialize runs. initialize reads only its
    // parameters, but the getters read these fields, so any getter call added to initialize must
    // stay after these assignments.
    this.alchemyModule = alchemyModuleParam;
    this.chatGroupsModule = chatGroupsModuleParam;
    initialize(chatGroupsModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for a URL helper and then a tenant configuration on every call. Injecting one
   * ChatGroupsFragment reaches this getter nine times: twice for each of the two analytics
   * trackers, once directly, and once for each of the four network managers built along the way.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  /**
   * Builds the Google Analytics tracker from the application context and the tenant configuration;
   * its only consumer is getAnalyticsTracker.
   */
  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Unlike its neighbours, this calls provideMatomoTracker on the module directly instead of going
   * through a static factory class.
   */
  private org.matomo.sdk.Tracker getMatomoTracker() {
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  /**
   * Combines both trackers with the context into one AnalyticsTracker. Each call rebuilds the two
   * trackers through their getters, which costs two tenant-configuration lookups.
   */
  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  /**
   * Settings helper built from the context and a module-supplied Gson. It is requested by the
   * FabrikStore gateway, the authorized gateway, the user account interactor and the presenter, so
   * a single injection asks for it several times.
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

  /**
   * Assembles the network manager from the context and five gateways. The gateways are built in
   * argument order: FabrikStore, Alchemy, token, authorized, then static. Every call rebuilds all
   * five gateways. Each chat-groups interactor and each user account interactor triggers a
   * separate call to this getter.
   */
  private NetworkManager getNetworkManager() {
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  /**
   * Passes the two Provider fields rather than resolved values, so it relies on initialize having
   * run; before that, both arguments would be null.
   */
  private FirebaseNetworkManager getFirebaseNetworkManager() {
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  /**
   * Needs a network manager, a settings helper and a Firebase network manager. ChatGroupsFragment
   * asks for this three times: once for the base-class field, once for its own field, and once
   * inside the presenter.
   */
  private UserAccountInteractor getUserAccountInteractor() {
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  /**
   * The dialog helper depends only on the general helper, which the activity injector also
   * requests directly from the module.
   */
  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Each of the chat-groups, groups and alerts interactors takes a network manager from its own
   * getNetworkManager call, so no two of them share a network manager through this component.
   */
  private ChatGroupsInteractor getChatGroupsInteractor() {
    return ChatGroupsModule_ProvidesChatGroupsInteractorFactory.providesChatGroupsInteractor(chatGroupsModule, getNetworkManager());
  }

  private GroupsInteractor getGroupsInteractor() {
    return ChatGroupsModule_ProvidesGroupsInteractorFactory.providesGroupsInteractor(chatGroupsModule, getNetworkManager());
  }

  private AlertsInteractor getAlertsInteractor() {
    return ChatGroupsModule_ProvidesAlertsInteractorFactory.providesAlertsInteractor(chatGroupsModule, getNetworkManager());
  }

  /**
   * Argument order is settings helper, the chat-groups view from chatGroupsModule, the chat-groups
   * interactor, then a user account interactor. The view is requested from the module each time a
   * presenter is built.
   */
  private ChatGroupsPresenter getChatGroupsPresenter() {
    return ChatGroupsModule_ProvidesChatGroupsPresenterFactory.providesChatGroupsPresenter(chatGroupsModule, getSettingsHelper(), ChatGroupsModule_ProvidesChatGroupsViewFactory.providesChatGroupsView(chatGroupsModule), getChatGroupsInteractor(), getUserAccountInteractor());
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ChatGroupsModule chatGroupsModuleParam,
      final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    // Only the Firebase instance ID and SMS retriever client are held as providers; every other
    // dependency is resolved on demand by the getters above.
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
  }

  @Override
  public void inject(ChatGroupsFragment chatGroupsFragment) {
    // Each public inject delegates to a private injector and discards the returned instance,
    // because injection works by setting fields on the object that was passed in.
    injectChatGroupsFragment(chatGroupsFragment);
  }

  @Override
  public void inject(ChatGroupsTabsFragment chatGroupsTabsFragment) {
    injectChatGroupsTabsFragment(chatGroupsTabsFragment);
  }

  @Override
  public void inject(SettingsGroupsAlertsFragment settingsGroupsAlertsFragment) {
    injectSettingsGroupsAlertsFragment(settingsGroupsAlertsFragment);
  }

  @Override
  public void inject(SettingsGroupsAlertsActivity settingsGroupsAlertsActivity) {
    injectSettingsGroupsAlertsActivity(settingsGroupsAlertsActivity);
  }

  /**
   * Fills the BaseFragment fields first, then ChatGroupsFragment's own fields. getAnalyticsTracker
   * and getUserAccountInteractor are each called twice here, so the base-class and subclass fields
   * receive separate results from the module unless it hands back a shared object.
   */
  private ChatGroupsFragment injectChatGroupsFragment(ChatGroupsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    ChatGroupsFragment_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    ChatGroupsFragment_MembersInjector.injectChatGroupsPresenter(instance, getChatGroupsPresenter());
    ChatGroupsFragment_MembersInjector.injectUserAccountInteractor(instance, getUserAccountInteractor());
    ChatGroupsFragment_MembersInjector.injectMAnalyticsTracker(instance, getAnalyticsTracker());
    return instance;
  }

  /**
   * Uses the same base-class sequence as the chat-groups fragment, followed by a groups interactor
   * and a composite subscription; no presenter is built for this fragment.
   */
  private ChatGroupsTabsFragment injectChatGroupsTabsFragment(ChatGroupsTabsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    ChatGroupsTabsFragment_MembersInjector.injectMGroupsInteractor(instance, getGroupsInteractor());
    ChatGroupsTabsFragment_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    return instance;
  }

  /**
   * After the base-class fields, adds a chat-groups interactor and an alerts interactor, each
   * backed by its own network manager call.
   */
  private SettingsGroupsAlertsFragment injectSettingsGroupsAlertsFragment(
      SettingsGroupsAlertsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    SettingsGroupsAlertsFragment_MembersInjector.injectMChatGroupsInteractor(instance, getChatGroupsInteractor());
    SettingsGroupsAlertsFragment_MembersInjector.injectMAlertsInteractor(instance, getAlertsInteractor());
    SettingsGroupsAlertsFragment_MembersInjector.injectMCompositeSubscription(instance, AlchemyModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(alchemyModule));
    return instance;
  }

  /**
   * Uses BaseActivity's injector, which takes Gson, the general helper and the tenant
   * configuration but no image loader or user account interactor. As a result, injecting the
   * activity never builds a network manager.
   */
  private SettingsGroupsAlertsActivity injectSettingsGroupsAlertsActivity(
      SettingsGroupsAlertsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    return instance;
  }

  /**
   * Collects the three inputs. The setters may be called in any order and may be repeated, in
   * which case the last non-null value is kept.
   */
  public static final class Builder {
    private ChatGroupsModule chatGroupsModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder chatGroupsModule(ChatGroupsModule chatGroupsModule) {
      // checkNotNull throws a NullPointerException on null, so a bad argument fails at the setter
      // rather than at build time.
      this.chatGroupsModule = Preconditions.checkNotNull(chatGroupsModule);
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
     * setter was never called. The checks run in this order: chat-groups module, Alchemy module,
     * then component.
     */
    public ChatGroupsComponent build() {
      Preconditions.checkBuilderRequirement(chatGroupsModule, ChatGroupsModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerChatGroupsComponent(chatGroupsModule, alchemyModule, alchemyComponent);
    }
  }
}
