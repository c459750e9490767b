/*
 * Provides an AlchemyStaticGateway from AlchemyModule. It has the same single-Context shape as the
 * AlchemyGateway factory and differs only in the module method called.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.interfaces.AlchemyStaticGateway;

public final class AlchemyModule_ProvideAlchemyStaticGatewayFactory implements Factory<AlchemyStaticGateway> {
  private final AlchemyModule module;
  /**
   * Nothing is resolved when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAlchemyStaticGatewayFactory(AlchemyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlchemyStaticGateway get() {
    // Context is fetched on each call, and each call reaches the module.
    return provideAlchemyStaticGateway(module, contextProvider.get());
  }

  public static AlchemyModule_ProvideAlchemyStaticGatewayFactory create(AlchemyModule module, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAlchemyStaticGatewayFactory(module, contextProvider);
  }

  public static AlchemyStaticGateway provideAlchemyStaticGateway(AlchemyModule instance, Context context) {
    // checkNotNull passes a non-null gateway through and throws NullPointerException with this
    // message otherwise.
    return Preconditions.checkNotNull(instance.provideAlchemyStaticGateway(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
