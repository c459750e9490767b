/*
 * Declares an activity-scoped component that depends on AlchemyComponent, uses NewsModule and
 * AlchemyModule, and injects only NewsFragment.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.NewsModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.news.NewsFragment;

@ActivityScope
@Component(
        dependencies = {AlchemyComponent.class},
        modules = {NewsModule.class, AlchemyModule.class}
)
public interface NewsComponent {
    void inject(NewsFragment fragment);
}
