/*
 * Hands out a ReportsAdapter by calling AlchemyGloballabsModule's no-argument method on every
 * get(), holding only the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.ReportsAdapter;

public final class AlchemyGloballabsModule_ProvidesReportsAdapterFactory implements Factory<ReportsAdapter> {
  private final AlchemyGloballabsModule module;

  public AlchemyGloballabsModule_ProvidesReportsAdapterFactory(AlchemyGloballabsModule module) {
    this.module = module;
  }

  @Override
  public ReportsAdapter get() {
    return providesReportsAdapter(module);
  }

  /**
   * create() just wraps the module.
   */
  public static AlchemyGloballabsModule_ProvidesReportsAdapterFactory create(AlchemyGloballabsModule module) {
    return new AlchemyGloballabsModule_ProvidesReportsAdapterFactory(module);
  }

  public static ReportsAdapter providesReportsAdapter(AlchemyGloballabsModule instance) {
    // Rejects a null adapter with NullPointerException. A non-null one is returned as is, with no
    // caching in this class.
    return Preconditions.checkNotNull(instance.providesReportsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
