/*
 * Fills a SettingsGroupsAlertsFragment's fields from ten providers. The first seven go into fields
 * the fragment inherits, through the static helpers of BaseFragment_MembersInjector. The last
 * three go into the fragment's own chat-groups interactor, alerts interactor and composite
 * subscription. The constructor and create both just keep the providers; nothing is fetched until
 * injectMembers runs. Each injectMembers call invokes get() on every provider once. Whether that
 * returns a shared or a new object depends on the provider's binding, not on this class.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.AlertsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * Holds one provider per injected field, in the same order as the constructor's and create's
 * parameters.
 */
public final class SettingsGroupsAlertsFragment_MembersInjector implements MembersInjector<SettingsGroupsAlertsFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  /**
   * The name is used as it stands. It feeds the base field set by
   * injectTenantConfigurationHelperEulaUrl.
   */
  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ChatGroupsInteractor> mChatGroupsInteractorProvider;

  private final Provider<AlertsInteractor> mAlertsInteractorProvider;

  /**
   * Each injection gets whatever this provider returns, and the fragment keeps that object as its
   * own mCompositeSubscription field.
   */
  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  /**
   * Only stores the providers. Arguments are positional and several share a type, so swapping two
   * same-typed providers would compile yet fill the wrong fields.
   */
  public SettingsGroupsAlertsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ChatGroupsInteractor> mChatGroupsInteractorProvider,
      Provider<AlertsInteractor> mAlertsInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mChatGroupsInteractorProvider = mChatGroupsInteractorProvider;
    this.mAlertsInteractorProvider = mAlertsInteractorProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  /**
   * Static factory with the same ten parameters, passed through to the constructor in the same
   * order.
   */
  public static MembersInjector<SettingsGroupsAlertsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ChatGroupsInteractor> mChatGroupsInteractorProvider,
      Provider<AlertsInteractor> mAlertsInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new SettingsGroupsAlertsFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mChatGroupsInteractorProvider, mAlertsInteractorProvider, mCompositeSubscriptionProvider);
  }

  /**
   * Base-class fields are set first and the fragment's own fields after. Every field is assigned
   * directly, so all ten must be visible from this package.
   */
  @Override
  public void injectMembers(SettingsGroupsAlertsFragment instance) {
    // Each base helper writes one inherited field. These seven calls are shared with the other
    // fragments' injectors.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // These three fields belong to SettingsGroupsAlertsFragment itself, so their setters are the
    // static methods below.
    injectMChatGroupsInteractor(instance, mChatGroupsInteractorProvider.get());
    injectMAlertsInteractor(instance, mAlertsInteractorProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  /**
   * Public and static so other code can set this one field without the whole injector. It assigns
   * directly, with no null check.
   */
  public static void injectMChatGroupsInteractor(SettingsGroupsAlertsFragment instance, ChatGroupsInteractor mChatGroupsInteractor) {
    instance.mChatGroupsInteractor = mChatGroupsInteractor;
  }

  /**
   * Assigns the alerts interactor the fragment uses, directly and without checks.
   */
  public static void injectMAlertsInteractor(SettingsGroupsAlertsFragment instance, AlertsInteractor mAlertsInteractor) {
    instance.mAlertsInteractor = mAlertsInteractor;
  }

  /**
   * Whatever subscription the provider gave is stored as is. The fragment decides when it is
   * cleared.
   */
  public static void injectMCompositeSubscription(SettingsGroupsAlertsFragment instance, CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
