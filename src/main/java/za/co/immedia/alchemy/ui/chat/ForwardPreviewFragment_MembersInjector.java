/*
 * Sets the injectable members of a ForwardPreviewFragment from nine javax.inject Providers kept
 * from construction. injectMembers first passes seven values to BaseFragment_MembersInjector for
 * the members the fragment inherits, among them the UserAccountInteractor used for token refresh,
 * and then sets the fragment's own ForwardInteractor and CompositeSubscription. Nothing else is
 * stored here, so each injected fragment draws fresh values from the same providers.
 */
package za.co.immedia.alchemy.ui.chat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.ForwardInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ForwardPreviewFragment_MembersInjector implements MembersInjector<ForwardPreviewFragment> {
  /**
   * Only providers are held; each get() happens inside injectMembers, once for every fragment that
   * is injected.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Its value ends up in the inherited mUserAccountInteractor, which the fragment uses to refresh
   * the access token before resending.
   */
  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * The two providers for members declared on ForwardPreviewFragment itself rather than on its
   * base class.
   */
  private final Provider<ForwardInteractor> mForwardInteractorProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Saves the providers without calling them, so no value is created until a fragment is injected.
   */
  public ForwardPreviewFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ForwardInteractor> mForwardInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mForwardInteractorProvider = mForwardInteractorProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  /**
   * Factory with the constructor's exact parameter list that returns the instance as a
   * MembersInjector.
   */
  public static MembersInjector<ForwardPreviewFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ForwardInteractor> mForwardInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new ForwardPreviewFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mForwardInteractorProvider, mCompositeSubscriptionProvider);
  }

  /**
   * Sets base-class members before the fragment's own, reading every provider exactly once; an
   * exception from any get() ends the method and leaves the later members unassigned.
   */
  @Override
  public void injectMembers(ForwardPreviewFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // These two use this class's own helpers, since the fields are declared on
    // ForwardPreviewFragment and not on BaseFragment.
    injectMForwardInteractor(instance, mForwardInteractorProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  /**
   * A plain field write, possible only because mForwardInteractor has package visibility on the
   * fragment; a null value is stored unchanged.
   */
  public static void injectMForwardInteractor(ForwardPreviewFragment instance, ForwardInteractor mForwardInteractor) {
    instance.mForwardInteractor = mForwardInteractor;
  }

  /**
   * Sets the subscription that the fragment clears in onDestroy and passes to every request it
   * starts.
   */
  public static void injectMCompositeSubscription(ForwardPreviewFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
