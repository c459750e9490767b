/*
 * Supplies a DialBoardView by asking DialBoardModule.providesDialBoardView on every get(). The
 * class holds only the module and no providers.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardView;

public final class DialBoardModule_ProvidesDialBoardViewFactory implements Factory<DialBoardView> {
  private final DialBoardModule module;

  public DialBoardModule_ProvidesDialBoardViewFactory(DialBoardModule module) {
    this.module = module;
  }

  @Override
  public DialBoardView get() {
    return providesDialBoardView(module);
  }

  public static DialBoardModule_ProvidesDialBoardViewFactory create(DialBoardModule module) {
    return new DialBoardModule_ProvidesDialBoardViewFactory(module);
  }

  public static DialBoardView providesDialBoardView(DialBoardModule instance) {
    // A null view from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesDialBoardView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
