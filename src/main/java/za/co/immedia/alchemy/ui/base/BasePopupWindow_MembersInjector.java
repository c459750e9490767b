/*
 * Fills a BasePopupWindow's public analyticsTracker for Dagger, asking the one stored Provider for
 * a new value on each injectMembers call.
 */
package za.co.immedia.alchemy.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.android.analytics.AnalyticsTracker;

public final class BasePopupWindow_MembersInjector implements MembersInjector<BasePopupWindow> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public BasePopupWindow_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Returns a new injector on each call; the provider is not asked for a value until injection.
   */
  public static MembersInjector<BasePopupWindow> create(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new BasePopupWindow_MembersInjector(analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(BasePopupWindow instance) {
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * A null value is written as it is.
   */
  public static void injectAnalyticsTracker(BasePopupWindow instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
