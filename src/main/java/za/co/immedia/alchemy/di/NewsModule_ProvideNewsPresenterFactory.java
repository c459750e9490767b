/*
 * Supplies NewsPresenter instances by reading a view, a news interactor, SharedPreferences and
 * Gson from their providers and passing them to NewsModule.provideNewsPresenter. get() gathers the
 * arguments and the static method makes the module call, so both routes share the same null check.
 */
package za.co.immedia.alchemy.di;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.NewsInteractor;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.ui.news.interfaces.NewsView;

public final class NewsModule_ProvideNewsPresenterFactory implements Factory<NewsPresenter> {
  private final NewsModule module;
  private final Provider<NewsView> newsViewProvider;
  private final Provider<NewsInteractor> newsInteractorProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Gson> gsonProvider;

  public NewsModule_ProvideNewsPresenterFactory(NewsModule module, Provider<NewsView> newsViewProvider, Provider<NewsInteractor> newsInteractorProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.newsViewProvider = newsViewProvider;
    this.newsInteractorProvider = newsInteractorProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Reads every provider again on each call, in the module method's parameter order; nothing is
   * cached here.
   */
  @Override
  public NewsPresenter get() {
    return provideNewsPresenter(module, newsViewProvider.get(), newsInteractorProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Only wraps the constructor and stores the providers as given.
   */
  public static NewsModule_ProvideNewsPresenterFactory create(NewsModule module, Provider<NewsView> newsViewProvider, Provider<NewsInteractor> newsInteractorProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new NewsModule_ProvideNewsPresenterFactory(module, newsViewProvider, newsInteractorProvider, sharedPreferencesProvider, gsonProvider);
  }

  /**
   * Rejects a null presenter from the module with a NullPointerException carrying the message
   * below, so injection sites never see null.
   */
  public static NewsPresenter provideNewsPresenter(NewsModule instance, NewsView newsView, NewsInteractor newsInteractor, SharedPreferences sharedPreferences, Gson gson) {
    return Preconditions.checkNotNull(instance.provideNewsPresenter(newsView, newsInteractor, sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
