/*
 * Supplies a GroupsInteractor by fetching a NetworkManager on each get() and passing it to
 * ChatGroupsModule.providesGroupsInteractor, which wraps it in a new GroupsInteractorImpl. A null
 * result is rejected.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ChatGroupsModule_ProvidesGroupsInteractorFactory implements Factory<GroupsInteractor> {
  private final ChatGroupsModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public ChatGroupsModule_ProvidesGroupsInteractorFactory(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public GroupsInteractor get() {
    // The NetworkManager is resolved on every call, and each call returns a separate
    // GroupsInteractorImpl.
    return providesGroupsInteractor(module, networkManagerProvider.get());
  }

  public static ChatGroupsModule_ProvidesGroupsInteractorFactory create(ChatGroupsModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ChatGroupsModule_ProvidesGroupsInteractorFactory(module, networkManagerProvider);
  }

  public static GroupsInteractor providesGroupsInteractor(ChatGroupsModule instance, NetworkManager networkManager) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGroupsInteractor(networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
