package za.co.immedia.alchemy.ui.chat.group;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;

/**
 * A section of the chat groups list: its kind ("OneOnOne", "ChatGroup" or "Unjoined") and its groups.
 */
public class GroupItem extends ExpandableGroup<ChatGroup> {

    public GroupItem(String title, List<ChatGroup> items) {
        super(title, items);
    }
}
