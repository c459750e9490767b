/*
 * Fills a VideosFragment's fields from ten providers. Seven go into inherited fields through
 * BaseFragment_MembersInjector's static helpers. The other three go into the fragment's own
 * presenter, user-account interactor and settings helper. The constructor and create only keep the
 * providers. injectMembers calls get() on each of them once per injection, inherited fields first.
 * Two providers carry UserAccountInteractor: one fills the base field mUserAccountInteractor, the
 * other the fragment's own userAccountInteractor. Each is fetched on its own, so whether the two
 * fields share an object depends on the bindings behind them.
 */
package za.co.immedia.alchemy.ui.video;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.video.interfaces.VideosPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Holds one provider per field, in the same order as the constructor's parameters.
 */
public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Feeds the inherited mUserAccountInteractor field.
   */
  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Supplies the presenter that the fragment keeps in mVideosPresenter.
   */
  private final Provider<VideosPresenter> mVideosPresenterProvider;

  /**
   * Feeds the fragment's own userAccountInteractor field, separately from the inherited one above.
   */
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Only stores the providers. The two UserAccountInteractor parameters are distinguished by
   * position alone, so swapping them compiles but fills the other field.
   */
  public VideosFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<VideosPresenter> mVideosPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mVideosPresenterProvider = mVideosPresenterProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  /**
   * Static factory with the same ten parameters, passed straight through to the constructor.
   */
  public static MembersInjector<VideosFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<VideosPresenter> mVideosPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new VideosFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mVideosPresenterProvider, userAccountInteractorProvider, mSettingsHelperProvider);
  }

  /**
   * The seven base fields are assigned before the fragment's own three. Each assignment is direct,
   * so each field must be visible from this package.
   */
  @Override
  public void injectMembers(VideosFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The fragment's own fields: the presenter, the second user-account interactor and the
    // settings helper.
    injectMVideosPresenter(instance, mVideosPresenterProvider.get());
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Public static setter for one field, assigning directly with no null check.
   */
  public static void injectMVideosPresenter(VideosFragment instance, VideosPresenter mVideosPresenter) {
    instance.mVideosPresenter = mVideosPresenter;
  }

  /**
   * Sets the fragment-level interactor field, which is separate from the inherited
   * mUserAccountInteractor.
   */
  public static void injectUserAccountInteractor(VideosFragment instance, UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }

  /**
   * Assigns the settings helper exactly as the provider returned it.
   */
  public static void injectMSettingsHelper(VideosFragment instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
