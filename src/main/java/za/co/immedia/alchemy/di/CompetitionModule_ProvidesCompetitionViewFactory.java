/*
 * Supplies the CompetitionView held by a CompetitionModule, returning that same stored object on
 * every get() rather than creating one.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

public final class CompetitionModule_ProvidesCompetitionViewFactory
    implements Factory<CompetitionView> {
  private final CompetitionModule module;

  public CompetitionModule_ProvidesCompetitionViewFactory(CompetitionModule module) {
    this.module = module;
  }

  @Override
  public CompetitionView get() {
    return providesCompetitionView(module);
  }

  /**
   * Equivalent to the constructor. It takes only the module because the view binding has no
   * further dependencies.
   */
  public static CompetitionModule_ProvidesCompetitionViewFactory create(CompetitionModule module) {
    return new CompetitionModule_ProvidesCompetitionViewFactory(module);
  }

  public static CompetitionView providesCompetitionView(CompetitionModule instance) {
    // If the module was built with a null view, get() throws NullPointerException here.
    return Preconditions.checkNotNull(
        instance.providesCompetitionView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
