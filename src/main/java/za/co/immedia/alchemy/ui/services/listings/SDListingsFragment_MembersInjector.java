/*
 * Dagger members injector for SDListingsFragment. It keeps ten providers, and injectMembers fills
 * the fragment's fields from them: first the seven BaseFragment fields through
 * BaseFragment_MembersInjector, then the presenter, the subscription provider and the resource
 * helper. The CompositeSubscription is injected as the Provider itself, so the fragment decides
 * when to call get(). ResourceHelper is supplied twice, once for the inherited field and once for
 * the fragment's own field; whether both are one object depends on the binding's scope.
 */
package za.co.immedia.alchemy.ui.services.listings;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.services.listings.interfaces.SDListingsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class SDListingsFragment_MembersInjector implements MembersInjector<SDListingsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * Typed by the SDListingsPresenter interface, so any binding of that interface satisfies it.
   */
  private final Provider<SDListingsPresenter> sdListingsPresenterProvider;

  /**
   * Handed to the fragment unresolved; get() is never called on it here.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Second ResourceHelper source, for the fragment's own resourceHelper field, kept apart from
   * mResourceHelperProvider although the type is the same.
   */
  private final Provider<ResourceHelper> resourceHelperProvider;

  /**
   * Two parameters share the type Provider<ResourceHelper>: the second feeds the base-class field
   * and the last feeds the fragment's field. Swapping them still compiles but crosses the wiring.
   */
  public SDListingsFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SDListingsPresenter> sdListingsPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.sdListingsPresenterProvider = sdListingsPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<SDListingsFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<SDListingsPresenter> sdListingsPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<ResourceHelper> resourceHelperProvider) {
    // Forwards the providers in the constructor's order, without checking them.
    return new SDListingsFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, sdListingsPresenterProvider, compositeSubscriptionProvider, resourceHelperProvider);
  }

  @Override
  public void injectMembers(SDListingsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectSdListingsPresenter(instance, sdListingsPresenterProvider.get());
    // Passes the provider rather than a value, so injection itself creates no
    // CompositeSubscription.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
    // Fetched separately from the base-class ResourceHelper injected above.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Direct field writes, so these three fields must stay visible to this package for the methods
   * to compile.
   */
  public static void injectSdListingsPresenter(SDListingsFragment instance, SDListingsPresenter sdListingsPresenter) {
    instance.sdListingsPresenter = sdListingsPresenter;
  }

  public static void injectCompositeSubscriptionProvider(SDListingsFragment instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  public static void injectResourceHelper(SDListingsFragment instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
