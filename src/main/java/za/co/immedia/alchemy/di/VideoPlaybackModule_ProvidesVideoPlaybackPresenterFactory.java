/*
 * Builds a VideoPlaybackPresenter by resolving a VideoPlaybackView and a VideoPlaybackInteractor
 * from their providers, then passing both to VideoPlaybackModule's provider method. The static
 * providesVideoPlaybackPresenter holds the call and the null check, and get only adds the provider
 * lookups. Either entry point therefore gives the same result for the same inputs.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.VideoPlaybackInteractor;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideoPlaybackView;

public final class VideoPlaybackModule_ProvidesVideoPlaybackPresenterFactory
    implements Factory<VideoPlaybackPresenter> {
  private final VideoPlaybackModule module;

  /**
   * Held as a Provider rather than a value, so the view is resolved at each get and not when the
   * factory is constructed.
   */
  private final Provider<VideoPlaybackView> videoPlaybackViewProvider;

  private final Provider<VideoPlaybackInteractor> videoPlaybackInteractorProvider;

  public VideoPlaybackModule_ProvidesVideoPlaybackPresenterFactory(
      VideoPlaybackModule module,
      Provider<VideoPlaybackView> videoPlaybackViewProvider,
      Provider<VideoPlaybackInteractor> videoPlaybackInteractorProvider) {
    this.module = module;
    this.videoPlaybackViewProvider = videoPlaybackViewProvider;
    this.videoPlaybackInteractorProvider = videoPlaybackInteractorProvider;
  }

  @Override
  public VideoPlaybackPresenter get() {
    return providesVideoPlaybackPresenter(
        module, videoPlaybackViewProvider.get(), videoPlaybackInteractorProvider.get());
  }

  /**
   * Stores the module and both providers without calling them, so no view or interactor is created
   * until get runs.
   */
  public static VideoPlaybackModule_ProvidesVideoPlaybackPresenterFactory create(
      VideoPlaybackModule module,
      Provider<VideoPlaybackView> videoPlaybackViewProvider,
      Provider<VideoPlaybackInteractor> videoPlaybackInteractorProvider) {
    return new VideoPlaybackModule_ProvidesVideoPlaybackPresenterFactory(
        module, videoPlaybackViewProvider, videoPlaybackInteractorProvider);
  }

  public static VideoPlaybackPresenter providesVideoPlaybackPresenter(
      VideoPlaybackModule instance,
      VideoPlaybackView videoPlaybackView,
      VideoPlaybackInteractor videoPlaybackInteractor) {
    // Throws a NullPointerException with the shown message if the module returns null, so callers
    // of get never receive a null presenter.
    return Preconditions.checkNotNull(
        instance.providesVideoPlaybackPresenter(videoPlaybackView, videoPlaybackInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
