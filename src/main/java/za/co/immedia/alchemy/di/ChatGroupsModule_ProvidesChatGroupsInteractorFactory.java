/*
 * Supplies a ChatGroupsInteractor by fetching a NetworkManager on each get() and passing it to
 * ChatGroupsModule.providesChatGroupsInteractor, which wraps it in a new ChatGroupsInteractorImpl.
 * A null result is rejected.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ChatGroupsModule_ProvidesChatGroupsInteractorFactory implements Factory<ChatGroupsInteractor> {
  private final ChatGroupsModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public ChatGroupsModule_ProvidesChatGroupsInteractorFactory(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ChatGroupsInteractor get() {
    // Each call resolves the NetworkManager again and returns a separate ChatGroupsInteractorImpl,
    // because nothing is cached here or in the module method.
    return providesChatGroupsInteractor(module, networkManagerProvider.get());
  }

  public static ChatGroupsModule_ProvidesChatGroupsInteractorFactory create(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ChatGroupsModule_ProvidesChatGroupsInteractorFactory(module, networkManagerProvider);
  }

  public static ChatGroupsInteractor providesChatGroupsInteractor(ChatGroupsModule instance, NetworkManager networkManager) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesChatGroupsInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
