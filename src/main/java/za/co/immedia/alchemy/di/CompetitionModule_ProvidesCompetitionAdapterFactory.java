/*
 * Supplies a CompetitionsAdapter by calling CompetitionModule.providesCompetitionAdapter on each
 * get(). It needs no providers because the module already holds the tracker and resource helper
 * the adapter uses.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.CompetitionsAdapter;

public final class CompetitionModule_ProvidesCompetitionAdapterFactory
    implements Factory<CompetitionsAdapter> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionAdapterFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionsAdapter get() {
    return providesCompetitionAdapter(module);
  }

  public static CompetitionModule_ProvidesCompetitionAdapterFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionAdapterFactory(module);
  }

  public static CompetitionsAdapter providesCompetitionAdapter(CompetitionModule instance) {
    // Turns a null adapter from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCompetitionAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
