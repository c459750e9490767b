/*
 * Declares an ActivityScope Dagger component, built with ContentModerationModule, AlchemyModule
 * and an AlchemyComponent, that fills the injected fields of the report content, blocked members
 * and my devices activities.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.ContentModerationModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.contentmoderation.BlockedMembersActivity;
import za.co.immedia.alchemy.ui.contentmoderation.MyDevicesActivity;
import za.co.immedia.alchemy.ui.contentmoderation.ReportContentActivity;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {ContentModerationModule.class, AlchemyModule.class}
)
@ActivityScope
public interface ContentModerationComponent {
    // Each method takes the concrete activity type, since only fields of the declared type get
    // injected.
    void inject(ReportContentActivity activity);

    void inject(BlockedMembersActivity activity);

    void inject(MyDevicesActivity activity);
}
