/*
 * Supplies a ChatPresenter by fetching a ChatPresenterImpl from its provider and passing it
 * through ChatModule.providesChatPresenter, which decides how the implementation is exposed as the
 * interface.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.chat.ChatPresenterImpl;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;

public final class ChatModule_ProvidesChatPresenterFactory implements Factory<ChatPresenter> {
  private final ChatModule module;

  private final Provider<ChatPresenterImpl> chatPresenterImplProvider;

  public ChatModule_ProvidesChatPresenterFactory(
      ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
    this.module = module;
    this.chatPresenterImplProvider = chatPresenterImplProvider;
  }

  @Override
  public ChatPresenter get() {
    // The impl provider is asked again on each get(). Whether that yields one shared
    // ChatPresenterImpl or a fresh one depends on that provider, not on this class.
    return providesChatPresenter(module, chatPresenterImplProvider.get());
  }

  public static ChatModule_ProvidesChatPresenterFactory create(
      ChatModule module, Provider<ChatPresenterImpl> chatPresenterImplProvider) {
    return new ChatModule_ProvidesChatPresenterFactory(module, chatPresenterImplProvider);
  }

  public static ChatPresenter providesChatPresenter(
      ChatModule instance, ChatPresenterImpl chatPresenterImpl) {
    // A null from the module throws NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(
        instance.providesChatPresenter(chatPresenterImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
