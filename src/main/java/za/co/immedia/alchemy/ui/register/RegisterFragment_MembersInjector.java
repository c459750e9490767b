/*
 * Fills RegisterFragment's injected fields from one Provider per field. injectMembers calls get()
 * on each provider and assigns the result. The seven base-class fields are set through
 * BaseFragment_MembersInjector first, then the two fields declared in RegisterFragment. The
 * constructor arguments and create() take the providers in that same order.
 */
package za.co.immedia.alchemy.ui.register;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.adapters.ProfileAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.register.interfaces.RegisterPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * One provider per field: seven for BaseFragment's fields and two for RegisterFragment's own.
 */
public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<RegisterPresenter> mRegisterPresenterProvider;

  private final Provider<ProfileAdapter> mProfileAdapterProvider;

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public RegisterFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mRegisterPresenterProvider = mRegisterPresenterProvider;
    this.mProfileAdapterProvider = mProfileAdapterProvider;
  }

  /**
   * Static factory that does nothing beyond calling the constructor with the same nine providers
   * in the same order.
   */
  public static MembersInjector<RegisterFragment> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider, Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<RegisterPresenter> mRegisterPresenterProvider,
      Provider<ProfileAdapter> mProfileAdapterProvider) {
    return new RegisterFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mRegisterPresenterProvider, mProfileAdapterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Base-class fields such as analyticsTracker and tenantConfigurationHelperEulaUrl are set
    // here; onViewCreated later reads them.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The presenter and adapter are taken from their providers on each injectMembers call, and
    // only then assigned.
    injectMRegisterPresenter(instance, mRegisterPresenterProvider.get());
    injectMProfileAdapter(instance, mProfileAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mRegisterPresenter must stay non-private and this class must
   * stay in RegisterFragment's package.
   */
  public static void injectMRegisterPresenter(RegisterFragment instance,
      RegisterPresenter mRegisterPresenter) {
    instance.mRegisterPresenter = mRegisterPresenter;
  }

  /**
   * Same direct assignment for the adapter; making mProfileAdapter private would stop this line
   * from compiling.
   */
  public static void injectMProfileAdapter(RegisterFragment instance,
      ProfileAdapter mProfileAdapter) {
    instance.mProfileAdapter = mProfileAdapter;
  }
}
