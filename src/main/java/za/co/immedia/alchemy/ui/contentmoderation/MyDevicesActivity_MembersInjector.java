/*
 * Sets the CMPresenter field of a MyDevicesActivity from a single provider, resolved once per
 * injectMembers call; no base-activity fields are filled here.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import dagger.MembersInjector;

import javax.inject.Provider;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;

public final class MyDevicesActivity_MembersInjector implements MembersInjector<MyDevicesActivity> {
  private final Provider<CMPresenter> cmPresenterProvider;

  public MyDevicesActivity_MembersInjector(Provider<CMPresenter> cmPresenterProvider) {
    this.cmPresenterProvider = cmPresenterProvider;
  }

  public static MembersInjector<MyDevicesActivity> create(
      Provider<CMPresenter> cmPresenterProvider) {
    return new MyDevicesActivity_MembersInjector(cmPresenterProvider);
  }

  @Override
  public void injectMembers(MyDevicesActivity instance) {
    injectCmPresenter(instance, cmPresenterProvider.get());
  }

  /**
   * Public and static, so a caller can set the presenter without an injector instance; the value
   * is written with no check, null included.
   */
  public static void injectCmPresenter(MyDevicesActivity instance, CMPresenter cmPresenter) {
    instance.cmPresenter = cmPresenter;
  }
}
