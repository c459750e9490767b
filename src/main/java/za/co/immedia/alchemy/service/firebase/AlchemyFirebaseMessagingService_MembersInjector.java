/*
 * Fills the gson and settingsHelper fields of an AlchemyFirebaseMessagingService from Dagger
 * providers. On each call, injectMembers takes one value from each provider and passes it to a
 * static setter. The setter writes the field directly, which works because the field is visible
 * within this package.
 */
package za.co.immedia.alchemy.service.firebase;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class AlchemyFirebaseMessagingService_MembersInjector implements MembersInjector<AlchemyFirebaseMessagingService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsHelper> settingsHelperProvider;

  public AlchemyFirebaseMessagingService_MembersInjector(
      Provider<Gson> gsonProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.gsonProvider = gsonProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  public static MembersInjector<AlchemyFirebaseMessagingService> create(
      Provider<Gson> gsonProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new AlchemyFirebaseMessagingService_MembersInjector(gsonProvider, settingsHelperProvider);
  }

  @Override
  public void injectMembers(AlchemyFirebaseMessagingService instance) {
    injectGson(instance, gsonProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
  }

  /**
   * Public and static, so a single field can be set without creating an injector instance.
   */
  public static void injectGson(AlchemyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSettingsHelper(AlchemyFirebaseMessagingService instance,
      SettingsHelper settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }
}
