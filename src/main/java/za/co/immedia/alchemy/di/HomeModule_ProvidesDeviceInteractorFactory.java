/*
 * Supplies DeviceInteractor objects for the graph. Each get() resolves a CompositeSubscription and
 * then a NetworkManager from the stored providers. It passes both to
 * HomeModule.providesDeviceInteractor through the static helper, which null-checks the result.
 * Nothing is resolved in the constructor or in create().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.DeviceInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class HomeModule_ProvidesDeviceInteractorFactory implements Factory<DeviceInteractor> {
  private final HomeModule module;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<NetworkManager> networkManagerProvider;

  public HomeModule_ProvidesDeviceInteractorFactory(HomeModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public DeviceInteractor get() {
    // The providers are asked in parameter order, subscription first. Whether they return shared
    // or new objects depends on their own bindings.
    return providesDeviceInteractor(module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static HomeModule_ProvidesDeviceInteractorFactory create(HomeModule module, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<NetworkManager> networkManagerProvider) {
    return new HomeModule_ProvidesDeviceInteractorFactory(module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /**
   * A null interactor from the module raises a NullPointerException here instead of being
   * returned.
   */
  public static DeviceInteractor providesDeviceInteractor(HomeModule instance, CompositeSubscription compositeSubscription, NetworkManager networkManager) {
    return Preconditions.checkNotNull(instance.providesDeviceInteractor(compositeSubscription, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
