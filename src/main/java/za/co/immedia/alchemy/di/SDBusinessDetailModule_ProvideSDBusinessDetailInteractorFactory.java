/*
 * Supplies SDBusinessDetailInteractor objects by calling
 * SDBusinessDetailModule.provideSDBusinessDetailInteractor with dependencies taken from three
 * injected providers. Nothing is cached here, so each get() asks the listener and network-manager
 * providers again. The subscription provider is passed on unresolved, which leaves the interactor
 * to decide when, and how often, it takes a CompositeSubscription.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.details.listeners.SDBusinessDetailInteractorListener;

public final class SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory implements Factory<SDBusinessDetailInteractor> {
  /**
   * Module instance whose provide method builds the interactor; the module owns construction and
   * this class only gathers arguments.
   */
  private final SDBusinessDetailModule module;
  private final Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<NetworkManager> networkManagerProvider;

  public SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory(SDBusinessDetailModule module,
      Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.sdBusinessDetailInteractorListenerProvider = sdBusinessDetailInteractorListenerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * The listener and network manager are resolved now, but compositeSubscriptionProvider is passed
   * as a Provider, not as a value.
   */
  @Override
  public SDBusinessDetailInteractor get() {
    return provideSDBusinessDetailInteractor(module, sdBusinessDetailInteractorListenerProvider.get(), compositeSubscriptionProvider, networkManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so callers can build the factory without naming the
   * constructor.
   */
  public static SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory create(SDBusinessDetailModule module,
      Provider<SDBusinessDetailInteractorListener> sdBusinessDetailInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new SDBusinessDetailModule_ProvideSDBusinessDetailInteractorFactory(module, sdBusinessDetailInteractorListenerProvider, compositeSubscriptionProvider, networkManagerProvider);
  }

  /**
   * Static entry point so a caller holding the arguments can build an interactor without a factory
   * instance; get() routes through it.
   */
  public static SDBusinessDetailInteractor provideSDBusinessDetailInteractor(SDBusinessDetailModule instance, SDBusinessDetailInteractorListener sdBusinessDetailInteractorListener, Provider<CompositeSubscription> compositeSubscriptionProvider, NetworkManager networkManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a null interactor never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideSDBusinessDetailInteractor(sdBusinessDetailInteractorListener, compositeSubscriptionProvider, networkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
