/*
 * Dagger members injector for ReportDetailActivity. The constructor or create stores one Provider
 * for each injected field, and injectMembers asks each Provider for a value and assigns it. The
 * six inherited BaseActivity fields are set first, through BaseActivity_MembersInjector. The
 * activity's own mReportDetailPresenter is set last.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ReportDetailActivity_MembersInjector implements MembersInjector<ReportDetailActivity> {
  /**
   * Providers are kept rather than values, so every injectMembers call fetches fresh ones. Each
   * field matches one constructor parameter and never changes after construction.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<ReportDetailPresenter> mReportDetailPresenterProvider;

  public ReportDetailActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<ReportDetailPresenter> mReportDetailPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mReportDetailPresenterProvider = mReportDetailPresenterProvider;
  }

  /**
   * Only wraps the constructor, with the same argument order. Providers are stored without null
   * checks.
   */
  public static MembersInjector<ReportDetailActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<ReportDetailPresenter> mReportDetailPresenterProvider) {
    return new ReportDetailActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mReportDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ReportDetailActivity instance) {
    // Inherited fields come first, so every base dependency is set before the presenter field is
    // written.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMReportDetailPresenter(instance, mReportDetailPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without an injector instance. It writes the
   * package-visible field directly and replaces any earlier value.
   */
  public static void injectMReportDetailPresenter(ReportDetailActivity instance,
      ReportDetailPresenter mReportDetailPresenter) {
    instance.mReportDetailPresenter = mReportDetailPresenter;
  }
}
