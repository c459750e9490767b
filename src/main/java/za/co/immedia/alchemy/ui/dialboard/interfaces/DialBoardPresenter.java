/*
 * Declares the one call a view makes to start loading dial-board items.
 */
package za.co.immedia.alchemy.ui.dialboard.interfaces;

public interface DialBoardPresenter {
    void getDialBoardItems();
}
