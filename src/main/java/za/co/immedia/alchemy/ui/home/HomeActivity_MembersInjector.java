/*
 * Fills a HomeActivity's injected fields from nine providers. injectMembers first sets the six
 * base-activity fields through BaseActivity_MembersInjector's static helpers, then the three
 * fields HomeActivity declares itself. Each field comes from one get() call on its provider, made
 * once per injection. The static inject methods assign the fields directly, so those fields must
 * stay visible within this package. create is a plain factory that forwards its arguments to the
 * constructor in the same order.
 */
package za.co.immedia.alchemy.ui.home;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.home.interfaces.HomePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  /**
   * Only stores the providers; none is queried until injectMembers runs, so each injection asks
   * its provider again.
   */
  public HomeActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<HomePresenter> homePresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns the injector typed
   * as MembersInjector<HomeActivity>.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<SettingsHelper> settingsHelperProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(
        analyticsTrackerProvider,
        mTenantConfigurationHelperProvider,
        mGsonProvider,
        dialogHelperProvider,
        resourceHelperProvider,
        generalHelperProvider,
        compositeSubscriptionProvider,
        settingsHelperProvider,
        homePresenterProvider);
  }

  /**
   * Base-class fields are set before subclass fields, so by the time homePresenter is assigned the
   * activity already holds its composite subscription and settings helper.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(
        instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // compositeSubscription, settingsHelper and homePresenter belong to HomeActivity itself, so
    // they go through this class's helpers rather than the base-class ones.
    injectCompositeSubscription(instance, compositeSubscriptionProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectHomePresenter(instance, homePresenterProvider.get());
  }

  /**
   * Public static so a single field can be set without running the full injectMembers; the value
   * is assigned as given, with no null check.
   */
  public static void injectCompositeSubscription(
      HomeActivity instance, CompositeSubscription compositeSubscription) {
    instance.compositeSubscription = compositeSubscription;
  }

  public static void injectSettingsHelper(
      HomeActivity instance, SettingsHelper settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  public static void injectHomePresenter(HomeActivity instance, HomePresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
