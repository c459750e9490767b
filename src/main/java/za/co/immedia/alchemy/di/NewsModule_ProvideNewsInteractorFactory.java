/*
 * Supplies NewsInteractor objects. On each get() it fetches a NewsInteractorImpl from its provider
 * and passes it through NewsModule.provideNewsInteractor, which returns it as the interface type.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.NewsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;

public final class NewsModule_ProvideNewsInteractorFactory implements Factory<NewsInteractor> {
  private final NewsModule module;

  /**
   * Yields the concrete implementation. Whether get() returns the same object or a new one is
   * decided by that binding, not by this factory.
   */
  private final Provider<NewsInteractorImpl> newsInteractorProvider;

  public NewsModule_ProvideNewsInteractorFactory(NewsModule module, Provider<NewsInteractorImpl> newsInteractorProvider) {
    this.module = module;
    this.newsInteractorProvider = newsInteractorProvider;
  }

  @Override
  public NewsInteractor get() {
    return provideNewsInteractor(module, newsInteractorProvider.get());
  }

  public static NewsModule_ProvideNewsInteractorFactory create(NewsModule module, Provider<NewsInteractorImpl> newsInteractorProvider) {
    return new NewsModule_ProvideNewsInteractorFactory(module, newsInteractorProvider);
  }

  /**
   * A null from the module raises a NullPointerException with the message shown.
   */
  public static NewsInteractor provideNewsInteractor(NewsModule instance, NewsInteractorImpl newsInteractor) {
    return Preconditions.checkNotNull(instance.provideNewsInteractor(newsInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
