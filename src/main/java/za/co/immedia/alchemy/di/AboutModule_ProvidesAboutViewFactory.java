/*
 * Exposes AboutModule's stored view through a Factory whose get delegates to a static proxy. The
 * proxy rejects a null view.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.about.interfaces.AboutView;

public final class AboutModule_ProvidesAboutViewFactory implements Factory<AboutView> {

  private final AboutModule module;

  public AboutModule_ProvidesAboutViewFactory(AboutModule module) {
    this.module = module;
  }

  @Override
  public AboutView get() {
    return providesAboutView(module);
  }

  public static AboutModule_ProvidesAboutViewFactory create(AboutModule module) {
    return new AboutModule_ProvidesAboutViewFactory(module);
  }

  /** Proxies {@link AboutModule#providesAboutView()}. */
  public static AboutView providesAboutView(AboutModule instance) {
    // A module built with a null view makes this throw NullPointerException instead of handing
    // null to the graph.
    return Preconditions.checkNotNull(
        instance.providesAboutView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
