/*
 * Sets the injectable fields of a ReportListingFragment from ten providers. The seven fields
 * declared on BaseFragment are filled through BaseFragment_MembersInjector, and the adapter and
 * two presenters are set directly. A component calls create once with its providers, then
 * injectMembers for each instance. Every injectMembers call asks each provider for a value, so the
 * providers' own scopes decide whether instances are shared. The direct assignments need the three
 * fields to stay non-private and in this package.
 */
package za.co.immedia.alchemy.ui.reports;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.patients.interfaces.PatientListPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ReportListingFragment_MembersInjector implements MembersInjector<ReportListingFragment> {
  /**
   * Each provider is kept for the injector's lifetime and is asked for a value only inside
   * injectMembers.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ReportsAdapter> mReportsAdapterProvider;

  private final Provider<ReportsPresenter> mReportsPresenterProvider;

  private final Provider<PatientListPresenter> mPatientListPresenterProvider;

  /**
   * Only stores the providers, so nothing is built until injectMembers runs; the argument order
   * must match the order in create.
   */
  public ReportListingFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ReportsAdapter> mReportsAdapterProvider,
      Provider<ReportsPresenter> mReportsPresenterProvider,
      Provider<PatientListPresenter> mPatientListPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mReportsAdapterProvider = mReportsAdapterProvider;
    this.mReportsPresenterProvider = mReportsPresenterProvider;
    this.mPatientListPresenterProvider = mPatientListPresenterProvider;
  }

  /**
   * Static entry point for the component; it returns a new injector that wraps the given
   * providers.
   */
  public static MembersInjector<ReportListingFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ReportsAdapter> mReportsAdapterProvider,
      Provider<ReportsPresenter> mReportsPresenterProvider,
      Provider<PatientListPresenter> mPatientListPresenterProvider) {
    return new ReportListingFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mReportsAdapterProvider, mReportsPresenterProvider, mPatientListPresenterProvider);
  }

  @Override
  public void injectMembers(ReportListingFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMReportsAdapter(instance, mReportsAdapterProvider.get());
    injectMReportsPresenter(instance, mReportsPresenterProvider.get());
    injectMPatientListPresenter(instance, mPatientListPresenterProvider.get());
  }

  /**
   * Static single-field setters let generated code inject one field without the other providers;
   * each writes the package-visible field directly.
   */
  public static void injectMReportsAdapter(ReportListingFragment instance,
      ReportsAdapter mReportsAdapter) {
    instance.mReportsAdapter = mReportsAdapter;
  }

  public static void injectMReportsPresenter(ReportListingFragment instance,
      ReportsPresenter mReportsPresenter) {
    instance.mReportsPresenter = mReportsPresenter;
  }

  public static void injectMPatientListPresenter(ReportListingFragment instance,
      PatientListPresenter mPatientListPresenter) {
    instance.mPatientListPresenter = mPatientListPresenter;
  }
}
