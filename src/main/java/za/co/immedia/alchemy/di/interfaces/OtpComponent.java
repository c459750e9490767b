/*
 * Declares an activity-scoped component built on AlchemyComponent that combines OtpModule,
 * AlchemyModule and AlchemyGloballabsModule, and injects both OtpFragment and OtpActivity.
 */
package za.co.immedia.alchemy.di.interfaces;

import dagger.Component;

import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.OtpModule;
import za.co.immedia.alchemy.di.annotations.ActivityScope;
import za.co.immedia.alchemy.ui.register.OtpActivity;
import za.co.immedia.alchemy.ui.register.OtpFragment;

@Component(
        dependencies = AlchemyComponent.class,
        modules = {OtpModule.class, AlchemyModule.class, AlchemyGloballabsModule.class}
)
@ActivityScope
public interface OtpComponent {
    void inject(OtpFragment fragment);

    void inject(OtpActivity activity);
}
