/*
 * Builds a FirebaseNetworkManager through AlchemyModule. Unlike most factories in this document,
 * get() resolves neither dependency. The FirebaseInstanceId and SmsRetrieverClient providers go to
 * the module as they are, so resolution is left to the module.
 */
package za.co.immedia.alchemy.di;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.firebase.iid.FirebaseInstanceId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.network.FirebaseNetworkManager;

public final class AlchemyModule_ProvideFirebaseNetworkManagerFactory implements Factory<FirebaseNetworkManager> {
  private final AlchemyModule module;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
  /**
   * Never called by this class, only passed along.
   */
  private final Provider<SmsRetrieverClient> smsRetrieverClientProvider;

  public AlchemyModule_ProvideFirebaseNetworkManagerFactory(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    this.module = module;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.smsRetrieverClientProvider = smsRetrieverClientProvider;
  }

  @Override
  public FirebaseNetworkManager get() {
    // No provider is called here, so a failure in creating either dependency cannot surface from
    // this line. It surfaces wherever the provider is later asked.
    return provideFirebaseNetworkManager(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  public static AlchemyModule_ProvideFirebaseNetworkManagerFactory create(AlchemyModule module, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    return new AlchemyModule_ProvideFirebaseNetworkManagerFactory(module, firebaseInstanceIdProvider, smsRetrieverClientProvider);
  }

  public static FirebaseNetworkManager provideFirebaseNetworkManager(AlchemyModule instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<SmsRetrieverClient> smsRetrieverClientProvider) {
    // A null manager throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFirebaseNetworkManager(firebaseInstanceIdProvider, smsRetrieverClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
