/*
 * Exposes the view stored in SDCategoriesModule as the SDCategoriesView binding, failing with a
 * NullPointerException if the module was built with a null view.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import za.co.immedia.alchemy.ui.services.categories.interfaces.SDCategoriesView;

public final class SDCategoriesModule_ProvideSDCategoriesViewFactory implements Factory<SDCategoriesView> {
  private final SDCategoriesModule module;

  public SDCategoriesModule_ProvideSDCategoriesViewFactory(SDCategoriesModule module) {
    this.module = module;
  }

  /**
   * No other dependencies are needed; the value comes straight from the module's field.
   */
  @Override
  public SDCategoriesView get() {
    return provideSDCategoriesView(module);
  }

  public static SDCategoriesModule_ProvideSDCategoriesViewFactory create(SDCategoriesModule module) {
    return new SDCategoriesModule_ProvideSDCategoriesViewFactory(module);
  }

  public static SDCategoriesView provideSDCategoriesView(SDCategoriesModule instance) {
    return Preconditions.checkNotNull(instance.provideSDCategoriesView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
