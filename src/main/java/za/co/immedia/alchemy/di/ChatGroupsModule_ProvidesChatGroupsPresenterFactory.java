/*
 * Supplies a ChatGroupsPresenter. get() fetches settings, the view, the chat-groups interactor and
 * the user-account interactor from their providers. It passes them to
 * ChatGroupsModule.providesChatGroupsPresenter, which constructs a new ChatGroupsPresenterImpl.
 * The static method can also be called directly with ready values, and it rejects a null
 * presenter.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import za.co.immedia.alchemy.interactors.interfaces.ChatGroupsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsPresenter;
import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public final class ChatGroupsModule_ProvidesChatGroupsPresenterFactory implements Factory<ChatGroupsPresenter> {
  private final ChatGroupsModule module;
  private final Provider<SettingsHelper> settingsHelperProvider;
  /**
   * If this provider is the view factory of a module built without a view, fetching from it throws
   * before the presenter is made.
   */
  private final Provider<ChatGroupsView> chatGroupsViewProvider;
  private final Provider<ChatGroupsInteractor> chatGroupsInteractorProvider;
  private final Provider<UserAccountInteractor> userAccountInteractorProvider;

  public ChatGroupsModule_ProvidesChatGroupsPresenterFactory(ChatGroupsModule module, Provider<SettingsHelper> settingsHelperProvider, Provider<ChatGroupsView> chatGroupsViewProvider, Provider<ChatGroupsInteractor> chatGroupsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    this.module = module;
    this.settingsHelperProvider = settingsHelperProvider;
    this.chatGroupsViewProvider = chatGroupsViewProvider;
    this.chatGroupsInteractorProvider = chatGroupsInteractorProvider;
    this.userAccountInteractorProvider = userAccountInteractorProvider;
  }

  @Override
  public ChatGroupsPresenter get() {
    // Arguments are fetched left to right: SettingsHelper, view, ChatGroupsInteractor, then
    // UserAccountInteractor, and a failure in any provider stops the build. ChatGroupsModule's
    // interactor binding has no scope, so each presenter built from it gets its own
    // ChatGroupsInteractorImpl.
    return providesChatGroupsPresenter(module, settingsHelperProvider.get(), chatGroupsViewProvider.get(), chatGroupsInteractorProvider.get(), userAccountInteractorProvider.get());
  }

  public static ChatGroupsModule_ProvidesChatGroupsPresenterFactory create(ChatGroupsModule module, Provider<SettingsHelper> settingsHelperProvider, Provider<ChatGroupsView> chatGroupsViewProvider, Provider<ChatGroupsInteractor> chatGroupsInteractorProvider, Provider<UserAccountInteractor> userAccountInteractorProvider) {
    return new ChatGroupsModule_ProvidesChatGroupsPresenterFactory(module, settingsHelperProvider, chatGroupsViewProvider, chatGroupsInteractorProvider, userAccountInteractorProvider);
  }

  public static ChatGroupsPresenter providesChatGroupsPresenter(ChatGroupsModule instance, SettingsHelper settingsHelper, ChatGroupsView chatGroupsView, ChatGroupsInteractor chatGroupsInteractor, UserAccountInteractor userAccountInteractor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesChatGroupsPresenter(settingsHelper, chatGroupsView, chatGroupsInteractor, userAccountInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
