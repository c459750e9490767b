/*
 * Fills a BaseFragment's seven injected fields for Dagger. The constructor keeps one Provider per
 * field without asking any of them; injectMembers then asks each provider once and writes the
 * values through the static setters in declaration order. Subclasses read these fields, as
 * ChatGroupsTabsFragment does with mUserAccountInteractor when it builds its presenter and checks
 * sign-in.
 */
package za.co.immedia.alchemy.ui.base;

import com.google.gson.Gson;
import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Supplies the field named tenantConfigurationHelperEulaUrl, which holds a whole
   * TenantConfigurationHelper, the same type as BaseActivity's mTenantConfigurationHelper.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies mUserAccountInteractor, which ChatGroupsTabsFragment asks for sign-in state and for
   * the user's phone number.
   */
  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
  }

  /**
   * Static factory that returns a new injector on each call; all the injectors it returns share
   * the given providers.
   */
  public static MembersInjector<BaseFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<ResourceHelper> mResourceHelperProvider, Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider, Provider<ImageLoader> imageLoaderProvider, Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider) {
    return new BaseFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Every provider is asked on each call, so injecting a fragment again may give its fields new
    // objects where a provider is unscoped.
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMResourceHelper(instance, mResourceHelperProvider.get());
    // The setter's name follows the field's name, EulaUrl suffix included, even though the value
    // is the whole configuration helper.
    injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    injectGson(instance, gsonProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
  }

  public static void injectAnalyticsTracker(BaseFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectMResourceHelper(BaseFragment instance, ResourceHelper mResourceHelper) {
    instance.mResourceHelper = mResourceHelper;
  }

  public static void injectTenantConfigurationHelperEulaUrl(BaseFragment instance, TenantConfigurationHelper tenantConfigurationHelperEulaUrl) {
    instance.tenantConfigurationHelperEulaUrl = tenantConfigurationHelperEulaUrl;
  }

  public static void injectImageLoader(BaseFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectMUserAccountInteractor(BaseFragment instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  /**
   * Writes straight into the fragment's field; a null from the provider is written as it is.
   */
  public static void injectGson(BaseFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectDialogHelper(BaseFragment instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }
}
