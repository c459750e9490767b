/*
 * Supplies VideosInteractor by resolving the network manager and calling
 * VideosModule.providesVideosInteractor, which builds a new VideosInteractorImpl on each call. The
 * static providesVideosInteractor rejects a null result with a NullPointerException.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.VideosInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class VideosModule_ProvidesVideosInteractorFactory implements Factory<VideosInteractor> {
  private final VideosModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public VideosModule_ProvidesVideosInteractorFactory(
      VideosModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Resolves the network manager on every call, so each request yields a new interactor.
   */
  @Override
  public VideosInteractor get() {
    return providesVideosInteractor(module, networkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static VideosModule_ProvidesVideosInteractorFactory create(
      VideosModule module, Provider<NetworkManager> networkManagerProvider) {
    return new VideosModule_ProvidesVideosInteractorFactory(module, networkManagerProvider);
  }

  /**
   * Static build path used by get(); callers with a module and network manager can use it without
   * a factory instance.
   */
  public static VideosInteractor providesVideosInteractor(
      VideosModule instance, NetworkManager networkManager) {
    return Preconditions.checkNotNull(
        instance.providesVideosInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
