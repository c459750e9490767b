/*
 * Supplies LoginInteractor instances to the Dagger graph by reading five dependencies from their
 * providers and passing them to LoginModule.providesLoginInteractor. Both paths share one route:
 * get() fetches the arguments, and the static method makes the module call and rejects a null
 * result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.LoginInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class LoginModule_ProvidesLoginInteractorFactory implements Factory<LoginInteractor> {
  /**
   * The module whose provides method builds each interactor; the providers below supply its
   * arguments.
   */
  private final LoginModule module;
  private final Provider<NetworkManager> networkManagerProvider;
  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;
  private final Provider<SettingsHelper> settingsHelperProvider;

  public LoginModule_ProvidesLoginInteractorFactory(LoginModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider, Provider<SettingsHelper> settingsHelperProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
    this.settingsHelperProvider = settingsHelperProvider;
  }

  /**
   * Fetches one value from each provider on every call, in the module method's parameter order.
   * The Global Labs manager is therefore resolved even when the tenant check later leaves it out.
   */
  @Override
  public LoginInteractor get() {
    return providesLoginInteractor(module, networkManagerProvider.get(), globalLabsNetworkManagerProvider.get(), compositeSubscriptionProvider.get(), firebaseNetworkManagerProvider.get(), settingsHelperProvider.get());
  }

  /**
   * Static builder that only calls the constructor and adds no checks on the module or the
   * providers.
   */
  public static LoginModule_ProvidesLoginInteractorFactory create(LoginModule module, Provider<NetworkManager> networkManagerProvider, Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider, Provider<SettingsHelper> settingsHelperProvider) {
    return new LoginModule_ProvidesLoginInteractorFactory(module, networkManagerProvider, globalLabsNetworkManagerProvider, compositeSubscriptionProvider, firebaseNetworkManagerProvider, settingsHelperProvider);
  }

  /**
   * Calls the module with values that are already resolved. If the module returns null, it throws
   * a NullPointerException with the message below, so callers never receive a null interactor.
   */
  public static LoginInteractor providesLoginInteractor(LoginModule instance, NetworkManager networkManager, GlobalLabsNetworkManager globalLabsNetworkManager, CompositeSubscription compositeSubscription, FirebaseNetworkManager firebaseNetworkManager, SettingsHelper settingsHelper) {
    return Preconditions.checkNotNull(instance.providesLoginInteractor(networkManager, globalLabsNetworkManager, compositeSubscription, firebaseNetworkManager, settingsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
