/*
 * Fills the injectable fields of a ChatGroupsFragment from eleven providers captured at
 * construction. Seven values go through the static setters of BaseFragment_MembersInjector, and
 * four are written straight into the fragment's own fields by the static inject methods below.
 * Each call to injectMembers asks every provider for a value with get(), so whether two fragments
 * share an instance depends on the providers, not on this injector. The static setters also let a
 * caller set one field without building an injector.
 */
package za.co.immedia.alchemy.ui.chat;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ChatGroupsFragment_MembersInjector implements MembersInjector<ChatGroupsFragment> {
  /**
   * AnalyticsTracker has two providers: this one feeds the base-class setter and
   * mAnalyticsTrackerProvider feeds the fragment's own field, so the two fields are filled by
   * separate get() calls.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * UserAccountInteractor likewise has two providers: this one for the base-class field and
   * userAccountInteractorProvider for the fragment's own field.
   */
  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<ChatGroupsPresenter> chatGroupsPresenterProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  /**
   * Stores the providers without checking them; a null provider only fails with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public ChatGroupsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatGroupsPresenter> chatGroupsPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.chatGroupsPresenterProvider = chatGroupsPresenterProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  /**
   * Static factory that forwards to the constructor; the parameters are passed in the same order,
   * so adding a dependency means changing both signatures and this argument list together.
   */
  public static MembersInjector<ChatGroupsFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider, Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatGroupsPresenter> chatGroupsPresenterProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new ChatGroupsFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mCompositeSubscriptionProvider, chatGroupsPresenterProvider, userAccountInteractorProvider, mAnalyticsTrackerProvider);
  }

  /**
   * Base-class fields are filled first and the fragment's own fields after, so by the time the
   * four fragment fields are set, everything inherited from the base fragment is already in place.
   */
  @Override
  public void injectMembers(ChatGroupsFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectChatGroupsPresenter(instance, chatGroupsPresenterProvider.get());
    injectUserAccountInteractor(instance, userAccountInteractorProvider.get());
    injectMAnalyticsTracker(instance, mAnalyticsTrackerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible to this package; the same holds for
   * the three setters below.
   */
  public static void injectMCompositeSubscription(ChatGroupsFragment instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  public static void injectChatGroupsPresenter(ChatGroupsFragment instance,
      ChatGroupsPresenter chatGroupsPresenter) {
    instance.chatGroupsPresenter = chatGroupsPresenter;
  }

  public static void injectUserAccountInteractor(ChatGroupsFragment instance,
      UserAccountInteractor userAccountInteractor) {
    instance.userAccountInteractor = userAccountInteractor;
  }

  public static void injectMAnalyticsTracker(ChatGroupsFragment instance,
      AnalyticsTracker mAnalyticsTracker) {
    instance.mAnalyticsTracker = mAnalyticsTracker;
  }
}
