/*
 * Declares the requests of the home screen: group alerts, the live stream, fetching and updating
 * the current user, and resending e-mail and device verification. Each takes the caller's
 * CompositeSubscription and a listener. The two resend calls share PanicAlertOnFinishedListener.
 * The live stream uses the same listener type as the playback interactor, and the user fetch takes
 * a registration id, as the profile fetch does.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.GroupAlertsOnFinishedListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.alchemy.ui.playback.listeners.GetLiveStreamOnFinishedListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnFetchProfileListener;
import za.co.immedia.alchemy.ui.settings.listeners.OnUpdateProfileListener;

public interface HomeInteractor {

    void fetchGroups(CompositeSubscription compositeSubscription, GroupAlertsOnFinishedListener groupAlertsOnFinishedListener);

    void fetchLiveStream(CompositeSubscription compositeSubscription, GetLiveStreamOnFinishedListener getLiveStreamOnFinishedListener);

    void fetchCurrentUser(CompositeSubscription compositeSubscription, String registrationId, OnFetchProfileListener onFetchProfileListener);

    void resendEmailVerification(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener);

    void resendDeviceVerification(CompositeSubscription compositeSubscription, PanicAlertOnFinishedListener panicAlertOnFinishedListener);

    void updateCurrentUser(CompositeSubscription compositeSubscription, String lastUpdateTimeStamp, OnUpdateProfileListener onUpdateProfileListener);
}
