/*
 * Sends one prepared SendChatRequest and reports the result to a SendChatOnFinishedListener; the
 * caller's CompositeSubscription is passed along with it.
 */
package za.co.immedia.alchemy.interactors.interfaces;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.chat.SendChatRequest;
import za.co.immedia.alchemy.ui.chat.listeners.SendChatOnFinishedListener;

public interface ForwardInteractor {
    void sendChat(CompositeSubscription compositeSubscription, SendChatRequest model, SendChatOnFinishedListener listener);
}
