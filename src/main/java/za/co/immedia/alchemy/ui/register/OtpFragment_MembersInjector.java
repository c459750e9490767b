/*
 * Dagger members injector for OtpFragment. It keeps one Provider for each injected field, and
 * injectMembers asks each Provider for a value at the moment of injection and writes it into the
 * fragment. The seven inherited fields are filled first, through the static helpers of
 * BaseFragment_MembersInjector. The fragment's own OtpPresenter is filled last, through
 * injectMOtpPresenter. Because get() is called on every injectMembers call, whether two injections
 * share a value depends on the providers passed in, not on this class.
 */
package za.co.immedia.alchemy.ui.register;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.OtpPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  /**
   * Providers are stored rather than values, so each injection asks them again. The fields match
   * the constructor parameters one to one and are fixed once the injector is built.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<OtpPresenter> mOtpPresenterProvider;

  public OtpFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<OtpPresenter> mOtpPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mOtpPresenterProvider = mOtpPresenterProvider;
  }

  /**
   * Only wraps the constructor, with the same argument order. Each provider is stored exactly as
   * given, with no null check, so a null provider fails later inside injectMembers.
   */
  public static MembersInjector<OtpFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<OtpPresenter> mOtpPresenterProvider) {
    return new OtpFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mOtpPresenterProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // Inherited fields are assigned before the fragment's own presenter, so every base dependency
    // is already set when mOtpPresenter is written.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMOtpPresenter(instance, mOtpPresenterProvider.get());
  }

  /**
   * Static, so this single field can be set without an injector instance. It assigns the
   * package-visible field directly, replacing any earlier value.
   */
  public static void injectMOtpPresenter(OtpFragment instance,
      OtpPresenter mOtpPresenter) {
    instance.mOtpPresenter = mOtpPresenter;
  }
}
