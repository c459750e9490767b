/*
 * Fills a ChatMessageFragment's dependency fields from twelve providers held by one injector
 * instance. create wraps the providers, and injectMembers then calls get() on each provider once
 * and assigns the result. The first seven values go through BaseFragment_MembersInjector's static
 * setters and the last five through this class's own static setters. Since get() runs on every
 * injectMembers call, whether two fragments share an object depends only on how each provider is
 * scoped.
 */
package za.co.immedia.alchemy.ui.chat.information;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.FileHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.MediaHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ChatMessageFragment_MembersInjector implements MembersInjector<ChatMessageFragment> {
  /**
   * Providers are kept unresolved here, so building the injector creates none of the dependencies;
   * they are only fetched inside injectMembers.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  private final Provider<ChatPresenter> mChatPresenterProvider;

  private final Provider<MediaHelper> mediaHelperProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  /**
   * Stores the providers with no null checks, so a null provider is not noticed until
   * injectMembers calls get() on it and throws NullPointerException.
   */
  public ChatMessageFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatPresenter> mChatPresenterProvider,
      Provider<MediaHelper> mediaHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
    this.mChatPresenterProvider = mChatPresenterProvider;
    this.mediaHelperProvider = mediaHelperProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; each parameter has a distinct
   * Provider type argument, so a swapped argument fails to compile rather than injecting the wrong
   * object.
   */
  public static MembersInjector<ChatMessageFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider,
      Provider<ChatPresenter> mChatPresenterProvider,
      Provider<MediaHelper> mediaHelperProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new ChatMessageFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mCompositeSubscriptionProvider, mChatPresenterProvider, mediaHelperProvider, fileHelperProvider, mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(ChatMessageFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // From here on, the fields belong to ChatMessageFragment itself, so they use the setters below
    // rather than the base injector's.
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
    injectMChatPresenter(instance, mChatPresenterProvider.get());
    injectMediaHelper(instance, mediaHelperProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  /**
   * Assigns the fragment's field directly with no null check, so passing null clears it;
   * injectMembers uses it, but it can also set this one field alone.
   */
  public static void injectMCompositeSubscription(ChatMessageFragment instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }

  /**
   * Like the other setters, this replaces any presenter already in the field without touching the
   * old one.
   */
  public static void injectMChatPresenter(ChatMessageFragment instance,
      ChatPresenter mChatPresenter) {
    instance.mChatPresenter = mChatPresenter;
  }

  public static void injectMediaHelper(ChatMessageFragment instance, MediaHelper mediaHelper) {
    instance.mediaHelper = mediaHelper;
  }

  public static void injectFileHelper(ChatMessageFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectMSettingsHelper(ChatMessageFragment instance,
      SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }
}
