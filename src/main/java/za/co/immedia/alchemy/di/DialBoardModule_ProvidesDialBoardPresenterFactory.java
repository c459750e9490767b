/*
 * Supplies DialBoardPresenter by fetching a DialBoardPresenterImpl from its provider and handing
 * it to DialBoardModule.providesDialBoardPresenter, which returns the object bound under the
 * interface. A null result is rejected.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenterImpl;

public final class DialBoardModule_ProvidesDialBoardPresenterFactory
    implements Factory<DialBoardPresenter> {
  private final DialBoardModule module;

  /**
   * Provider of the concrete presenter type; how many instances it yields depends on that type's
   * own binding.
   */
  private final Provider<DialBoardPresenterImpl> dialBoardPresenterProvider;

  public DialBoardModule_ProvidesDialBoardPresenterFactory(
      DialBoardModule module, Provider<DialBoardPresenterImpl> dialBoardPresenterProvider) {
    this.module = module;
    this.dialBoardPresenterProvider = dialBoardPresenterProvider;
  }

  @Override
  public DialBoardPresenter get() {
    // The concrete presenter is resolved on every call, then passed through the module.
    return providesDialBoardPresenter(module, dialBoardPresenterProvider.get());
  }

  public static DialBoardModule_ProvidesDialBoardPresenterFactory create(
      DialBoardModule module, Provider<DialBoardPresenterImpl> dialBoardPresenterProvider) {
    return new DialBoardModule_ProvidesDialBoardPresenterFactory(module, dialBoardPresenterProvider);
  }

  public static DialBoardPresenter providesDialBoardPresenter(
      DialBoardModule instance, DialBoardPresenterImpl dialBoardPresenter) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.providesDialBoardPresenter(dialBoardPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
