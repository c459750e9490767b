/*
 * Adapts PlaybackModule.providePlaybackPresenter to Dagger's Factory interface. It holds providers
 * for the PlaybackView and the PlaybackInteractor and resolves both on each get call. It hands
 * them to the module through the static proxy, which turns a null result into a
 * NullPointerException.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.PlaybackInteractor;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

public final class PlaybackModule_ProvidePlaybackPresenterFactory
    implements Factory<PlaybackPresenter> {

  private final PlaybackModule module;

  private final Provider<PlaybackView> playbackViewProvider;

  private final Provider<PlaybackInteractor> playbackInteractorProvider;

  public PlaybackModule_ProvidePlaybackPresenterFactory(
      PlaybackModule module,
      Provider<PlaybackView> playbackViewProvider,
      Provider<PlaybackInteractor> playbackInteractorProvider) {
    this.module = module;
    this.playbackViewProvider = playbackViewProvider;
    this.playbackInteractorProvider = playbackInteractorProvider;
  }

  /**
   * The interactor is fetched through its own provider on every call, so each new presenter may
   * get a new interactor unless that provider caches.
   */
  @Override
  public PlaybackPresenter get() {
    return providePlaybackPresenter(
        module, playbackViewProvider.get(), playbackInteractorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same arguments.
   */
  public static PlaybackModule_ProvidePlaybackPresenterFactory create(
      PlaybackModule module,
      Provider<PlaybackView> playbackViewProvider,
      Provider<PlaybackInteractor> playbackInteractorProvider) {
    return new PlaybackModule_ProvidePlaybackPresenterFactory(
        module, playbackViewProvider, playbackInteractorProvider);
  }

  /** Proxies {@link PlaybackModule#providePlaybackPresenter(PlaybackView, PlaybackInteractor)}. */
  public static PlaybackPresenter providePlaybackPresenter(
      PlaybackModule instance, PlaybackView playbackView, PlaybackInteractor playbackInteractor) {
    return Preconditions.checkNotNull(
        instance.providePlaybackPresenter(playbackView, playbackInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
