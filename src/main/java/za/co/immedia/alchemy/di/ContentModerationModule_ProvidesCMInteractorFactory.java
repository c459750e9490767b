/*
 * Supplies a CMInteractor by fetching a NetworkManager from its provider and handing it to
 * ContentModerationModule.providesCMInteractor on each get(). The factory holds only the module
 * and that provider. What the interactor is, and whether it is new on each call, are decided by
 * the module method.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor;

public final class ContentModerationModule_ProvidesCMInteractorFactory
    implements Factory<CMInteractor> {
  private final ContentModerationModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public ContentModerationModule_ProvidesCMInteractorFactory(
      ContentModerationModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CMInteractor get() {
    // The NetworkManager is resolved at call time, not at construction.
    return providesCMInteractor(module, networkManagerProvider.get());
  }

  public static ContentModerationModule_ProvidesCMInteractorFactory create(
      ContentModerationModule module, Provider<NetworkManager> networkManagerProvider) {
    return new ContentModerationModule_ProvidesCMInteractorFactory(module, networkManagerProvider);
  }

  public static CMInteractor providesCMInteractor(
      ContentModerationModule instance, NetworkManager networkManager) {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCMInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
