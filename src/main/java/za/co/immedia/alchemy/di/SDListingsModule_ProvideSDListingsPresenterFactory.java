/*
 * Supplies the SDListingsPresenter interface binding by resolving SDListingsPresenterImpl and
 * passing it through SDListingsModule.provideSDListingsPresenter, which returns it unchanged.
 * Consumers of the interface therefore share the scoped presenter with both listener bindings.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import za.co.immedia.alchemy.ui.services.listings.SDListingsPresenterImpl;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsPresenter;

public final class SDListingsModule_ProvideSDListingsPresenterFactory implements Factory<SDListingsPresenter> {
  private final SDListingsModule module;
  private final Provider<SDListingsPresenterImpl> sdListingsPresenterProvider;

  public SDListingsModule_ProvideSDListingsPresenterFactory(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    this.module = module;
    this.sdListingsPresenterProvider = sdListingsPresenterProvider;
  }

  /**
   * Resolves the implementation on each call and returns it under the interface type.
   */
  @Override
  public SDListingsPresenter get() {
    return provideSDListingsPresenter(module, sdListingsPresenterProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsPresenterFactory create(SDListingsModule module,
      Provider<SDListingsPresenterImpl> sdListingsPresenterProvider) {
    return new SDListingsModule_ProvideSDListingsPresenterFactory(module, sdListingsPresenterProvider);
  }

  /**
   * A null implementation would fail checkNotNull with a NullPointerException.
   */
  public static SDListingsPresenter provideSDListingsPresenter(SDListingsModule instance, SDListingsPresenterImpl sdListingsPresenter) {
    return Preconditions.checkNotNull(instance.provideSDListingsPresenter(sdListingsPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
