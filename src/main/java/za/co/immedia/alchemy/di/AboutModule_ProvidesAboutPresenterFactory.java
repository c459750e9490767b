/*
 * Adapts AboutModule's presenter method to a Factory. On every get, the view is fetched from its
 * provider and passed to the module through the static proxy. The proxy turns a null result into a
 * NullPointerException, and no presenter is cached between calls.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

public final class AboutModule_ProvidesAboutPresenterFactory implements Factory<AboutPresenter> {

  private final AboutModule module;

  private final Provider<AboutView> aboutViewProvider;

  public AboutModule_ProvidesAboutPresenterFactory(
      AboutModule module, Provider<AboutView> aboutViewProvider) {
    this.module = module;
    this.aboutViewProvider = aboutViewProvider;
  }

  @Override
  public AboutPresenter get() {
    // The view provider is resolved anew on each call and is not stored.
    return providesAboutPresenter(module, aboutViewProvider.get());
  }

  public static AboutModule_ProvidesAboutPresenterFactory create(
      AboutModule module, Provider<AboutView> aboutViewProvider) {
    return new AboutModule_ProvidesAboutPresenterFactory(module, aboutViewProvider);
  }

  /** Proxies {@link AboutModule#providesAboutPresenter(AboutView)}. */
  public static AboutPresenter providesAboutPresenter(AboutModule instance, AboutView aboutView) {
    // checkNotNull returns the presenter unchanged, or throws NullPointerException carrying this
    // message if the module returned null.
    return Preconditions.checkNotNull(
        instance.providesAboutPresenter(aboutView),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
