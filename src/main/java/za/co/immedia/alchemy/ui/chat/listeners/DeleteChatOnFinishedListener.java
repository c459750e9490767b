package za.co.immedia.alchemy.ui.chat.listeners;

/**
 * Outcome of a chat delete: onSuccess when it completes, onError with the failure.
 */
public interface DeleteChatOnFinishedListener {
    void onSuccess();

    void onError(Throwable throwable);
}
