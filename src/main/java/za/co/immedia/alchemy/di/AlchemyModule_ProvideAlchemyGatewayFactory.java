/*
 * Provides an AlchemyGateway from AlchemyModule. It needs only a Context, which get() resolves
 * before calling the static helper.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyGateway;

public final class AlchemyModule_ProvideAlchemyGatewayFactory implements Factory<AlchemyGateway> {
  private final AlchemyModule module;
  /**
   * Held unresolved until get().
   */
  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyGateway get() {
    // Every call resolves the context again and reaches the module again; nothing is cached in
    // this class.
    return provideAlchemyGateway(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyGatewayFactory(module, contextProvider);
  }

  public static AlchemyGateway provideAlchemyGateway(AlchemyModule instance, Context context) {
    // A null gateway becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAlchemyGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
