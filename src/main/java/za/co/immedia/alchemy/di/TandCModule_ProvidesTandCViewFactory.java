/*
 * Hands out the TandCView that TandCModule provides, routing get through the static
 * providesTandCView so both paths apply the same non-null check.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.chat.termsandconditions.TandCView;

public final class TandCModule_ProvidesTandCViewFactory implements Factory<TandCView> {
  private final TandCModule module;

  public TandCModule_ProvidesTandCViewFactory(TandCModule module) {
    this.module = module;
  }

  @Override
  public TandCView get() {
    return providesTandCView(module);
  }

  public static TandCModule_ProvidesTandCViewFactory create(TandCModule module) {
    return new TandCModule_ProvidesTandCViewFactory(module);
  }

  /**
   * A null from the module's providesTandCView surfaces here as a NullPointerException instead of
   * reaching whoever injects the view.
   */
  public static TandCView providesTandCView(TandCModule instance) {
    return Preconditions.checkNotNull(
        instance.providesTandCView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
