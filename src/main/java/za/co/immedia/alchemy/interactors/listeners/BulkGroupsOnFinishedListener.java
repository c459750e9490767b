/*
 * Receives the outcome of a bulk group change: a list of GroupAlertResponse on success, or a
 * Throwable.
 */
package za.co.immedia.alchemy.interactors.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.alert.GroupAlertResponse;

public interface BulkGroupsOnFinishedListener {
    void onSuccess(List<GroupAlertResponse> responseList);
    void onError(Throwable throwable);
}
