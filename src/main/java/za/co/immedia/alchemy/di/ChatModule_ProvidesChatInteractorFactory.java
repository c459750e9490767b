/*
 * Supplies a ChatInteractor by calling ChatModule.providesChatInteractor each time get() runs. It
 * pulls the listener, network manager and media helper from their providers at that moment. The
 * composite-subscription provider is handed through unresolved, so the module decides when and how
 * often to obtain a CompositeSubscription. The factory keeps no instance of its own, so each get()
 * returns whatever the module method produces on that call.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ChatInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.listeners.ChatInteractorListener;
import za.co.immedia.alchemy.utils.MediaHelper;

public final class ChatModule_ProvidesChatInteractorFactory implements Factory<ChatInteractor> {
  private final ChatModule module;

  private final Provider<ChatInteractorListener> chatInteractorListenerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<MediaHelper> mediaHelperProvider;

  public ChatModule_ProvidesChatInteractorFactory(
      ChatModule module,
      Provider<ChatInteractorListener> chatInteractorListenerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<MediaHelper> mediaHelperProvider) {
    this.module = module;
    this.chatInteractorListenerProvider = chatInteractorListenerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mediaHelperProvider = mediaHelperProvider;
  }

  @Override
  public ChatInteractor get() {
    // Listener, network manager and media helper are resolved here on every call.
    // compositeSubscriptionProvider is passed as the Provider itself rather than through get().
    return providesChatInteractor(
        module,
        chatInteractorListenerProvider.get(),
        networkManagerProvider.get(),
        compositeSubscriptionProvider,
        mediaHelperProvider.get());
  }

  /**
   * Static alternative to the constructor that wraps the same module and providers without
   * resolving any of them.
   */
  public static ChatModule_ProvidesChatInteractorFactory create(
      ChatModule module,
      Provider<ChatInteractorListener> chatInteractorListenerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<MediaHelper> mediaHelperProvider) {
    return new ChatModule_ProvidesChatInteractorFactory(
        module,
        chatInteractorListenerProvider,
        networkManagerProvider,
        compositeSubscriptionProvider,
        mediaHelperProvider);
  }

  public static ChatInteractor providesChatInteractor(
      ChatModule instance,
      ChatInteractorListener chatInteractorListener,
      NetworkManager networkManager,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      MediaHelper mediaHelper) {
    // A null from the module method becomes a NullPointerException carrying this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        instance.providesChatInteractor(
            chatInteractorListener, networkManager, compositeSubscriptionProvider, mediaHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
