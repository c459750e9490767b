/*
 * Declares an activity-scoped component that depends on AlchemyComponent, combines
 * VideoPlaybackModule with AlchemyModule, and injects VideoPlayerActivity from the
 * commonresourcekit package.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.VideoPlaybackModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.commonresourcekit.playback.VideoPlayerActivity;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {VideoPlaybackModule.class, AlchemyModule.class}
)
@ActivityScope
public interface VideoPlaybackComponent {
    void inject(VideoPlayerActivity videoPlaybackActivity);
}
