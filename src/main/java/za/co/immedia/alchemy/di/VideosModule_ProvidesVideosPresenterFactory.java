/*
 * Assembles a VideosPresenter from four collaborators: VideosView, VideosInteractor,
 * UserAccountInteractor and SettingsHelper. On each get the four providers are asked in that order
 * and their results passed to VideosModule's provider method via the static
 * providesVideosPresenter. That method throws a NullPointerException with the shown message when
 * the module returns null. The factory keeps no presenter, so any reuse depends on the module or
 * on the providers' own scoping.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.VideosInteractor;
import za.co.immedia.alchemy.ui.video.interfaces.VideosPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideosView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class VideosModule_ProvidesVideosPresenterFactory implements Factory<VideosPresenter> {
  private final VideosModule module;

  private final Provider<VideosView> videosViewProvider;

  private final Provider<VideosInteractor> videosInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * SettingsHelper is resolved on each get like the others, so a provider that returns a shared
   * helper gives every presenter built here the same instance.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;

  public VideosModule_ProvidesVideosPresenterFactory(
      VideosModule module,
      Provider<VideosView> videosViewProvider,
      Provider<VideosInteractor> videosInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.videosViewProvider = videosViewProvider;
    this.videosInteractorProvider = videosInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  @Override
  public VideosPresenter get() {
    // Each of the four providers is called exactly once per get, in argument order, before the
    // module method runs.
    return providesVideosPresenter(
        module,
        videosViewProvider.get(),
        videosInteractorProvider.get(),
        userAccountInteractorProvider.get(),
        settingsHelperProvider.get());
  }

  public static VideosModule_ProvidesVideosPresenterFactory create(
      VideosModule module,
      Provider<VideosView> videosViewProvider,
      Provider<VideosInteractor> videosInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> settingsHelperProvider) {
    return new VideosModule_ProvidesVideosPresenterFactory(
        module,
        videosViewProvider,
        videosInteractorProvider,
        userAccountInteractorProvider,
        settingsHelperProvider);
  }

  /**
   * Lets the same construction and null check run with values already in hand, just as get does
   * after resolving its providers.
   */
  public static VideosPresenter providesVideosPresenter(
      VideosModule instance,
      VideosView videosView,
      VideosInteractor videosInteractor,
      UserAccountInteractor userAccountInteractor,
      SettingsHelper settingsHelper) {
    return Preconditions.checkNotNull(
        instance.providesVideosPresenter(
            videosView, videosInteractor, userAccountInteractor, settingsHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
