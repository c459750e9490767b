/*
 * Supplies the SupportView that SupportModule provides as a Factory the injector can call. get
 * delegates to the static method, which calls the module and rejects a null result.
 */
package za.co.immedia.alchemy.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import za.co.immedia.alchemy.ui.support.interfaces.SupportView;

public final class SupportModule_ProvidesSupportView$app_magic828ReleaseFactory
        implements Factory<SupportView> {
    /**
     * The module's provider method is called on every get and nothing is cached here, so whether
     * views are reused depends on the module.
     */
    private final SupportModule module;

    public SupportModule_ProvidesSupportView$app_magic828ReleaseFactory(SupportModule module) {
        this.module = module;
    }

    @Override
    public SupportView get() {
        return providesSupportView$app_magic828Release(module);
    }

    public static SupportModule_ProvidesSupportView$app_magic828ReleaseFactory create(
            SupportModule module) {
        return new SupportModule_ProvidesSupportView$app_magic828ReleaseFactory(module);
    }

    public static SupportView providesSupportView$app_magic828Release(SupportModule instance) {
        return Preconditions.checkNotNull(instance.providesSupportView$app_magic828Release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
