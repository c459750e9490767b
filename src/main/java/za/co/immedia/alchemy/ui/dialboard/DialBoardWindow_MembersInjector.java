/*
 * Fills a DialBoardWindow's three injectable fields. The analytics tracker goes through the base
 * popup window's injector helper, and the two presenters are assigned directly to the window's
 * fields. Each provider's get is called once per injectMembers call, so a repeat call replaces all
 * three fields.
 */
package za.co.immedia.alchemy.ui.dialboard;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.base.BasePopupWindow_MembersInjector;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.dialboard.interfaces.DialBoardPresenter;
import za.co.immedia.android.analytics.AnalyticsTracker;

public final class DialBoardWindow_MembersInjector implements MembersInjector<DialBoardWindow> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<PanicButtonPresenter> mPanicButtonPresenterProvider;

  private final Provider<DialBoardPresenter> dialBoardPresenterProvider;

  public DialBoardWindow_MembersInjector(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PanicButtonPresenter> mPanicButtonPresenterProvider,
      Provider<DialBoardPresenter> dialBoardPresenterProvider) {
    // Holds the providers only; nothing is resolved before injectMembers runs.
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.mPanicButtonPresenterProvider = mPanicButtonPresenterProvider;
    this.dialBoardPresenterProvider = dialBoardPresenterProvider;
  }

  public static MembersInjector<DialBoardWindow> create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PanicButtonPresenter> mPanicButtonPresenterProvider,
      Provider<DialBoardPresenter> dialBoardPresenterProvider) {
    return new DialBoardWindow_MembersInjector(analyticsTrackerProvider, mPanicButtonPresenterProvider, dialBoardPresenterProvider);
  }

  @Override
  public void injectMembers(DialBoardWindow instance) {
    // Sets the inherited tracker first, then the panic-button presenter, then the dial-board
    // presenter; no step reads a field that another sets.
    BasePopupWindow_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectMPanicButtonPresenter(instance, mPanicButtonPresenterProvider.get());
    injectDialBoardPresenter(instance, dialBoardPresenterProvider.get());
  }

  /**
   * Direct field write, so the window's field cannot be private; the presenter is stored without a
   * null check.
   */
  public static void injectMPanicButtonPresenter(DialBoardWindow instance,
      PanicButtonPresenter mPanicButtonPresenter) {
    instance.mPanicButtonPresenter = mPanicButtonPresenter;
  }

  /**
   * Same plain assignment for the dial-board presenter, also callable on its own without an
   * injector instance.
   */
  public static void injectDialBoardPresenter(DialBoardWindow instance,
      DialBoardPresenter dialBoardPresenter) {
    instance.dialBoardPresenter = dialBoardPresenter;
  }
}
