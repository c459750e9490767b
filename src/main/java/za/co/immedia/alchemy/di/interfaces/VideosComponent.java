/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines VideosModule
 * with AlchemyModule, and injects only VideosFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.VideosModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.video.VideosFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {VideosModule.class, AlchemyModule.class}
)
@ActivityScope
public interface VideosComponent {
    void inject(VideosFragment videosFragment);
}
