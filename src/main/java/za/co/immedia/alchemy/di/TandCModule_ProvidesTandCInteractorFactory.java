/*
 * Builds a TandCInteractor by taking a NetworkManager from its provider, passing it to
 * TandCModule's provider method and refusing null. The instance returned by create and the static
 * method share that path, so a caller that already holds a NetworkManager can skip the provider.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCInteractor;

public final class TandCModule_ProvidesTandCInteractorFactory implements Factory<TandCInteractor> {
  private final TandCModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public TandCModule_ProvidesTandCInteractorFactory(
      TandCModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public TandCInteractor get() {
    // The NetworkManager provider is asked afresh on each get, before the module call, so its own
    // scoping decides whether the same manager is reused.
    return providesTandCInteractor(module, networkManagerProvider.get());
  }

  public static TandCModule_ProvidesTandCInteractorFactory create(
      TandCModule module, Provider<NetworkManager> networkManagerProvider) {
    return new TandCModule_ProvidesTandCInteractorFactory(module, networkManagerProvider);
  }

  public static TandCInteractor providesTandCInteractor(
      TandCModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(
        instance.providesTandCInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
