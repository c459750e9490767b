/*
 * Implements ChatComponent, filling the fields of the chat information and chat message fragments
 * from ChatModule and AlchemyModule. Most values come from private getters that rebuild their
 * chain on each call. The chat presenter implementation is wrapped in DoubleCheck, so one
 * ChatPresenterImpl serves the whole component. initialize links that presenter and the chat
 * interactor in a cycle that Providers break: the presenter takes an interactor Provider, and the
 * interactor's listener reads the memoized presenter.
 */
package za.co.immedia.alchemy.di.interfaces;

import android.content.Context;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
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
import za.co.immedia.alchemy.di.ChatModule;
import za.co.immedia.alchemy.di.ChatModule_ProvidesChatInteractorFactory;
import za.co.immedia.alchemy.di.ChatModule_ProvidesChatPresenterFactory;
import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.network.interfaces.AlchemyAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;
import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;
import za.co.immedia.alchemy.network.interfaces.FabrikStoreGateway;
import za.co.immedia.alchemy.network.interfaces.TokenApi;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.information.ChatInformationFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment;
import za.co.immedia.alchemy.ui.chat.information.ChatMessageFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DaggerChatComponent implements ChatComponent {
  private final ChatModule chatModule;

  private final AlchemyModule alchemyModule;

  private Provider<FirebaseInstanceId> provideFirebaseInstanceIdProvider;

  private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  /**
   * Providers built from lambdas or method references in initialize call their getter or
   * constructor on every get. Only the presenter one is wrapped in DoubleCheck, which keeps its
   * first result.
   */
  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<MediaHelper> mediaHelperProvider;

  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  /**
   * Holds this component's single ChatPresenterImpl once first requested, and both the chat
   * presenter and the interactor listener read it.
   */
  private Provider<ChatPresenterImpl> providesChatPresenterImplProvider;

  /**
   * Each get creates a new listener around the same memoized presenter.
   */
  private Provider<ChatInteractorListener> providesChatInteractorListenerProvider;

  private Provider<ChatInteractor> providesChatInteractorProvider;

  private DaggerChatComponent(ChatModule chatModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.chatModule = chatModuleParam;
    this.alchemyModule = alchemyModuleParam;
    initialize(chatModuleParam, alchemyModuleParam, alchemyComponentParam);
  }

  /**
   * The only way to obtain a component, since the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Called on every request with a fresh url helper, and each getUserAccountInteractor call
   * reaches it once more through the token API.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Goes straight to the module instead of a factory's static method, so this component applies
    // no non-null check to the result.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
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

  private NetworkManager getNetworkManager() {
    // Builds a full network manager from five freshly made gateways per call, and
    // provideNetworkManagerProvider repeats this on each get.
    return AlchemyModule_ProvideNetworkManagerFactory.provideNetworkManager(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getFabrikStoreGateway(), getAlchemyGateway(), getTokenApi(), getAlchemyAuthorizedGateway(), getAlchemyStaticGateway());
  }

  private FirebaseNetworkManager getFirebaseNetworkManager() {
    // Passes the Firebase instance id and SMS retriever client as Providers set in initialize, so
    // calling this before initialize would pass nulls.
    return AlchemyModule_ProvideFirebaseNetworkManagerFactory.provideFirebaseNetworkManager(alchemyModule, provideFirebaseInstanceIdProvider, provideSmsRetrieverClientProvider);
  }

  private UserAccountInteractor getUserAccountInteractor() {
    // Each call rebuilds the network manager, settings helper and Firebase network manager. A
    // ChatMessageFragment injection calls it once for the base field, and once more inside the
    // presenter when that presenter is being created.
    return AlchemyModule_ProvideUserAccountInteractorFactory.provideUserAccountInteractor(alchemyModule, getNetworkManager(), getSettingsHelper(), getFirebaseNetworkManager());
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  /**
   * Supplies the application context on which the chat presenter, FileHelper, DateFormatHelper and
   * MediaHelper are all built.
   */
  private Context getContext() {
    return AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule);
  }

  /**
   * Runs once per component, since only the DoubleCheck provider calls it. It asks the module for
   * the chat view and passes the interactor and analytics tracker as Providers. The interactor
   * Provider must not be resolved while this runs, because its listener would call back into the
   * DoubleCheck before any presenter is stored.
   */
  private ChatPresenterImpl getChatPresenterImpl() {
    return chatModule.providesChatPresenterImpl(chatModule.providesChatView(), providesChatInteractorProvider,
        getUserAccountInteractor(), getSettingsHelper(), getContext(), new FileHelper(getContext()),
        new DateFormatHelper(getContext()), getResourceHelper(), provideAnalyticsTrackerProvider);
  }

  private ChatPresenter getChatPresenter() {
    // Each ChatMessageFragment gets a ChatPresenter derived from the same ChatPresenterImpl,
    // because the impl comes from the memoized provider.
    return ChatModule_ProvidesChatPresenterFactory.providesChatPresenter(chatModule, providesChatPresenterImplProvider.get());
  }

  /**
   * The presenter provider may be assigned before the interactor provider because the lambdas read
   * fields only when get is called, not when they are created. The listener lambda captures
   * chatModuleParam, the same module stored in chatModule.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ChatModule chatModuleParam, final AlchemyModule alchemyModuleParam,
      final AlchemyComponent alchemyComponentParam) {
    this.provideFirebaseInstanceIdProvider = AlchemyModule_ProvideFirebaseInstanceIdFactory.create(alchemyModuleParam);
    this.provideSmsRetrieverClientProvider = AlchemyModule_ProvideSmsRetrieverClientFactory.create(alchemyModuleParam);
    this.provideCompositeSubscriptionProvider = AlchemyModule_ProvideCompositeSubscriptionFactory.create(alchemyModuleParam);
    this.provideNetworkManagerProvider = this::getNetworkManager;
    // Each get yields a new MediaHelper, so the fragment's MediaHelper and any the interactor
    // obtains are separate objects.
    this.mediaHelperProvider = () -> new MediaHelper(getContext());
    this.provideAnalyticsTrackerProvider = this::getAnalyticsTracker;
    // The cast tells DoubleCheck.provider which Provider type the method reference implements.
    this.providesChatPresenterImplProvider = DoubleCheck.provider((Provider<ChatPresenterImpl>) this::getChatPresenterImpl);
    this.providesChatInteractorListenerProvider =
        () -> chatModuleParam.providesChatInteractorListener(providesChatPresenterImplProvider.get());
    // The interactor factory receives four Providers, so the listener, network manager,
    // subscription and media helper are only requested through them rather than built here.
    this.providesChatInteractorProvider = ChatModule_ProvidesChatInteractorFactory.create(chatModuleParam,
        providesChatInteractorListenerProvider, provideNetworkManagerProvider, provideCompositeSubscriptionProvider,
        mediaHelperProvider);
  }

  /**
   * For ChatInformationFragment this component sets only the BaseFragment fields, through the
   * generic injector.
   */
  @Override
  public void inject(ChatInformationFragment chatInformationFragment) {
    injectBaseFragment(chatInformationFragment);
  }

  @Override
  public void inject(ChatMessageFragment chatMessageFragment) {
    injectChatMessageFragment(chatMessageFragment);
  }

  /**
   * Generic over BaseFragment so both fragment types share the same seven base field injections.
   */
  private <T extends BaseFragment> T injectBaseFragment(T instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, getResourceHelper());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, getTenantConfigurationHelper());
    BaseFragment_MembersInjector.injectImageLoader(instance, AlchemyModule_ProvideImageLoaderFactory.provideImageLoader(alchemyModule));
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, getUserAccountInteractor());
    BaseFragment_MembersInjector.injectGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseFragment_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    return instance;
  }

  /**
   * Base fields are set first, then the chat-specific ones. The MediaHelper comes from a new
   * provider call, and the FileHelper is constructed here, separate from the one given to the
   * presenter.
   */
  private ChatMessageFragment injectChatMessageFragment(ChatMessageFragment instance) {
    injectBaseFragment(instance);
    // This is the same subscription provider handed to the chat interactor factory; whether both
    // see one object depends on the module.
    ChatMessageFragment_MembersInjector.injectMCompositeSubscription(instance, provideCompositeSubscriptionProvider.get());
    // On the first ChatMessageFragment this also triggers creation of the shared
    // ChatPresenterImpl, and later fragments reuse it.
    ChatMessageFragment_MembersInjector.injectMChatPresenter(instance, getChatPresenter());
    ChatMessageFragment_MembersInjector.injectMediaHelper(instance, mediaHelperProvider.get());
    ChatMessageFragment_MembersInjector.injectFileHelper(instance, new FileHelper(getContext()));
    ChatMessageFragment_MembersInjector.injectMSettingsHelper(instance, getSettingsHelper());
    return instance;
  }

  public static final class Builder {
    private ChatModule chatModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder chatModule(ChatModule chatModule) {
      this.chatModule = Preconditions.checkNotNull(chatModule);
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
     * Build requires all three parts and throws IllegalStateException naming the first one unset;
     * setters have already rejected null with NullPointerException.
     */
    public ChatComponent build() {
      Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerChatComponent(chatModule, alchemyModule, alchemyComponent);
    }
  }
}
