/*
 * Supplies a SupportPresenter by passing a SupportPresenterImpl, resolved on each get(), to
 * SupportModule.providesSupportPresenter$app_magic828Release. The result is bound to the
 * SupportPresenter interface, so code that asks for that type receives whatever the module returns
 * for the given object. A null return is rejected with a NullPointerException carrying a fixed
 * message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.ui.support.listeners.SupportPresenterImpl;

public final class SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory
    implements Factory<SupportPresenter> {
  private final SupportModule module;
  /**
   * Resolved once per get(). Its own dependencies are resolved by that provider, not here.
   */
  private final Provider<SupportPresenterImpl> supportPresenterProvider;

  public SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory(
      SupportModule module, Provider<SupportPresenterImpl> supportPresenterProvider) {
    this.module = module;
    this.supportPresenterProvider = supportPresenterProvider;
  }

  @Override
  public SupportPresenter get() {
    return providesSupportPresenter$app_magic828Release(module, supportPresenterProvider.get());
  }

  public static SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory create(
      SupportModule module, Provider<SupportPresenterImpl> supportPresenterProvider) {
    return new SupportModule_ProvidesSupportPresenter$app_magic828ReleaseFactory(
        module, supportPresenterProvider);
  }

  /**
   * Shared by get() and by direct callers that already hold a SupportPresenterImpl.
   */
  public static SupportPresenter providesSupportPresenter$app_magic828Release(
      SupportModule instance, SupportPresenterImpl supportPresenter) {
    return Preconditions.checkNotNull(instance.providesSupportPresenter$app_magic828Release(supportPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
