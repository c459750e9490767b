/*
 * Sets the injectable members of a ChatGroupsTabsFragment from nine javax.inject Providers that
 * are stored at construction and read only when injectMembers runs. The first seven values belong
 * to members the fragment inherits and are handed to the static helpers of
 * BaseFragment_MembersInjector. The last two belong to the fragment itself and are set by the two
 * static helpers at the end of this class. Only the providers are kept, so one instance can inject
 * any number of fragments.
 */
package za.co.immedia.alchemy.ui.chat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.GroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ChatGroupsTabsFragment_MembersInjector implements MembersInjector<ChatGroupsTabsFragment> {
  /**
   * Each field holds a provider, never a value; get() is called on it again for every fragment
   * injected, so what a fragment receives is whatever that provider returns at that moment.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * Feeds the base member set by injectTenantConfigurationHelperEulaUrl; the field takes its name
   * from that member.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  /**
   * These two providers serve members declared on ChatGroupsTabsFragment itself rather than on its
   * base class.
   */
  private final Provider<GroupsInteractor> mGroupsInteractorProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Only stores the providers; none is called here, so a broken binding shows up on the first
   * injectMembers call, not here.
   */
  public ChatGroupsTabsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<GroupsInteractor> mGroupsInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mGroupsInteractorProvider = mGroupsInteractorProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, typed to return
   * the MembersInjector interface.
   */
  public static MembersInjector<ChatGroupsTabsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<GroupsInteractor> mGroupsInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new ChatGroupsTabsFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mGroupsInteractorProvider, mCompositeSubscriptionProvider);
  }

  /**
   * Base-class members are set first and the fragment's own two last, each provider being read
   * exactly once per call. If a get() throws, the exception leaves this method and every member
   * after that point stays unset.
   */
  @Override
  public void injectMembers(ChatGroupsTabsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // Set through this class's helpers because these fields live on ChatGroupsTabsFragment, which
    // BaseFragment_MembersInjector does not know.
    injectMGroupsInteractor(instance, mGroupsInteractorProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  /**
   * Writes the field directly, so mGroupsInteractor must not be private on the fragment; any
   * value, null included, is stored as given.
   */
  public static void injectMGroupsInteractor(ChatGroupsTabsFragment instance, GroupsInteractor mGroupsInteractor) {
    instance.mGroupsInteractor = mGroupsInteractor;
  }

  /**
   * Same direct assignment for the fragment's mCompositeSubscription; a second injection replaces
   * the reference that was there before.
   */
  public static void injectMCompositeSubscription(ChatGroupsTabsFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
