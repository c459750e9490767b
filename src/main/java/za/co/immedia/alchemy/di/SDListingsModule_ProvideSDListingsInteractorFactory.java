/*
 * Supplies SDListingsInteractor objects through SDListingsModule.provideSDListingsInteractor. On
 * each get() the listener and NetworkManager providers are resolved at once. The
 * CompositeSubscription provider is forwarded as it is, so the module controls when, and how many
 * times, it asks for one. The constructor and the static create build the factory the same way.
 * The static provideSDListingsInteractor is the one path to the module for both get() and direct
 * callers, and a null from the module ends in a NullPointerException with a fixed message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.SDListingsInteractor;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsInteractorListener;

public final class SDListingsModule_ProvideSDListingsInteractorFactory
    implements Factory<SDListingsInteractor> {
  private final SDListingsModule module;
  private final Provider<SDListingsInteractorListener> sdListingsInteractorListenerProvider;
  /**
   * Never resolved here, only forwarded to the module.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<NetworkManager> networkManagerProvider;

  public SDListingsModule_ProvideSDListingsInteractorFactory(
      SDListingsModule module,
      Provider<SDListingsInteractorListener> sdListingsInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.sdListingsInteractorListenerProvider = sdListingsInteractorListenerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SDListingsInteractor get() {
    // Arguments follow the module method's order: listener, subscription provider, network
    // manager. Every get() makes a fresh module call.
    return provideSDListingsInteractor(
        module,
        sdListingsInteractorListenerProvider.get(),
        compositeSubscriptionProvider,
        networkManagerProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsInteractorFactory create(
      SDListingsModule module,
      Provider<SDListingsInteractorListener> sdListingsInteractorListenerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new SDListingsModule_ProvideSDListingsInteractorFactory(
        module, sdListingsInteractorListenerProvider, compositeSubscriptionProvider, networkManagerProvider);
  }

      /**
       * Rejects a null interactor from the module here instead of letting it pass to the caller.
       */
      public static SDListingsInteractor provideSDListingsInteractor(
                                                                                         SDListingsModule instance, SDListingsInteractorListener sdListingsInteractorListener,
                                                                                         Provider<CompositeSubscription> compositeSubscriptionProvider,
                                                                                         NetworkManager networkManager) {
    return Preconditions.checkNotNull(
        instance.provideSDListingsInteractor(sdListingsInteractorListener, compositeSubscriptionProvider, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
