/*
 * Provides an ImageLoader from AlchemyModule's no-argument method, holding only the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.utils.ImageLoader;

public final class AlchemyModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideImageLoaderFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public ImageLoader get() {
    // Nothing is cached here, so each call reaches the module again.
    return provideImageLoader(module);
  }

  public static AlchemyModule_ProvideImageLoaderFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideImageLoaderFactory(module);
  }

  public static ImageLoader provideImageLoader(AlchemyModule instance) {
    // A null loader throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
