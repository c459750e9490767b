/*
 * Fills a NewsFragment's injected fields from eight providers. Each injectMembers call gets one
 * value from each provider. It sets the seven fields inherited from BaseFragment through
 * BaseFragment_MembersInjector before it sets mNewsPresenter, so the base fields are in place
 * first. The constructor and the static create factory only store the providers; nothing is
 * fetched until injectMembers runs.
 */
package za.co.immedia.alchemy.ui.news;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.news.interfaces.NewsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  /**
   * Providers are stored instead of values, so each injectMembers call asks them again; whether
   * that yields a new or a shared instance depends on how each binding is scoped.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Feeds the base field tenantConfigurationHelperEulaUrl, which is typed
   * TenantConfigurationHelper.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<NewsPresenter> mNewsPresenterProvider;

  /**
   * Arguments come in the same order as the fields: the base-class providers first, then the
   * presenter, matching the order used in injectMembers.
   */
  public NewsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<NewsPresenter> mNewsPresenterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mNewsPresenterProvider = mNewsPresenterProvider;
  }

  /**
   * Static factory typed as the interface, so callers depend only on
   * MembersInjector<NewsFragment>.
   */
  public static MembersInjector<NewsFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<NewsPresenter> mNewsPresenterProvider) {
    return new NewsFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mNewsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // Base fields are set first, in a fixed order; if a provider throws, injection stops partway
    // and later fields, including mNewsPresenter, stay unset.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // Set last; NewsFragment injects in onCreate, before onViewCreated reads this field.
    injectMNewsPresenter(instance, mNewsPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because mNewsPresenter is package-private and this
   * class is in the same package; making that field private would break this line.
   */
  public static void injectMNewsPresenter(NewsFragment instance, NewsPresenter mNewsPresenter) {
    instance.mNewsPresenter = mNewsPresenter;
  }
}
