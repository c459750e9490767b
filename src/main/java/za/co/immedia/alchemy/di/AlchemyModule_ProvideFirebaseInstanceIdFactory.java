/*
 * Provides a FirebaseInstanceId from AlchemyModule's no-argument method, holding only the module.
 */
package za.co.immedia.alchemy.di;

import com.google.firebase.iid.FirebaseInstanceId;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlchemyModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideFirebaseInstanceIdFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    // No instance is kept here; repeated calls reach the module each time.
    return provideFirebaseInstanceId(module);
  }

  public static AlchemyModule_ProvideFirebaseInstanceIdFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideFirebaseInstanceIdFactory(module);
  }

  public static FirebaseInstanceId provideFirebaseInstanceId(AlchemyModule instance) {
    // checkNotNull passes a non-null id through and throws NullPointerException with this message
    // otherwise.
    return Preconditions.checkNotNull(instance.provideFirebaseInstanceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
