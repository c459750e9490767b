/*
 * Supplies a CMPresenter by resolving a CMView, a CMInteractor and a UserAccountInteractor and
 * passing them to ContentModerationModule.providesCMPresenter. Resolution happens anew on each
 * get(), in the order view, content-moderation interactor, user-account interactor. This factory
 * stores no result, so any reuse of objects depends entirely on the providers and the module.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMInteractor;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMPresenter;
import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

public final class ContentModerationModule_ProvidesCMPresenterFactory implements Factory<CMPresenter> {
  private final ContentModerationModule module;

  private final Provider<CMView> cmViewProvider;

  private final Provider<CMInteractor> cmInteractorProvider;

  /**
   * Kept separate from cmInteractorProvider because the presenter takes both a content-moderation
   * interactor and a user-account interactor.
   */
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public ContentModerationModule_ProvidesCMPresenterFactory(
      ContentModerationModule module,
      Provider<CMView> cmViewProvider,
      Provider<CMInteractor> cmInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.cmViewProvider = cmViewProvider;
    this.cmInteractorProvider = cmInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public CMPresenter get() {
    return providesCMPresenter(
        module,
        cmViewProvider.get(),
        cmInteractorProvider.get(),
        userAccountInteractorProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get() is called.
   */
  public static ContentModerationModule_ProvidesCMPresenterFactory create(
      ContentModerationModule module,
      Provider<CMView> cmViewProvider,
      Provider<CMInteractor> cmInteractorProvider,
      Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new ContentModerationModule_ProvidesCMPresenterFactory(
        module, cmViewProvider, cmInteractorProvider, userAccountInteractorProvider);
  }

  public static CMPresenter providesCMPresenter(
      ContentModerationModule instance,
      CMView cmView,
      CMInteractor cmInteractor,
      UserAccountInteractor userAccountInteractor) {
    // A null presenter from the module fails here with NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNull(
        instance.providesCMPresenter(cmView, cmInteractor, userAccountInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
