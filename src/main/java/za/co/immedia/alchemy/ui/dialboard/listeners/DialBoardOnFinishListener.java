/*
 * Marker interface for dial-board listeners; it declares no callbacks.
 */
package za.co.immedia.alchemy.ui.dialboard.listeners;

public interface DialBoardOnFinishListener {
}
