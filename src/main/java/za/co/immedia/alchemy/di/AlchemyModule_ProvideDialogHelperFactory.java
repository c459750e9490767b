/*
 * Builds a DialogHelper through AlchemyModule from a GeneralHelper, which get() resolves from its
 * provider before calling the static helper.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;

public final class AlchemyModule_ProvideDialogHelperFactory implements Factory<DialogHelper> {
  private final AlchemyModule module;
  /**
   * GeneralHelper is fetched only when a DialogHelper is requested, so building this factory does
   * not build it.
   */
  private final Provider<GeneralHelper> generalHelperProvider;

  public AlchemyModule_ProvideDialogHelperFactory(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    this.module = module;
    this.generalHelperProvider = generalHelperProvider;
  }

  @Override
  public DialogHelper get() {
    // Each call resolves a GeneralHelper again and reaches the module again.
    return provideDialogHelper(module, generalHelperProvider.get());
  }

  public static AlchemyModule_ProvideDialogHelperFactory create(AlchemyModule module, Provider<GeneralHelper> generalHelperProvider) {
    return new AlchemyModule_ProvideDialogHelperFactory(module, generalHelperProvider);
  }

  public static DialogHelper provideDialogHelper(AlchemyModule instance, GeneralHelper generalHelper) {
    // A null DialogHelper throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDialogHelper(generalHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
