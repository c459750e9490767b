/*
 * Implements AboutComponent by building each dependency of AboutActivity on demand from
 * AboutModule and AlchemyModule. The Builder collects both modules and an AlchemyComponent, and
 * the component keeps the two modules. inject walks a chain of private getters that call module
 * factory methods directly, with no Provider fields and nothing cached here, so every injection
 * rebuilds its whole graph. BaseActivity fields are filled before the About presenter field.
 */
package za.co.immedia.alchemy.di.interfaces;

import com.google.android.gms.analytics.Tracker;
import dagger.internal.Preconditions;
import za.co.immedia.alchemy.di.AboutModule;
import za.co.immedia.alchemy.di.AboutModule_ProvidesAboutPresenterFactory;
import za.co.immedia.alchemy.di.AboutModule_ProvidesAboutViewFactory;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideApplicationContextFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideDialogHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGeneralHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGoogleAnalyticsTrackerFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideGsonFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideResourceHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideTenantConfigurationHelperFactory;
import za.co.immedia.alchemy.di.AlchemyModule_ProvideUrlHelperFactory;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.about.AboutActivity_MembersInjector;
import za.co.immedia.alchemy.ui.about.interfaces.AboutPresenter;
import za.co.immedia.alchemy.ui.base.BaseActivity_MembersInjector;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DaggerAboutComponent implements AboutComponent {
  private final AboutModule aboutModule;

  private final AlchemyModule alchemyModule;

  private DaggerAboutComponent(AboutModule aboutModuleParam, AlchemyModule alchemyModuleParam,
      AlchemyComponent alchemyComponentParam) {
    this.aboutModule = aboutModuleParam;
    this.alchemyModule = alchemyModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call asks the module for a fresh url helper and passes it in, and nothing is kept. One
   * AboutActivity injection reaches this method three times: through getTracker, through
   * getMatomoTracker and directly.
   */
  private TenantConfigurationHelper getTenantConfigurationHelper() {
    return AlchemyModule_ProvideTenantConfigurationHelperFactory.provideTenantConfigurationHelper(alchemyModule, AlchemyModule_ProvideUrlHelperFactory.provideUrlHelper(alchemyModule));
  }

  private Tracker getTracker() {
    return AlchemyModule_ProvideGoogleAnalyticsTrackerFactory.provideGoogleAnalyticsTracker(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private org.matomo.sdk.Tracker getMatomoTracker() {
    // Called on the module itself rather than through a factory's static method, so this component
    // applies no non-null check to the Matomo tracker.
    return alchemyModule.provideMatomoTracker(AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule), getTenantConfigurationHelper());
  }

  private AnalyticsTracker getAnalyticsTracker() {
    // Combines the Google Analytics tracker and the Matomo tracker with the application context,
    // and builds both trackers anew for each call.
    return AlchemyModule_ProvideAnalyticsTrackerFactory.provideAnalyticsTracker(alchemyModule, getTracker(), getMatomoTracker(), AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private DialogHelper getDialogHelper() {
    return AlchemyModule_ProvideDialogHelperFactory.provideDialogHelper(alchemyModule, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
  }

  private ResourceHelper getResourceHelper() {
    return AlchemyModule_ProvideResourceHelperFactory.provideResourceHelper(alchemyModule, AlchemyModule_ProvideApplicationContextFactory.provideApplicationContext(alchemyModule));
  }

  private AboutPresenter getAboutPresenter() {
    // The presenter receives a view from providesAboutView, which is built within this same call.
    return AboutModule_ProvidesAboutPresenterFactory.providesAboutPresenter(aboutModule, AboutModule_ProvidesAboutViewFactory.providesAboutView(aboutModule));
  }

  @Override
  public void inject(AboutActivity aboutActivity) {
    injectAboutActivity(aboutActivity);
  }

  /**
   * Fields declared on BaseActivity are set first and the About presenter last. The general helper
   * is requested twice per injection, once inside getDialogHelper and once directly.
   */
  private AboutActivity injectAboutActivity(AboutActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsTracker(instance, getAnalyticsTracker());
    BaseActivity_MembersInjector.injectMTenantConfigurationHelper(instance, getTenantConfigurationHelper());
    BaseActivity_MembersInjector.injectMGson(instance, AlchemyModule_ProvideGsonFactory.provideGson(alchemyModule));
    BaseActivity_MembersInjector.injectDialogHelper(instance, getDialogHelper());
    BaseActivity_MembersInjector.injectResourceHelper(instance, getResourceHelper());
    BaseActivity_MembersInjector.injectGeneralHelper(instance, AlchemyModule_ProvideGeneralHelperFactory.provideGeneralHelper(alchemyModule));
    AboutActivity_MembersInjector.injectMAboutPresenter(instance, getAboutPresenter());
    return instance;
  }

  /**
   * The only way to construct the component, since its constructor is private.
   */
  public static final class Builder {
    private AboutModule aboutModule;

    private AlchemyModule alchemyModule;

    private AlchemyComponent alchemyComponent;

    private Builder() {
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // Setters reject null at once with a NullPointerException, so a missing part can only come
      // from never calling its setter.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder alchemyModule(AlchemyModule alchemyModule) {
      this.alchemyModule = Preconditions.checkNotNull(alchemyModule);
      return this;
    }

    public Builder alchemyComponent(AlchemyComponent alchemyComponent) {
      this.alchemyComponent = Preconditions.checkNotNull(alchemyComponent);
      return this;
    }

    public AboutComponent build() {
      // Any unset part makes build throw an IllegalStateException naming the missing class, before
      // any component is created.
      Preconditions.checkBuilderRequirement(aboutModule, AboutModule.class);
      Preconditions.checkBuilderRequirement(alchemyModule, AlchemyModule.class);
      Preconditions.checkBuilderRequirement(alchemyComponent, AlchemyComponent.class);
      return new DaggerAboutComponent(aboutModule, alchemyModule, alchemyComponent);
    }
  }
}
