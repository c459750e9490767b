/*
 * Activity-scoped component whose single inject method fills a CompetitionFragment from
 * CompetitionModule and AlchemyModule, with an AlchemyComponent instance required when it is
 * built.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.CompetitionModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.competition.CompetitionFragment;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {CompetitionModule.class, AlchemyModule.class}
)
public interface CompetitionComponent {
    void inject(CompetitionFragment fragment);
}
