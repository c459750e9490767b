/*
 * Exposes PlaybackModule.providePlaybackView as a Dagger Factory of PlaybackView. get calls the
 * module each time, and the proxy turns a null view into a NullPointerException carrying the
 * message below.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackView;

public final class PlaybackModule_ProvidePlaybackViewFactory implements Factory<PlaybackView> {

  private final PlaybackModule module;

  public PlaybackModule_ProvidePlaybackViewFactory(PlaybackModule module) {
    this.module = module;
  }

  @Override
  public PlaybackView get() {
    return providePlaybackView(module);
  }

  public static PlaybackModule_ProvidePlaybackViewFactory create(PlaybackModule module) {
    return new PlaybackModule_ProvidePlaybackViewFactory(module);
  }

  /** Proxies {@link PlaybackModule#providePlaybackView()}. */
  public static PlaybackView providePlaybackView(PlaybackModule instance) {
    return Preconditions.checkNotNull(
        instance.providePlaybackView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
