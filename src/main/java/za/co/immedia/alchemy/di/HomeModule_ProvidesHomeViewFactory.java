/*
 * Hands the graph the HomeView held by its HomeModule and checks it for null on every get().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.home.interfaces.HomeView;

public final class HomeModule_ProvidesHomeViewFactory implements Factory<HomeView> {
  private final HomeModule module;

  public HomeModule_ProvidesHomeViewFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public HomeView get() {
    return providesHomeView(module);
  }

  public static HomeModule_ProvidesHomeViewFactory create(HomeModule module) {
    return new HomeModule_ProvidesHomeViewFactory(module);
  }

  /**
   * The view comes from the module constructor, so a null view there makes every call throw a
   * NullPointerException here.
   */
  public static HomeView providesHomeView(HomeModule instance) {
    return Preconditions.checkNotNull(instance.providesHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
