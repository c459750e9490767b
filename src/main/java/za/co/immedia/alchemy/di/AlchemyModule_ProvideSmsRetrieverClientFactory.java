/*
 * Supplies an SmsRetrieverClient by calling AlchemyModule.provideSmsRetrieverClient, which takes
 * no arguments, on every get(). The class holds only the module and no providers.
 */
package za.co.immedia.alchemy.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlchemyModule_ProvideSmsRetrieverClientFactory implements Factory<SmsRetrieverClient> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideSmsRetrieverClientFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public SmsRetrieverClient get() {
    return provideSmsRetrieverClient(module);
  }

  public static AlchemyModule_ProvideSmsRetrieverClientFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideSmsRetrieverClientFactory(module);
  }

  public static SmsRetrieverClient provideSmsRetrieverClient(AlchemyModule instance) {
    // A null client from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSmsRetrieverClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
