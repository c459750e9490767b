/*
 * Supplies ProfileInteractor objects for the profile screen. The constructor and create() only
 * store the module and two providers. Each get() resolves a CompositeSubscription and then a
 * NetworkManager. It hands them to ProfileModule.providesProfileInteractor through the static
 * helper, which null-checks the result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ProfileInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class ProfileModule_ProvidesProfileInteractorFactory
    implements Factory<ProfileInteractor> {

  private final ProfileModule module;

  /**
   * Called once per get(). The binding behind it decides whether interactors share one
   * subscription container.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ProfileModule_ProvidesProfileInteractorFactory(
      ProfileModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Both dependencies are resolved before the module method runs, so a failing provider stops
    // the interactor from being built.
    return providesProfileInteractor(
        module, compositeSubscriptionProvider.get(), networkManagerProvider.get());
  }

  public static ProfileModule_ProvidesProfileInteractorFactory create(
      ProfileModule module,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ProfileModule_ProvidesProfileInteractorFactory(
        module, compositeSubscriptionProvider, networkManagerProvider);
  }

  /** Proxies {@link ProfileModule#providesProfileInteractor(CompositeSubscription, NetworkManager)}. */
  public static ProfileInteractor providesProfileInteractor(
      ProfileModule instance,
      CompositeSubscription compositeSubscription,
      NetworkManager networkManager) {
    // A null from the module raises a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        instance.providesProfileInteractor(compositeSubscription, networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
