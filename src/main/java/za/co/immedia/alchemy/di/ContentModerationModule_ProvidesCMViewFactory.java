/*
 * Supplies the CMView by calling ContentModerationModule.providesCMView on each get(). It has no
 * other dependencies, so the module alone decides which view object is returned.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.contentmoderation.interfaces.CMView;

public final class ContentModerationModule_ProvidesCMViewFactory
    implements Factory<CMView> {
  private final ContentModerationModule module;

  public ContentModerationModule_ProvidesCMViewFactory(ContentModerationModule module) {
    this.module = module;
  }

  @Override
  public CMView get() {
    return providesCMView(module);
  }

  public static ContentModerationModule_ProvidesCMViewFactory create(
      ContentModerationModule module) {
    return new ContentModerationModule_ProvidesCMViewFactory(module);
  }

  public static CMView providesCMView(ContentModerationModule instance) {
    // A null view from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesCMView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
