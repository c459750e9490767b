package za.co.immedia.alchemy.ui.listeners;

/**
 * Told when a dialog or bottom sheet has been dismissed.
 */
public interface OnDismissDialogListener {
    void onDismiss();
}
