/*
 * Adapts the module's interactor method to a Factory. On each get, the network manager is resolved
 * to a value, while the subscription provider is handed over as is. The static proxy calls the
 * module and rejects a null interactor. Because the module reads its stored presenters during that
 * call, the time at which get runs decides which presenters the interactor receives.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;

public final class AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory implements Factory<GlobalLabsInteractor> {
  private final AlchemyGloballabsModule module;
  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory(AlchemyGloballabsModule module, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.module = module;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public GlobalLabsInteractor get() {
    // Only the network manager is resolved here. The CompositeSubscription provider is passed
    // unresolved, so the interactor decides when, and how often, to obtain subscriptions.
    return providesGlobalLabsInteractor(module, globalLabsNetworkManagerProvider.get(), compositeSubscriptionProvider);
  }

  public static AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory create(AlchemyGloballabsModule module, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new AlchemyGloballabsModule_ProvidesGlobalLabsInteractorFactory(module, globalLabsNetworkManagerProvider, compositeSubscriptionProvider);
  }

  public static GlobalLabsInteractor providesGlobalLabsInteractor(AlchemyGloballabsModule instance, GlobalLabsNetworkManager globalLabsNetworkManager, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    // Throws NullPointerException with this message if the module returns a null interactor;
    // otherwise the value passes through unchanged.
    return Preconditions.checkNotNull(instance.providesGlobalLabsInteractor(globalLabsNetworkManager, compositeSubscriptionProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
