/*
 * Contract for sending, deleting and fetching a panic alert, plus action and sign-in queries.
 */
package za.co.immedia.alchemy.ui.contact.interfaces;

public interface PanicButtonPresenter {

    void activatePanicAlert();

    void deletePanicAlert();

    void getPanicAlert();

    int getCurrentAction();

    boolean isUserSignedIn();
}
