/*
 * Fills the injectable fields of a SupportActivity from eight providers, acting as its Dagger
 * MembersInjector. Six of the fields belong to the base activity and are set through
 * BaseActivity_MembersInjector's static helpers. The support presenter and the user-account
 * interactor are set through this class's own static methods. Every call to injectMembers calls
 * get() on each provider, so whether the activity receives a shared or a fresh object depends on
 * how that provider is bound.
 */
package za.co.immedia.alchemy.ui.support;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.ui.support.interfaces.SupportPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.GeneralHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  /**
   * One provider per injected field, kept for the injector's lifetime and read only inside
   * injectMembers.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<GeneralHelper> generalHelperProvider;

  private final Provider<SupportPresenter> mSupportPresenterProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Only stores the providers; no provider is called until injectMembers runs.
   */
  public SupportActivity_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<GeneralHelper> generalHelperProvider,
      Provider<SupportPresenter> mSupportPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.generalHelperProvider = generalHelperProvider;
    this.mSupportPresenterProvider = mSupportPresenterProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  /**
   * Static factory taking the same parameters in the same order as the constructor.
   */
  public static MembersInjector<SupportActivity> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider,
      Provider<Gson> mGsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider, Provider<GeneralHelper> generalHelperProvider,
      Provider<SupportPresenter> mSupportPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new SupportActivity_MembersInjector(analyticsTrackerProvider, mTenantConfigurationHelperProvider, mGsonProvider, dialogHelperProvider, resourceHelperProvider, generalHelperProvider, mSupportPresenterProvider, userAccountInteractorProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // Base-activity fields are filled first and this activity's own fields last, and the
    // providers' get() calls run in that same order.
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
    BaseActivity_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BaseActivity_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    BaseActivity_MembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, generalHelperProvider.get());
    injectMSupportPresenter(instance, mSupportPresenterProvider.get());
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
  }

  /**
   * Static, so it can fill the field without an injector instance; it assigns the field directly,
   * so mSupportPresenter must be visible within this package.
   */
  public static void injectMSupportPresenter(SupportActivity instance,
      SupportPresenter mSupportPresenter) {
    instance.mSupportPresenter = mSupportPresenter;
  }

  /**
   * Same direct assignment as injectMSupportPresenter, for the user-account interactor field.
   */
  public static void injectUserAccountInteractor(SupportActivity instance,
      UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }
}
