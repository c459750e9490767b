/*
 * Builds SDCategoriesAdapter instances for Dagger from three providers. create stores the
 * providers, and get pulls one value from each provider and passes them to newInstance, which
 * calls the adapter's constructor directly. newInstance can also be called on its own with
 * ready-made arguments. The providers are passed in the same order as the constructor's
 * parameters.
 */
package za.co.immedia.alchemy.adapters;

import dagger.internal.Factory;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.services.categories.listeners.SDCategoriesAdapterListener;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class SDCategoriesAdapter_Factory implements Factory<SDCategoriesAdapter> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider;

  public SDCategoriesAdapter_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sdCategoriesAdapterListenerProvider = sdCategoriesAdapterListenerProvider;
  }

  @Override
  public SDCategoriesAdapter get() {
    // Each get call asks every provider again, so whether the tracker, loader and listener are
    // shared between adapters depends on how they are scoped.
    return newInstance(analyticsTrackerProvider.get(), imageLoaderProvider.get(), sdCategoriesAdapterListenerProvider.get());
  }

  public static SDCategoriesAdapter_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SDCategoriesAdapterListener> sdCategoriesAdapterListenerProvider) {
    return new SDCategoriesAdapter_Factory(analyticsTrackerProvider, imageLoaderProvider, sdCategoriesAdapterListenerProvider);
  }

  public static SDCategoriesAdapter newInstance(AnalyticsTracker AnalyticsTracker, ImageLoader imageLoader, SDCategoriesAdapterListener sdCategoriesAdapterListener) {
    return new SDCategoriesAdapter(AnalyticsTracker, imageLoader, sdCategoriesAdapterListener);
  }
}
