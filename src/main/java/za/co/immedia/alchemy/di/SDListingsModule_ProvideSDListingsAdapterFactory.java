/*
 * Supplies SDListingsAdapter objects by calling SDListingsModule.provideSDListingsAdapter with
 * four dependencies. Unlike the presenter and interactor factories, this one resolves every
 * dependency, the Gson instance included, from its provider on each get() before it calls the
 * module. The static provideSDListingsAdapter serves both get() and direct callers. It throws a
 * NullPointerException with a fixed message if the module returns null.
 */
package za.co.immedia.alchemy.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.SDListingsAdapter;
import za.co.immedia.alchemy.ui.services.listings.listeners.SDListingsAdapterListener;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class SDListingsModule_ProvideSDListingsAdapterFactory implements Factory<SDListingsAdapter> {
  private final SDListingsModule module;
  private final Provider<SDListingsAdapterListener> sdListingsAdapterListenerProvider;
  private final Provider<ResourceHelper> resourceHelperProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;
  /**
   * Gson is looked up on each get(); whether it is the same object each time depends on the
   * Provider supplied.
   */
  private final Provider<Gson> gsonProvider;

  public SDListingsModule_ProvideSDListingsAdapterFactory(
      SDListingsModule module,
      Provider<SDListingsAdapterListener> sdListingsAdapterListenerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.sdListingsAdapterListenerProvider = sdListingsAdapterListenerProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SDListingsAdapter get() {
    // Each call resolves all four providers in parameter order and makes a new module call;
    // nothing is cached.
    return provideSDListingsAdapter(
        module,
        sdListingsAdapterListenerProvider.get(),
        resourceHelperProvider.get(),
        settingsHelperProvider.get(),
        gsonProvider.get());
  }

  public static SDListingsModule_ProvideSDListingsAdapterFactory create(
      SDListingsModule module,
      Provider<SDListingsAdapterListener> sdListingsAdapterListenerProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<Gson> gsonProvider) {
    return new SDListingsModule_ProvideSDListingsAdapterFactory(
        module, sdListingsAdapterListenerProvider, resourceHelperProvider, settingsHelperProvider, gsonProvider);
  }

      /**
       * A null adapter from the module fails here rather than in the caller.
       */
      public static SDListingsAdapter provideSDListingsAdapter(SDListingsModule instance,
      SDListingsAdapterListener sdListingsAdapterListener, ResourceHelper resourceHelper, SettingsHelper settingsHelper, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideSDListingsAdapter(sdListingsAdapterListener, resourceHelper, settingsHelper, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
