/*
 * Adapts the module's plain-gateway method to a Factory. Each get pulls a context from its
 * provider and calls the module through the static proxy, which throws NullPointerException if the
 * gateway comes back null.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;

public final class AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory implements Factory<GlobalLabsGateway> {
  private final AlchemyGloballabsModule module;
  private final Provider<Context> contextProvider;

  public AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory(AlchemyGloballabsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalLabsGateway get() {
    // A context is fetched on every call, even though the module builds the gateway from the
    // GlobalLabs URL.
    return providesGlobalLabsGateway(module, contextProvider.get());
  }

  public static AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory create(AlchemyGloballabsModule module, Provider<Context> contextProvider) {
    return new AlchemyGloballabsModule_ProvidesGlobalLabsGatewayFactory(module, contextProvider);
  }

  public static GlobalLabsGateway providesGlobalLabsGateway(AlchemyGloballabsModule instance, Context context) {
    // Returns the module's gateway or throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGlobalLabsGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
