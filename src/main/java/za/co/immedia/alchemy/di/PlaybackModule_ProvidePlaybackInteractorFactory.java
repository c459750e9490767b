/*
 * Adapts PlaybackModule.providePlaybackInteractor to Dagger's Factory interface. It keeps the
 * module and providers for a NetworkManager and a CompositeSubscription. get resolves both,
 * network manager first. The static proxy then passes them to the module and throws if it returns
 * null.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class PlaybackModule_ProvidePlaybackInteractorFactory
    implements Factory<PlaybackInteractor> {

  private final PlaybackModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public PlaybackModule_ProvidePlaybackInteractorFactory(
      PlaybackModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Argument order is network manager then subscription, the reverse of the device interactor
   * factories, because it must follow this module method's signature.
   */
  @Override
  public PlaybackInteractor get() {
    return providePlaybackInteractor(
        module, networkManagerProvider.get(), compositeSubscriptionProvider.get());
  }

  public static PlaybackModule_ProvidePlaybackInteractorFactory create(
      PlaybackModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Static alternative to the constructor taking the same three arguments.
    return new PlaybackModule_ProvidePlaybackInteractorFactory(
        module, networkManagerProvider, compositeSubscriptionProvider);
  }

  /**
   * Proxies {@link PlaybackModule#providePlaybackInteractor(NetworkManager, CompositeSubscription)}.
   */
  public static PlaybackInteractor providePlaybackInteractor(
      PlaybackModule instance,
      NetworkManager networkManager,
      CompositeSubscription compositeSubscription) {
    // NullPointerException with this message replaces a null result from the module.
    return Preconditions.checkNotNull(
        instance.providePlaybackInteractor(networkManager, compositeSubscription),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
