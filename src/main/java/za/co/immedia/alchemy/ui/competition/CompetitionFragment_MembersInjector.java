/*
 * Sets the injected fields of a CompetitionFragment from Dagger providers. The nine providers are
 * stored once at construction. Each injectMembers call asks every provider for a value. The seven
 * BaseFragment fields are set first, through BaseFragment_MembersInjector's static setters, and
 * then the fragment's own presenter and adapter. The static inject methods each assign one field
 * directly and need no instance of this class.
 */
package za.co.immedia.alchemy.ui.competition;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;
import za.co.immedia.alchemy.adapters.CompetitionsAdapter;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.base.BaseFragment_MembersInjector;
import za.co.immedia.alchemy.ui.competition.interfaces.CompetitionPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ImageLoader;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class CompetitionFragment_MembersInjector implements MembersInjector<CompetitionFragment> {
  /**
   * Providers are kept rather than values, so each injection asks them again.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ResourceHelper> mResourceHelperProvider;

  private final Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<CompetitionPresenter> mCompetitionPresenterProvider;

  private final Provider<CompetitionsAdapter> mCompetitionsAdapterProvider;

  /**
   * None of the providers is checked for null here; a null provider fails only when injectMembers
   * calls get on it.
   */
  public CompetitionFragment_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompetitionPresenter> mCompetitionPresenterProvider,
      Provider<CompetitionsAdapter> mCompetitionsAdapterProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mResourceHelperProvider = mResourceHelperProvider;
    this.tenantConfigurationHelperEulaUrlProvider = tenantConfigurationHelperEulaUrlProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.gsonProvider = gsonProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.mCompetitionPresenterProvider = mCompetitionPresenterProvider;
    this.mCompetitionsAdapterProvider = mCompetitionsAdapterProvider;
  }

  /**
   * Static factory with the same parameters, in the same order, as the constructor; it returns the
   * result typed as a MembersInjector.
   */
  public static MembersInjector<CompetitionFragment> create(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ResourceHelper> mResourceHelperProvider,
      Provider<TenantConfigurationHelper> tenantConfigurationHelperEulaUrlProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<Gson> gsonProvider,
      Provider<DialogHelper> dialogHelperProvider,
      Provider<CompetitionPresenter> mCompetitionPresenterProvider,
      Provider<CompetitionsAdapter> mCompetitionsAdapterProvider) {
    return new CompetitionFragment_MembersInjector(analyticsTrackerProvider, mResourceHelperProvider, tenantConfigurationHelperEulaUrlProvider, imageLoaderProvider, mUserAccountInteractorProvider, gsonProvider, dialogHelperProvider, mCompetitionPresenterProvider, mCompetitionsAdapterProvider);
  }

  @Override
  public void injectMembers(CompetitionFragment instance) {
    // The fields are set one after another in this order; a provider that throws stops injection
    // part way and leaves the later fields unset.
    BaseFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    BaseFragment_MembersInjector.injectMResourceHelper(instance, mResourceHelperProvider.get());
    BaseFragment_MembersInjector.injectTenantConfigurationHelperEulaUrl(instance, tenantConfigurationHelperEulaUrlProvider.get());
    BaseFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseFragment_MembersInjector.injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    BaseFragment_MembersInjector.injectGson(instance, gsonProvider.get());
    BaseFragment_MembersInjector.injectDialogHelper(instance, dialogHelperProvider.get());
    // The fragment's own fields are package-private, which lets this class, in the same package,
    // assign them directly.
    injectMCompetitionPresenter(instance, mCompetitionPresenterProvider.get());
    injectMCompetitionsAdapter(instance, mCompetitionsAdapterProvider.get());
  }

  /**
   * The value is assigned without any check; a null presenter fails only later, when the feed's
   * page lambda calls it.
   */
  public static void injectMCompetitionPresenter(CompetitionFragment instance, CompetitionPresenter mCompetitionPresenter) {
    instance.mCompetitionPresenter = mCompetitionPresenter;
  }

  /**
   * Replaces whatever adapter the field held before; onViewCreated reads it to build the feed.
   */
  public static void injectMCompetitionsAdapter(CompetitionFragment instance, CompetitionsAdapter mCompetitionsAdapter) {
    instance.mCompetitionsAdapter = mCompetitionsAdapter;
  }
}
