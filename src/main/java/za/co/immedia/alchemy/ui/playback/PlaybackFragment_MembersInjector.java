/*
 * Fills a PlaybackFragment's injected members, with one Provider for each member. injectMembers
 * first sets the seven members declared on BaseFragment through the static helpers of
 * BaseFragment_MembersInjector, then the fragment's own presenter and subscription provider
 * through the two static helpers here. Each call asks every provider except the subscription one
 * for a value once; the subscription Provider itself is stored, so the fragment obtains instances
 * later.
 */
package za.co.immedia.alchemy.ui.playback;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.playback.interfaces.PlaybackPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class PlaybackFragment_MembersInjector implements MembersInjector<PlaybackFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<PlaybackPresenter> playbackPresenterProvider;

  /**
   * Kept as a Provider and handed over unresolved, unlike the other eight.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Stores the providers as given; nothing is resolved until injectMembers.
   */
  public PlaybackFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.playbackPresenterProvider = playbackPresenterProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface and only
   * forwards to the constructor.
   */
  public static MembersInjector<PlaybackFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<PlaybackPresenter> playbackPresenterProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new PlaybackFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, playbackPresenterProvider, compositeSubscriptionProvider);
  }

  @Override
  public void injectMembers(PlaybackFragment instance) {
    // Base-class members are set before the subclass's, each from its own get() call; whether get
    // returns a new or a shared object depends on the provider.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The presenter is resolved now, once per injection.
    injectPlaybackPresenter(instance, playbackPresenterProvider.get());
    // Passing the Provider rather than calling get() lets the fragment request a subscription when
    // it needs one, possibly more than once.
    injectCompositeSubscriptionProvider(instance, compositeSubscriptionProvider);
  }

  public static void injectPlaybackPresenter(PlaybackFragment instance, PlaybackPresenter playbackPresenter) {
    // Direct field assignment, so playbackPresenter cannot be private on PlaybackFragment.
    instance.playbackPresenter = playbackPresenter;
  }

  /**
   * Public and static like the BaseFragment_MembersInjector helpers used above, so it can be
   * called without an injector instance; the field cannot be private.
   */
  public static void injectCompositeSubscriptionProvider(PlaybackFragment instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }
}
