/*
 * Hands out a PatientHistoryAdapter by asking AlchemyGloballabsModule for one on each get(). The
 * module method takes no arguments, so the factory holds nothing but the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;

public final class AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory implements Factory<PatientHistoryAdapter> {
  private final AlchemyGloballabsModule module;

  public AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory(AlchemyGloballabsModule module) {
    this.module = module;
  }

  @Override
  public PatientHistoryAdapter get() {
    // Nothing is cached, so repeat calls reach the module again.
    return providesPatientHistoryAdapter(module);
  }

  public static AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory create(AlchemyGloballabsModule module) {
    return new AlchemyGloballabsModule_ProvidesPatientHistoryAdapterFactory(module);
  }

  /**
   * A null adapter from the module raises NullPointerException here, before it can reach the
   * injection site.
   */
  public static PatientHistoryAdapter providesPatientHistoryAdapter(AlchemyGloballabsModule instance) {
    return Preconditions.checkNotNull(instance.providesPatientHistoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
