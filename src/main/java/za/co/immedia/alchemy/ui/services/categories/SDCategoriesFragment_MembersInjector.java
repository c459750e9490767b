/*
 * Dagger members injector for SDCategoriesFragment. It keeps one Provider per injected field, and
 * injectMembers takes a value from each provider and writes it into the fragment. The seven fields
 * inherited from BaseFragment are set first, through BaseFragment_MembersInjector's static
 * methods, and the fragment's own presenter is set last. Each injectMembers call asks every
 * provider again, so whether two fragments share an object depends on how that binding is scoped.
 */
package za.co.immedia.alchemy.ui.services.categories;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class SDCategoriesFragment_MembersInjector implements MembersInjector<SDCategoriesFragment> {
  /**
   * Providers are kept instead of values, so nothing is created until injectMembers runs.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider;

  public SDCategoriesFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.sdCategoriesPresenterProvider = sdCategoriesPresenterProvider;
  }

  /**
   * Static factory that only forwards to the constructor, with the providers in the same order.
   */
  public static MembersInjector<SDCategoriesFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SDCategoriesPresenterImpl> sdCategoriesPresenterProvider) {
    return new SDCategoriesFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, sdCategoriesPresenterProvider);
  }

  @Override
  public void injectMembers(SDCategoriesFragment instance) {
    // Base-class fields go first, in the same order as the constructor's parameters, before the
    // subclass field.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // Set last, so every BaseFragment field is already in place when the presenter is assigned.
    injectSdCategoriesPresenter(instance, sdCategoriesPresenterProvider.get());
  }

  /**
   * Writes the field directly, so sdCategoriesPresenter must stay visible to this package; making
   * it private would stop this method from compiling.
   */
  public static void injectSdCategoriesPresenter(SDCategoriesFragment instance, SDCategoriesPresenterImpl sdCategoriesPresenter) {
    instance.sdCategoriesPresenter = sdCategoriesPresenter;
  }
}
