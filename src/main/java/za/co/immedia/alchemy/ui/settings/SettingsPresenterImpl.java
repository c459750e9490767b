/*
 * Chooses where the settings entry point leads: onSettingsInit sends a signed-in user to the
 * profile view and anyone else to registration, based only on the account interactor's sign-in
 * check.
 */
package za.co.immedia.alchemy.ui.settings;

import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsPresenter;
import za.co.immedia.alchemy.ui.settings.interfaces.SettingsView;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class SettingsPresenterImpl implements SettingsPresenter {

    private SettingsView mSettingsView;

    private UserAccountInteractor mUserAccountInteractor;

    private SettingsHelper mSettingsHelper;

    public SettingsPresenterImpl(SettingsView settingsView, SettingsHelper settingsHelper, UserAccountInteractor userAccountInteractor) {
        this.mSettingsView = settingsView;
        this.mSettingsHelper = settingsHelper;
        this.mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public void onSettingsInit() {
        // Checked on each call, so the route follows the sign-in state at that moment rather than
        // at construction.
        if (mUserAccountInteractor.isUserSignedIn()) {
            mSettingsView.navigateToProfileView();
        } else {
            mSettingsView.navigateToRegisterView();
        }
    }
}
