/*
 * Applies one enable flag to a whole list of group ids in a single call, and reports back only
 * through the bulk listener.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import java.util.ArrayList;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.listeners.BulkGroupsOnFinishedListener;

public interface AlertsInteractor {

    void joinGroupsInBulk(boolean enable,  CompositeSubscription compositeSubscription, ArrayList<String> groupIds, BulkGroupsOnFinishedListener listener);
}
