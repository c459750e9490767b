/*
 * Supplies a CompetitionPresenter by resolving the view, interactor, SharedPreferences and Gson
 * from their providers. It passes them to CompetitionModule.providesCompetitionPresenter, which
 * builds a CompetitionPresenterImpl from them. All four providers are read on every get(), and no
 * presenter is kept here. Each call therefore asks the module for a new presenter, which the
 * module creates with new.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.CompetitionInteractor;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionView;

public final class CompetitionModule_ProvidesCompetitionPresenterFactory
    implements Factory<CompetitionPresenter> {
  private final CompetitionModule module;

  private final Provider<CompetitionView> competitionViewProvider;

  /**
   * Resolved again on each get(). This factory never reuses an interactor across presenters
   * itself.
   */
  private final Provider<CompetitionInteractor> competitionInteractorProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public CompetitionModule_ProvidesCompetitionPresenterFactory(
      CompetitionModule module,
      Provider<CompetitionView> competitionViewProvider,
      Provider<CompetitionInteractor> competitionInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.competitionViewProvider = competitionViewProvider;
    this.competitionInteractorProvider = competitionInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CompetitionPresenter get() {
    // Providers are resolved in argument order: view, interactor, preferences, then Gson. A
    // provider that throws stops the call before the module method runs.
    return providesCompetitionPresenter(
        module,
        competitionViewProvider.get(),
        competitionInteractorProvider.get(),
        sharedPreferencesProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the providers without calling any of them,
   * so no dependency is created until get().
   */
  public static CompetitionModule_ProvidesCompetitionPresenterFactory create(
      CompetitionModule module,
      Provider<CompetitionView> competitionViewProvider,
      Provider<CompetitionInteractor> competitionInteractorProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    return new CompetitionModule_ProvidesCompetitionPresenterFactory(
        module,
        competitionViewProvider,
        competitionInteractorProvider,
        sharedPreferencesProvider,
        gsonProvider);
  }

  public static CompetitionPresenter providesCompetitionPresenter(
      CompetitionModule instance,
      CompetitionView competitionView,
      CompetitionInteractor competitionInteractor,
      SharedPreferences sharedPreferences,
      Gson gson) {
    // Module methods here are non-nullable, so a null presenter raises NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.providesCompetitionPresenter(
            competitionView, competitionInteractor, sharedPreferences, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
