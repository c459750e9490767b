/*
 * Adapts OtpModule.providesDeviceInteractor to Dagger's Factory interface. It stores the module
 * plus providers for a CompositeSubscription and a NetworkManager. Each get call pulls one value
 * from each provider, passes them to the module through the static proxy, and rejects a null
 * result. Construction only stores references, so dependencies are resolved at get time.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class OtpModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {

  private final OtpModule module;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public OtpModule_ProvidesDeviceInteractorFactory(
      OtpModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Resolves the subscription before the network manager to match the module method's parameter
   * order. Nothing is cached here, so each call returns a new interactor.
   */
  @Override
  public DeviceInteractor get() {
    return providesDeviceInteractor(
        module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static OtpModule_ProvidesDeviceInteractorFactory create(
      OtpModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new OtpModule_ProvidesDeviceInteractorFactory(
        module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link OtpModule#providesDeviceInteractor(CompositeSubscription, NetworkManager)}. */
  public static DeviceInteractor providesDeviceInteractor(
      OtpModule instance,
      CompositeSubscription compositeSubscription,
      NetworkManager networkManager) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so get never hands out null.
    return Preconditions.checkNotNull(
        instance.providesDeviceInteractor(compositeSubscription, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
