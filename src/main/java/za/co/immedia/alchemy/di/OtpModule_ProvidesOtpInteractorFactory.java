/*
 * Adapts OtpModule.providesOtpInteractor to Dagger's Factory interface so a component can obtain
 * an OtpInteractor on demand. It keeps the module and three providers, one per network manager.
 * Each get resolves all three in the module method's parameter order and passes them through the
 * static proxy, which refuses a null result. Nothing is cached here, so each get yields whatever
 * the module builds, which in OtpModule is a new OtpInteractorImpl.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.OtpInteractor;
import za.co.immedia.alchemy.network.FirebaseNetworkManager;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.NetworkManager;

public final class OtpModule_ProvidesOtpInteractorFactory implements Factory<OtpInteractor> {

  private final OtpModule module;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider;

  private final Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider;

  public OtpModule_ProvidesOtpInteractorFactory(
      OtpModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    this.module = module;
    this.networkManagerProvider = networkManagerProvider;
    this.globalLabsNetworkManagerProvider = globalLabsNetworkManagerProvider;
    this.firebaseNetworkManagerProvider = firebaseNetworkManagerProvider;
  }

  /**
   * Each provider is asked once per call, so unscoped providers give each interactor fresh network
   * manager instances.
   */
  @Override
  public OtpInteractor get() {
    return providesOtpInteractor(
        module,
        networkManagerProvider.get(),
        globalLabsNetworkManagerProvider.get(),
        firebaseNetworkManagerProvider.get());
  }

  /**
   * Same as the constructor: wire the factory once with the module and providers, then call get as
   * often as needed.
   */
  public static OtpModule_ProvidesOtpInteractorFactory create(
      OtpModule module,
      Provider<NetworkManager> networkManagerProvider,
      Provider<GlobalLabsNetworkManager> globalLabsNetworkManagerProvider,
      Provider<FirebaseNetworkManager> firebaseNetworkManagerProvider) {
    return new OtpModule_ProvidesOtpInteractorFactory(
        module, networkManagerProvider, globalLabsNetworkManagerProvider, firebaseNetworkManagerProvider);
  }

  /** Proxies {@link OtpModule#providesOtpInteractor(NetworkManager, GlobalLabsNetworkManager, FirebaseNetworkManager)}. */
  public static OtpInteractor providesOtpInteractor(
      OtpModule instance,
      NetworkManager networkManager,
      GlobalLabsNetworkManager globalLabsNetworkManager,
      FirebaseNetworkManager firebaseNetworkManager) {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        instance.providesOtpInteractor(networkManager, globalLabsNetworkManager, firebaseNetworkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
