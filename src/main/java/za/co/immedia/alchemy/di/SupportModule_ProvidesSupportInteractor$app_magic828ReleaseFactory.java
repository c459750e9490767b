/*
 * Supplies SupportInteractor objects by calling
 * SupportModule.providesSupportInteractor$app_magic828Release with a NetworkManager resolved on
 * each get(). The static method of the same name serves both get() and direct callers. It throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.SupportInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory
    implements Factory<SupportInteractor> {
  private final SupportModule module;
  private final Provider<NetworkManager> networkManagerProvider;

  public SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory(
      SupportModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SupportInteractor get() {
    // No caching: every get() resolves the network manager and calls the module again.
    return providesSupportInteractor$app_magic828Release(module, networkManagerProvider.get());
  }

  public static SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory
      create(SupportModule module, Provider<NetworkManager> networkManagerProvider) {
    return new SupportModule_ProvidesSupportInteractor$app_magic828ReleaseFactory(
        module, networkManagerProvider);
  }

  /**
   * Works without a factory instance when a NetworkManager is already at hand.
   */
  public static SupportInteractor providesSupportInteractor$app_magic828Release(
      SupportModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.providesSupportInteractor$app_magic828Release(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
