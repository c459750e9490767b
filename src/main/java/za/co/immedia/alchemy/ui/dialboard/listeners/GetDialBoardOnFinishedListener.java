/*
 * Callback for a dial-board fetch: onSuccess receives the item list, and onError receives the
 * failure.
 */
package za.co.immedia.alchemy.ui.dialboard.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.dialboard.DialBoardItem;

public interface GetDialBoardOnFinishedListener {
    void onSuccess(List<DialBoardItem> dialBoardResponse);

    void onError(Throwable e);
}
