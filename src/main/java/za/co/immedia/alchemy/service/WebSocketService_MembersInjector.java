/*
 * Dagger member injector that fills the injected fields of WebSocketService from five providers.
 * It is built with one provider per field, and injectMembers asks each provider for a value and
 * writes it straight into the matching field, which is why those fields in the service are not
 * private. The static setters let one field be set on its own.
 */
package za.co.immedia.alchemy.service;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.utils.configuration.TenantConfigurationHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;

/**
 * Holds providers rather than values, so each injectMembers call asks every provider afresh, and
 * each provider's scope decides whether the instance is shared.
 */
public final class WebSocketService_MembersInjector implements MembersInjector<WebSocketService> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<SettingsHelper> mSettingsHelperProvider;

  private final Provider<UrlHelper> mUrlHelperProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider;

  public WebSocketService_MembersInjector(
      Provider<Gson> mGsonProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<UrlHelper> mUrlHelperProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mSettingsHelperProvider = mSettingsHelperProvider;
    this.mUrlHelperProvider = mUrlHelperProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.mTenantConfigurationHelperProvider = mTenantConfigurationHelperProvider;
  }

  /**
   * Static factory that only forwards to the constructor and returns the general MembersInjector
   * type.
   */
  public static MembersInjector<WebSocketService> create(
      Provider<Gson> mGsonProvider,
      Provider<SettingsHelper> mSettingsHelperProvider,
      Provider<UrlHelper> mUrlHelperProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<TenantConfigurationHelper> mTenantConfigurationHelperProvider) {
    return new WebSocketService_MembersInjector(
        mGsonProvider,
        mSettingsHelperProvider,
        mUrlHelperProvider,
        mUserAccountInteractorProvider,
        mTenantConfigurationHelperProvider);
  }

  /**
   * Calls get once on each provider per injection, in the order Gson, SettingsHelper, UrlHelper,
   * UserAccountInteractor, TenantConfigurationHelper; if a provider throws, the fields after it
   * stay unset.
   */
  @Override
  public void injectMembers(WebSocketService instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
    injectMUrlHelper(instance, mUrlHelperProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    injectMTenantConfigurationHelper(instance, mTenantConfigurationHelperProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so whatever the provider
   * returned, including null, ends up in the service.
   */
  public static void injectMGson(WebSocketService instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMSettingsHelper(
      WebSocketService instance, SettingsHelper mSettingsHelper) {
    instance.mSettingsHelper = mSettingsHelper;
  }

  public static void injectMUrlHelper(
      WebSocketService instance, UrlHelper mUrlHelper) {
    instance.mUrlHelper = mUrlHelper;
  }

  public static void injectMUserAccountInteractor(
      WebSocketService instance, UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  public static void injectMTenantConfigurationHelper(
      WebSocketService instance,
      TenantConfigurationHelper mTenantConfigurationHelper) {
    instance.mTenantConfigurationHelper = mTenantConfigurationHelper;
  }
}
