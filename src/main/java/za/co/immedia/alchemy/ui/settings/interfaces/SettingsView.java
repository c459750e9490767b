/*
 * Lets the settings presenter send the user either to the profile screen or to registration.
 */
package za.co.immedia.alchemy.ui.settings.interfaces;

public interface SettingsView {
    void navigateToProfileView();

    void navigateToRegisterView();
}
