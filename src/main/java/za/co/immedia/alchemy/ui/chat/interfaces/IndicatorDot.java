package za.co.immedia.alchemy.ui.chat.interfaces;

/**
 * Implemented by the parent tabs fragment: a chat groups tab reports whether it has unread groups so the
 * tab can show or hide its unread indicator dot.
 */
public interface IndicatorDot {
    void hasUnreadGroup(boolean isConversation, int unreadCount);
}
