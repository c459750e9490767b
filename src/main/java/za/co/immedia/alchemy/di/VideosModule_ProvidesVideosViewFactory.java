/*
 * Adapts VideosModule's providesVideosView method to Dagger's Factory interface, so a component
 * can get a VideosView either from a Factory instance or from the static call.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.video.interfaces.VideosView;

public final class VideosModule_ProvidesVideosViewFactory implements Factory<VideosView> {
  private final VideosModule module;

  public VideosModule_ProvidesVideosViewFactory(VideosModule module) {
    this.module = module;
  }

  @Override
  public VideosView get() {
    return providesVideosView(module);
  }

  public static VideosModule_ProvidesVideosViewFactory create(VideosModule module) {
    return new VideosModule_ProvidesVideosViewFactory(module);
  }

  public static VideosView providesVideosView(VideosModule instance) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        instance.providesVideosView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
