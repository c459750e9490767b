/*
 * Declares an activity-scoped component built on AlchemyComponent that combines LoginModule,
 * AlchemyModule and AlchemyGloballabsModule, and injects both LoginFragment and LoginActivity.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.LoginModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.login.LoginFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {LoginModule.class, AlchemyModule.class, AlchemyGloballabsModule.class}
)
@ActivityScope
public interface LoginComponent {
    void inject(LoginFragment fragment);

    void inject(LoginActivity activity);
}
