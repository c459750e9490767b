/*
 * Dagger module that holds the SettingsView passed to its constructor and supplies both that view
 * and a presenter wired to it.
 */
package za.co.immedia.alchemy.di;

import dagger.Provides;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.SettingsPresenterImpl;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

@dagger.Module
public class SettingsModule {
    /**
     * Set once at construction; every presenter this module builds shares this same view.
     */
    private SettingsView mSettingsView;

    public SettingsModule(SettingsView settingsView){
        this.mSettingsView = settingsView;
    }

    @Provides
    SettingsView providesSettingsView() {
        return mSettingsView;
    }

    /**
     * Builds a new SettingsPresenterImpl on each call and binds it to the SettingsPresenter type.
     * The view comes from the field, not from a parameter.
     */
    @Provides
    SettingsPresenter providesProfilePresenter(SettingsHelper settingsHelper,
                                                      UserAccountInteractor userAccountInteractor) {
        return new SettingsPresenterImpl(mSettingsView, settingsHelper, userAccountInteractor);
    }
}
