/*
 * Callbacks a panic-alert screen offers: it forwards send, delete and fetch requests, supplies a
 * subscription holder, and receives status flags and failure messages.
 */
package za.co.immedia.alchemy.ui.contact.interfaces;

import rx.subscriptions.CompositeSubscription;

public interface PanicButtonView {

    void activatePanicAlert();

    void deletePanicAlert();

    void getPanicAlert();

    CompositeSubscription getCompositeSubscription();

    void setErrorMessageOnFail(String error);

    void setPanicStatusActivate(boolean bool);

    void setPanicStatusDelete(boolean bool);

    void setPanicStatus(boolean bool);

    void getPanicStatusFail();
}
