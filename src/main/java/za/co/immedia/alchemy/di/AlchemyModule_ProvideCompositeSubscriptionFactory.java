/*
 * Provides an RxJava CompositeSubscription from AlchemyModule's no-argument method, holding only
 * the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.subscriptions.CompositeSubscription;

public final class AlchemyModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeSubscription> {
  private final AlchemyModule module;

  public AlchemyModule_ProvideCompositeSubscriptionFactory(AlchemyModule module) {
    this.module = module;
  }

  @Override
  public CompositeSubscription get() {
    // This class caches nothing, so whether callers share one CompositeSubscription or get
    // separate ones depends on the module method and on graph scoping.
    return provideCompositeSubscription(module);
  }

  public static AlchemyModule_ProvideCompositeSubscriptionFactory create(AlchemyModule module) {
    return new AlchemyModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeSubscription provideCompositeSubscription(AlchemyModule instance) {
    // Null results throw NullPointerException.
    return Preconditions.checkNotNull(instance.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
