/*
 * Wraps the module's EditText method as a Factory. Each get asks the module for a fresh field, and
 * the proxy throws if the module returns null.
 */
package za.co.immedia.alchemy.di;

import android.widget.EditText;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class AlchemyGloballabsModule_ProvidesEditTextFactory implements Factory<EditText> {
  private final AlchemyGloballabsModule module;

  public AlchemyGloballabsModule_ProvidesEditTextFactory(AlchemyGloballabsModule module) {
    this.module = module;
  }

  @Override
  public EditText get() {
    return providesEditText(module);
  }

  public static AlchemyGloballabsModule_ProvidesEditTextFactory create(AlchemyGloballabsModule module) {
    return new AlchemyGloballabsModule_ProvidesEditTextFactory(module);
  }

  public static EditText providesEditText(AlchemyGloballabsModule instance) {
    // Rejects a null result with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesEditText(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
