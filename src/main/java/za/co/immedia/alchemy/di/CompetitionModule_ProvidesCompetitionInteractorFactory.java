/*
 * Supplies a CompetitionInteractor by resolving a NetworkManager from its provider and passing it
 * to CompetitionModule.providesCompetitionInteractor, which builds a CompetitionInteractorImpl
 * around it. Neither this factory nor that module method keeps an instance, so each get() yields a
 * new interactor.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class CompetitionModule_ProvidesCompetitionInteractorFactory
    implements Factory<CompetitionInteractor> {
  private final CompetitionModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  public CompetitionModule_ProvidesCompetitionInteractorFactory(
      CompetitionModule module, Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public CompetitionInteractor get() {
    // The NetworkManager is fetched per call, so each interactor gets whatever that provider
    // returns at that moment.
    return providesCompetitionInteractor(module, networkManagerProvider.get());
  }

  public static CompetitionModule_ProvidesCompetitionInteractorFactory create(
      CompetitionModule module, Provider<NetworkManager> networkManagerProvider) {
    return new CompetitionModule_ProvidesCompetitionInteractorFactory(
        module, networkManagerProvider);
  }

  public static CompetitionInteractor providesCompetitionInteractor(
      CompetitionModule instance, NetworkManager networkManager) {
    // A null result is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesCompetitionInteractor(networkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
