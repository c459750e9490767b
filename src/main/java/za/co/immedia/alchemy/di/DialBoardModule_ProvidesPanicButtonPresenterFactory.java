/*
 * Supplies a PanicButtonPresenter for the dial-board graph by gathering a PanicButtonInteractor, a
 * UserAccountInteractor, a CompositeSubscription and an AnalyticsTracker from their providers. It
 * passes them to DialBoardModule.providesPanicButtonPresenter. The providers are stored at
 * construction and read only inside get(), so none of the four dependencies is built until a
 * presenter is requested. The static method applies the not-null check, so direct callers get the
 * same guarantee as get().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DialBoardModule_ProvidesPanicButtonPresenterFactory
    implements Factory<PanicButtonPresenter> {
  private final DialBoardModule module;

  private final Provider<PanicButtonInteractor> panicButtonInteractorProvider;

  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  /**
   * Read once per get(), so each presenter receives whatever CompositeSubscription the binding
   * yields at that moment. This class does not share one between presenters.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<AnalyticsTracker> mAnalyticsTrackerProvider;

  public DialBoardModule_ProvidesPanicButtonPresenterFactory(
      DialBoardModule module,
      Provider<PanicButtonInteractor> panicButtonInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    this.module = module;
    this.panicButtonInteractorProvider = panicButtonInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.mAnalyticsTrackerProvider = mAnalyticsTrackerProvider;
  }

  @Override
  public PanicButtonPresenter get() {
    // Arguments are evaluated in the order written: interactor, user account, subscription, then
    // tracker. If any provider throws, the later ones are not called and no presenter is built.
    return providesPanicButtonPresenter(
        module,
        panicButtonInteractorProvider.get(),
        userAccountInteractorProvider.get(),
        compositeSubscriptionProvider.get(),
        mAnalyticsTrackerProvider.get());
  }

  public static DialBoardModule_ProvidesPanicButtonPresenterFactory create(
      DialBoardModule module,
      Provider<PanicButtonInteractor> panicButtonInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<AnalyticsTracker> mAnalyticsTrackerProvider) {
    return new DialBoardModule_ProvidesPanicButtonPresenterFactory(
        module,
        panicButtonInteractorProvider,
        userAccountInteractorProvider,
        compositeSubscriptionProvider,
        mAnalyticsTrackerProvider);
  }

  public static PanicButtonPresenter providesPanicButtonPresenter(
      DialBoardModule instance,
      PanicButtonInteractor panicButtonInteractor,
      UserAccountInteractor userAccountInteractor,
      CompositeSubscription compositeSubscription,
      AnalyticsTracker mAnalyticsTracker) {
    // A null from the module raises NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(
        instance.providesPanicButtonPresenter(
            panicButtonInteractor, userAccountInteractor, compositeSubscription, mAnalyticsTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
