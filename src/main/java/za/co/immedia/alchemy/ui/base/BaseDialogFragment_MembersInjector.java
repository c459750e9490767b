/*
 * Fills a BaseDialogFragment's mAnalyticsTracker for Dagger: the single Provider kept at
 * construction is asked for a value on each injectMembers call, and the result goes straight into
 * the public field.
 */
package za.co.immedia.alchemy.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.android.analytics.AnalyticsTracker;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public BaseDialogFragment_MembersInjector(Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new BaseDialogFragment_MembersInjector(mAnalyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // A second call asks the provider again and overwrites the tracker.
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  public static void injectMAnalyticsTracker(BaseDialogFragment instance, AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
