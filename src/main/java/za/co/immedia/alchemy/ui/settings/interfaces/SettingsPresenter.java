package za.co.immedia.alchemy.ui.settings.interfaces;

public interface SettingsPresenter {
    /** Shows the profile for a signed-in user, otherwise the registration screen. */
    void onSettingsInit();
}
