/*
 * Exposes the ChatGroupsView stored in a ChatGroupsModule to the graph, returning that same view
 * object on every get().
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.chat.interfaces.ChatGroupsView;

public final class ChatGroupsModule_ProvidesChatGroupsViewFactory implements Factory<ChatGroupsView> {
  private final ChatGroupsModule module;

  public ChatGroupsModule_ProvidesChatGroupsViewFactory(ChatGroupsModule module) {
    this.module = module;
  }

  @Override
  public ChatGroupsView get() {
    return providesChatGroupsView(module);
  }

  public static ChatGroupsModule_ProvidesChatGroupsViewFactory create(ChatGroupsModule module) {
    return new ChatGroupsModule_ProvidesChatGroupsViewFactory(module);
  }

  public static ChatGroupsView providesChatGroupsView(ChatGroupsModule instance) {
    // Throws NullPointerException when the module was built with the no-argument constructor,
    // because its view field is then null.
    return Preconditions.checkNotNull(instance.providesChatGroupsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
