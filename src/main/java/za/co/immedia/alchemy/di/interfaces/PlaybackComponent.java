/*
 * Declares an activity-scoped component that injects a PlaybackFragment using PlaybackModule,
 * AlchemyModule and the bindings exposed by the AlchemyComponent it depends on.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.PlaybackModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {PlaybackModule.class, AlchemyModule.class}
)
@ActivityScope
public interface PlaybackComponent {
  void inject(PlaybackFragment playbackFragment);
}
