/*
 * Builds SDBusinessDetailPresenterImpl through
 * SDBusinessDetailModule.provideSDBusinessDetailPresenterImpl from five injected providers. Four
 * of them (analytics, Gson, settings, resources) are resolved on each get(), while the interactor
 * provider is handed over unresolved. That matters because the interactor needs a listener and the
 * listener factory needs this presenter, so fetching the interactor while the presenter is being
 * built would need the presenter again.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.SDBusinessDetailInteractor;
import za.co.immedia.alchemy.ui.services.details.SDBusinessDetailPresenterImpl;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory implements Factory<SDBusinessDetailPresenterImpl> {
  private final SDBusinessDetailModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Kept as a Provider and forwarded as one, so the interactor is only created once the presenter
   * exists.
   */
  private final Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;

  public SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory(SDBusinessDetailModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sdBusinessDetailInteractorProvider = sdBusinessDetailInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Order of resolution follows the argument list; the interactor is left for the presenter to
   * fetch later, which keeps the presenter, listener and interactor out of a construction loop.
   */
  @Override
  public SDBusinessDetailPresenterImpl get() {
    return provideSDBusinessDetailPresenterImpl(module, analyticsTrackerProvider.get(), sdBusinessDetailInteractorProvider, gsonProvider.get(), settingsHelperProvider.get(), resourceHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor taking the same six arguments.
   */
  public static SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory create(SDBusinessDetailModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    return new SDBusinessDetailModule_ProvideSDBusinessDetailPresenterImplFactory(module, analyticsTrackerProvider, sdBusinessDetailInteractorProvider, gsonProvider, settingsHelperProvider, resourceHelperProvider);
  }

  /**
   * Static build path with the same signature get() uses; the Provider parameter shows the
   * presenter receives a source of interactors, not one interactor.
   */
  public static SDBusinessDetailPresenterImpl provideSDBusinessDetailPresenterImpl(SDBusinessDetailModule instance, AnalyticsTracker analyticsTracker, Provider<SDBusinessDetailInteractor> sdBusinessDetailInteractorProvider, Gson gson, SettingsHelper settingsHelper, ResourceHelper resourceHelper) {
    // A null presenter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSDBusinessDetailPresenterImpl(analyticsTracker, sdBusinessDetailInteractorProvider, gson, settingsHelper, resourceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
