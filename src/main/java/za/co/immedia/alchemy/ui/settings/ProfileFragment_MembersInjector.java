/*
 * Injects the fields of ProfileFragment for Dagger. It holds one Provider per dependency.
 * injectMembers takes one value from each provider and assigns it: first the seven BaseFragment
 * fields through BaseFragment_MembersInjector, then the fragment's own presenter and adapter
 * fields. create is a static factory that does the same as the constructor, taking the providers
 * in the same order.
 */
package za.co.immedia.alchemy.ui.settings;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.settings.interfaces.ProfilePresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Providers are queried on each injectMembers call; whether each call returns a shared instance
   * depends on how the component binds the type.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<ProfilePresenter> mProfilePresenterProvider;

  private final Provider<ProfileAdapter> mProfileAdapterProvider;

  /**
   * Argument order must match create and the order in which the component supplies providers,
   * since several parameters could be swapped without a compile error only where their types
   * agree.
   */
  public ProfileFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mProfilePresenterProvider = mProfilePresenterProvider;
    this.mProfileAdapterProvider = mProfileAdapterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<ProfilePresenter> mProfilePresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    return new ProfileFragment_MembersInjector(
        analyticsTrackerProvider, 
        mResourceHelperProvider, 
        tenantConfigurationHelperEulaUrlProvider, 
        imageLoaderProvider, 
        mUserAccountInteractorProvider, 
        gsonProvider, 
        dialogHelperProvider, 
        mProfilePresenterProvider, 
        mProfileAdapterProvider);
  }

  /**
   * Base-class fields are set before the subclass fields, and each provider's get is called
   * exactly once per injected instance.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    injectMProfilePresenter(instance, mProfilePresenterProvider.get());
    injectMProfileAdapter(instance, mProfileAdapterProvider.get());
  }

  /**
   * Writing the field directly works because mProfilePresenter is package-private in
   * ProfileFragment and this class shares its package; a private field would not compile here.
   */
  public static void injectMProfilePresenter(ProfileFragment instance,
      ProfilePresenter mProfilePresenter) {
    instance.mProfilePresenter = mProfilePresenter;
  }

  /**
   * Same direct assignment as the presenter, for the adapter field that ProfileFragment attaches
   * to its RecyclerView.
   */
  public static void injectMProfileAdapter(ProfileFragment instance,
      ProfileAdapter mProfileAdapter) {
    instance.mProfileAdapter = mProfileAdapter;
  }
}
