/*
 * Adapts ProfileModule.providesDeviceInteractor to Dagger's Factory interface, mirroring the OTP
 * version but bound to a ProfileModule. It stores the module with providers for a
 * CompositeSubscription and a NetworkManager. get resolves both, subscription first, and the
 * static proxy calls the module and rejects a null result. Construction only stores references.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ProfileModule_ProvidesDeviceInteractorFactory
    implements Factory<DeviceInteractor> {

  private final ProfileModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ProfileModule_ProvidesDeviceInteractorFactory(
      ProfileModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Resolves dependencies and builds a new interactor on each call; this class keeps no instance.
   */
  @Override
  public DeviceInteractor get() {
    return providesDeviceInteractor(
        module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  /**
   * Static alternative to the constructor with the same three arguments.
   */
  public static ProfileModule_ProvidesDeviceInteractorFactory create(
      ProfileModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ProfileModule_ProvidesDeviceInteractorFactory(
        module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link ProfileModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(
      ProfileModule instance,
      CompositeSubscription compositeSubscription,
      NetworkManager networkManager) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.providesDeviceInteractor(compositeSubscription, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
