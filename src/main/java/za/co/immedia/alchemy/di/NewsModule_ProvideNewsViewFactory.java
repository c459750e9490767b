/*
 * Exposes the NewsView stored in a NewsModule and null-checks it each time get() runs.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.news.interfaces.NewsView;

public final class NewsModule_ProvideNewsViewFactory implements Factory<NewsView> {
  private final NewsModule module;

  public NewsModule_ProvideNewsViewFactory(NewsModule module) {
    this.module = module;
  }

  @Override
  public NewsView get() {
    return provideNewsView(module);
  }

  public static NewsModule_ProvideNewsViewFactory create(NewsModule module) {
    return new NewsModule_ProvideNewsViewFactory(module);
  }

  /**
   * The module's view is final and set in its constructor, so every call returns that same object.
   * If that object is null, every call throws a NullPointerException.
   */
  public static NewsView provideNewsView(NewsModule instance) {
    return Preconditions.checkNotNull(instance.provideNewsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
