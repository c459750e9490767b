/*
 * Fills the injectable fields of PatientReportHistoryActivity from nine providers. The
 * constructor, or the create factory, only stores the providers. injectMembers then asks each
 * provider for a value in a fixed order: it hands six values to BaseActivity_MembersInjector's
 * static setters, for fields that the base activity fills, and sets the three remaining fields
 * through this class's own static setters. Those setters can also be called alone to put one value
 * on an activity.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class PatientReportHistoryActivity_MembersInjector
    implements MembersInjector<PatientReportHistoryActivity> {
  /**
   * Feeds the tracker set through BaseActivity_MembersInjector, which is a separate field from the
   * one that mAnalyticsTrackerProvider feeds. Whether both fields get the same object depends on
   * what the two providers return.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  /**
   * Same type as analyticsTrackerProvider but fills the activity's own mAnalyticsTracker field, so
   * swapping the two providers would still compile and would quietly fill the wrong fields.
   */
  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  private final Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider;

  private final Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is resolved until
   * injectMembers runs, and each injection takes whatever the providers return at that moment.
   */
  public PatientReportHistoryActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider,
      Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
    this.mPatientHistoryAdapterProvider = mPatientHistoryAdapterProvider;
    this.mReportsHistoryPresenterProvider = mReportsHistoryPresenterProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor; because two parameters share
   * the AnalyticsTracker type, a caller must match them by position, not by type.
   */
  public static MembersInjector<PatientReportHistoryActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<GeneralHelper> generalHelperProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider,
      Provider<PatientHistoryAdapter> mPatientHistoryAdapterProvider,
      Provider<ReportsHistoryPresenter> mReportsHistoryPresenterProvider) {
    return new PatientReportHistoryActivity_MembersInjector(
        analyticsTrackerProvider,
        mTenantConfigurationHelperProvider,
        mGsonProvider,
        dialogHelperProvider,
        resourceHelperProvider,
        generalHelperProvider,
        mAnalyticsTrackerProvider,
        mPatientHistoryAdapterProvider,
        mReportsHistoryPresenterProvider);
  }

  /**
   * Calls get() once on each provider for each injection, setting the base-activity fields before
   * the activity's own fields; no value is checked for null before it is assigned.
   */
  @Override
  public void injectMembers(PatientReportHistoryActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    // Sets the activity's own tracker field, not the base-activity tracker set on the first line
    // of this method.
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
    injectMPatientHistoryAdapter(instance, mPatientHistoryAdapterProvider.get());
    injectMReportsHistoryPresenter(instance, mReportsHistoryPresenterProvider.get());
  }

  /**
   * Writes straight to the field from another class in the same package, so the field cannot be
   * private; making it private would break this setter.
   */
  public static void injectMAnalyticsTracker(PatientReportHistoryActivity instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }

  public static void injectMPatientHistoryAdapter(PatientReportHistoryActivity instance,
      PatientHistoryAdapter mPatientHistoryAdapter) {
    instance.mPatientHistoryAdapter = mPatientHistoryAdapter;
  }

  public static void injectMReportsHistoryPresenter(PatientReportHistoryActivity instance,
      ReportsHistoryPresenter mReportsHistoryPresenter) {
    instance.mReportsHistoryPresenter = mReportsHistoryPresenter;
  }
}
