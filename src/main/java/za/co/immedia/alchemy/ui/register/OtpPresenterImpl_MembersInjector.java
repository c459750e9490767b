/*
 * Sets the injected SettingsHelper on an OtpPresenterImpl. create wraps a provider in an injector;
 * injectMembers asks that provider for a value on every call and passes it to the static setter.
 */
package za.co.immedia.alchemy.ui.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpPresenterImpl_MembersInjector implements MembersInjector<OtpPresenterImpl> {
  private final Provider<SettingsHelper> mSettingsHelperProvider;

  public OtpPresenterImpl_MembersInjector(Provider<SettingsHelper> mSettingsHelperProvider) {
    this.mSettingsHelperProvider = mSettingsHelperProvider;
  }

  public static MembersInjector<OtpPresenterImpl> create(
      Provider<SettingsHelper> mSettingsHelperProvider) {
    return new OtpPresenterImpl_MembersInjector(mSettingsHelperProvider);
  }

  @Override
  public void injectMembers(OtpPresenterImpl instance) {
    injectMSettingsHelper(instance, mSettingsHelperProvider.get());
  }

  public static void injectMSettingsHelper(OtpPresenterImpl instance,
      SettingsHelper mSettingsHelper) {
    // The assignment is direct, so the field must stay non-private and in this package.
    instance.mSettingsHelper = mSettingsHelper;
  }
}
