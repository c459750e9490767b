/*
 * Produces the AnalyticsTracker from AlchemyModule by combining a Google Analytics Tracker, a
 * Matomo Tracker and a Context. Both tracker types are simply named Tracker, so the Google one is
 * imported and the Matomo one is written fully qualified.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.android.analytics.AnalyticsTracker;

public final class AlchemyModule_ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AlchemyModule module;
  private final Provider<Tracker> trackerProvider;
  /**
   * Fully qualified so it does not clash with the imported
   * com.google.android.gms.analytics.Tracker.
   */
  private final Provider<org.matomo.sdk.Tracker> matomoTrackerProvider;
  private final Provider<Context> contextProvider;

  public AlchemyModule_ProvideAnalyticsTrackerFactory(AlchemyModule module, Provider<Tracker> trackerProvider, Provider<org.matomo.sdk.Tracker> matomoTrackerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.matomoTrackerProvider = matomoTrackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Resolution order is Google tracker, Matomo tracker, then context. An exception from any
    // provider stops the call before the module is reached.
    return provideAnalyticsTracker(module, trackerProvider.get(), matomoTrackerProvider.get(), contextProvider.get());
  }

  public static AlchemyModule_ProvideAnalyticsTrackerFactory create(AlchemyModule module, Provider<Tracker> trackerProvider, Provider<org.matomo.sdk.Tracker> matomoTrackerProvider, Provider<Context> contextProvider) {
    return new AlchemyModule_ProvideAnalyticsTrackerFactory(module, trackerProvider, matomoTrackerProvider, contextProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AlchemyModule instance, Tracker tracker, org.matomo.sdk.Tracker matomoTracker, Context context) {
    // A null AnalyticsTracker from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(tracker, matomoTracker, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
