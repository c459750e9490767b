/*
 * Reads, activates and deletes a panic alert; none of the calls takes an alert id.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;

public interface PanicButtonInteractor {
    void getPanicAlert(CompositeSubscription compositeSubscription, GetPanicAlertOnFinishListener onFinishListener);
    /**
     * Activate and delete share PanicAlertOnFinishedListener, while reading uses the separate
     * GetPanicAlertOnFinishListener type.
     */
    void activatePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener onFinishedListener);
    void deletePanicAlert(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener onFinishedListener);
}
