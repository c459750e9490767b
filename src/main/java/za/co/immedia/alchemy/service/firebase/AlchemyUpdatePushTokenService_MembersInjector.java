/*
 * Sets the three injected fields of AlchemyUpdatePushTokenService from Dagger providers. The
 * constructor and create only store the providers. Values are taken from them in injectMembers,
 * once per call, and each value is passed to a static setter that writes the field directly. All
 * three fields must be set before the service's onCreate builds its DeviceInteractorImpl from two
 * of them, and injectMembers sets them all in one pass.
 */
package za.co.immedia.alchemy.service.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.NetworkManager;

public final class AlchemyUpdatePushTokenService_MembersInjector implements MembersInjector<AlchemyUpdatePushTokenService> {
  /**
   * Providers are stored in place of values, so each injection uses whatever a provider returns at
   * that moment.
   */
  private final Provider<NetworkManager> mNetworkManagerProvider;

  private final Provider<UserAccountInteractor> mUserAccountInteractorProvider;

  private final Provider<CompositeSubscription> mCompositeSubscriptionProvider;

  public AlchemyUpdatePushTokenService_MembersInjector(
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    this.mNetworkManagerProvider = mNetworkManagerProvider;
    this.mUserAccountInteractorProvider = mUserAccountInteractorProvider;
    this.mCompositeSubscriptionProvider = mCompositeSubscriptionProvider;
  }

  public static MembersInjector<AlchemyUpdatePushTokenService> create(
      Provider<NetworkManager> mNetworkManagerProvider,
      Provider<UserAccountInteractor> mUserAccountInteractorProvider,
      Provider<CompositeSubscription> mCompositeSubscriptionProvider) {
    return new AlchemyUpdatePushTokenService_MembersInjector(mNetworkManagerProvider, mUserAccountInteractorProvider, mCompositeSubscriptionProvider);
  }

  /**
   * get() is called on every provider each time, so injecting a second service instance asks the
   * providers again.
   */
  @Override
  public void injectMembers(AlchemyUpdatePushTokenService instance) {
    injectMNetworkManager(instance, mNetworkManagerProvider.get());
    injectMUserAccountInteractor(instance, mUserAccountInteractorProvider.get());
    injectMCompositeSubscription(instance, mCompositeSubscriptionProvider.get());
  }

  /**
   * Public and static, so a single field can be set without building an injector; it assigns the
   * field directly.
   */
  public static void injectMNetworkManager(AlchemyUpdatePushTokenService instance,
      NetworkManager mNetworkManager) {
    instance.mNetworkManager = mNetworkManager;
  }

  public static void injectMUserAccountInteractor(AlchemyUpdatePushTokenService instance,
      UserAccountInteractor mUserAccountInteractor) {
    instance.mUserAccountInteractor = mUserAccountInteractor;
  }

  public static void injectMCompositeSubscription(AlchemyUpdatePushTokenService instance,
      CompositeSubscription mCompositeSubscription) {
    instance.mCompositeSubscription = mCompositeSubscription;
  }
}
