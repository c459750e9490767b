/*
 * Screen operations the dial-board presenter drives: loading indicator, item list and error
 * display, plus the composite subscription its requests are bound to.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.dialboard.DialBoardItem;

public interface DialBoardView {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void setDialBoardItems(List<DialBoardItem> dialBoardItems);

    CompositeSubscription getCompositeSubscription();

    void showError(Throwable e);

    void hideDialog();
}
