/*
 * Supplies the SettingsView stored in a SettingsModule; get() returns whatever the module holds.
 * If the module was built with a null view, every get() throws a NullPointerException with a fixed
 * message.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.settings.interfaces.SettingsView;

public final class SettingsModule_ProvidesSettingsViewFactory implements Factory<SettingsView> {
  private final SettingsModule module;

  public SettingsModule_ProvidesSettingsViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsView get() {
    return providesSettingsView(module);
  }

  public static SettingsModule_ProvidesSettingsViewFactory create(SettingsModule module) {
    return new SettingsModule_ProvidesSettingsViewFactory(module);
  }

  /**
   * No providers are involved: the view comes straight from the module's field.
   */
  public static SettingsView providesSettingsView(SettingsModule instance) {
    return Preconditions.checkNotNull(instance.providesSettingsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
