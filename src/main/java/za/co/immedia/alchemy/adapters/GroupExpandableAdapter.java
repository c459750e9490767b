/*
 * Shows chat groups as an expandable list in which each ExpandableGroup, cast to GroupItem,
 * becomes a section header and each ChatGroup inside it becomes a child row. View type numbers
 * pick the layouts. A group titled "OneOnOne" gets an empty header and other titles get a titled
 * header. Children split by chat group type into one-on-one rows and normal rows, and isChild and
 * isGroup tell the base adapter which numbers belong to which kind. Binding a child wires taps to
 * two listeners set from outside: ChatGroupSelectedListener opens a group, and ChatGroupListener
 * handles join, leave, mute and unmute, with leave and mute going through a yes/no dialog first.
 */
package za.co.immedia.alchemy.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.ui.chat.group.GroupItem;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.utils.TenantConfig;
import za.co.immedia.alchemy.utils.Utility;
import za.co.immedia.alchemy.viewholder.chat.v3.GroupHeaderViewHolder;
import za.co.immedia.alchemy.viewholder.chat.v3.GroupItemViewHolder;
import za.co.immedia.alchemy.viewholder.chat.v3.GroupOneOnOneItemViewHolder;

public class GroupExpandableAdapter extends CustomExpandableRecyclerViewAdapter<GroupViewHolder, ChildViewHolder> {
    /**
     * Matched case-insensitively against ChatGroup.getChatGroupType() and against group titles; a
     * section titled "Unjoined" switches its rows to the join state.
     */
    public static final String ONE_ON_ONE_CHAT_GROUP = "OneOnOne";
    public static final String NORMAL_CHAT_GROUP = "ChatGroup";
    public static final String READ_ONLY_CHAT_GROUP = "ReadOnlyChatGroup";
    public static final String UN_JOINED_CHAT_GROUP = "Unjoined";
    
    /**
     * Each number must be distinct and accepted by exactly one of isChild or isGroup, because the
     * base adapter uses them to route creation and binding.
     */
    private final int ONE_ON_ONE_VIEW_TYPE = 3;
    private final int CHAT_GROUP_VIEW_TYPE = 4;
    private final int CHAT_GROUP_HEADER_VIEW_TYPE = 8;
    private final int CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE = 9;

    /**
     * Optional: the card click listener is only attached in onBindChildViewHolder when this is
     * non-null.
     */
    private ChatGroupSelectedListener mListener;
    /**
     * Called without a null check in the row click handlers and the dialog, so it must be set
     * before a user taps join, leave, mute or unmute.
     */
    private ChatGroupListener chatGroupListener;

    /**
     * Tags passed to showConfirmDialog; they pick which ChatGroupListener callback the yes button
     * fires.
     */
    private static final String LEAVE_CHAT_GROUP = "leave_chat_group";
    private static final String MUTE_CHAT_GROUP = "mute_chat_group";

    /**
     * Used for dialog strings, the dialogs themselves and bundled group image lookup.
     */
    private Context context;
    
    /**
     * Starts with an empty list, which addAll later clears and refills through getGroups().
     */
    public GroupExpandableAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
    }

    public GroupExpandableAdapter(List<? extends ExpandableGroup> groups, Context context) {
        super(groups);
        this.context = context;
    }


    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Only the two header types are accepted and any other number throws, so getGroupViewType
        // must return one of them.
        switch (viewType) {
            case CHAT_GROUP_HEADER_VIEW_TYPE:
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.layout_group_list_section_header, parent, false);
                return new GroupHeaderViewHolder(view);

            case CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.layout_group_list_section_empty_header, parent, false);
                return new GroupEmptyHeaderViewHolder(view);

            default:
                throw new IllegalArgumentException("Invalid viewType");
        }

    }
    
    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ONE_ON_ONE_VIEW_TYPE:
                View view = inflater
                        .inflate(R.layout.group_list_item_one_on_one, parent, false);
                return new GroupOneOnOneItemViewHolder(view);

            case CHAT_GROUP_VIEW_TYPE:
                view = inflater
                        .inflate(R.layout.group_list_item, parent, false);
                return new GroupItemViewHolder(view);

            default:
                throw new IllegalArgumentException("Invalid viewType");
        }
    }
    
    @Override
    public int getChildViewType(int flatPosition, ExpandableGroup group, int childIndex) {
        GroupItem groupItem = (GroupItem)group;
        ChatGroup chatGroup = groupItem.getItems().get(childIndex);
        if (chatGroup.getChatGroupType().equalsIgnoreCase(ONE_ON_ONE_CHAT_GROUP)) {
            return ONE_ON_ONE_VIEW_TYPE;
        } else {
            return CHAT_GROUP_VIEW_TYPE;
        }
    }
    
    @Override
    public int getGroupViewType(int flatPosition, ExpandableGroup group) {
        if (group.getTitle().equalsIgnoreCase("OneOnOne")) {
            return CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE;
        }

        return CHAT_GROUP_HEADER_VIEW_TYPE;
    }
    
    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
        int viewType = getItemViewType(flatPosition);
        GroupItem groupItem = (GroupItem) group;
        ChatGroup chatGroup = groupItem.getItems().get(childIndex);

        GroupOneOnOneItemViewHolder oneOnOneItemViewHolder = (GroupOneOnOneItemViewHolder) holder;


        // Fit-centred, with the source data cached on disk, for the remote image load below.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.DATA);

        // A bundled image name takes priority over a URL; when neither is set the image view keeps
        // whatever it showed before.
        if (!TextUtils.isEmpty(chatGroup.getBundledImageName()) && chatGroup.getBundledImageName() != null) {
            Drawable groupImageDrawable = Utility.getGroupImageDrawable(context, chatGroup.getBundledImageName());
            oneOnOneItemViewHolder.mChatGroupBackgroundImageView.setImageDrawable(groupImageDrawable);
        } else if (chatGroup.getImageUrl() != null && !TextUtils.isEmpty(chatGroup.getImageUrl())) {
            Glide.with(oneOnOneItemViewHolder.mChatGroupBackgroundImageView.getContext())
                    .load(chatGroup.getImageUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(requestOptions)
                    .into(oneOnOneItemViewHolder.mChatGroupBackgroundImageView);
        }

        // The speaker icon is only updated when all chats share one tab; in that mode read-only
        // groups show it and others hide it.
        if (TenantConfig.hasOneTabForAllChats()) {
            if (chatGroup.getChatGroupType().equalsIgnoreCase(READ_ONLY_CHAT_GROUP)) {
                oneOnOneItemViewHolder.mChatGroupSpeakerIcon.setVisibility(View.VISIBLE);
            } else {
                oneOnOneItemViewHolder.mChatGroupSpeakerIcon.setVisibility(View.GONE);
            }
        }

        oneOnOneItemViewHolder.mChatGroupTitleTextView.setText(chatGroup.getName());
        oneOnOneItemViewHolder.mChatGroupMemberCountTextView.setText(String.valueOf(chatGroup.getMemberCount()));
        oneOnOneItemViewHolder.mChatGroupMemberCountTextView.setVisibility(View.VISIBLE);
        // Tints the member count badge background black.
        oneOnOneItemViewHolder.mChatGroupMemberCountTextView.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

        // The unread badge shows only for a positive count; zero hides it.
        if (chatGroup.getUnreadCount() > 0) {
            oneOnOneItemViewHolder.mChatGroupUnreadCountTextView.setText(String.valueOf(chatGroup.getUnreadCount()));
            oneOnOneItemViewHolder.mChatGroupUnreadCountTextView.setVisibility(View.VISIBLE);

        } else {
            oneOnOneItemViewHolder.mChatGroupUnreadCountTextView.setVisibility(View.GONE);
        }


        if (chatGroup.getChatGroupType() != null && chatGroup.isPrivategroup()) {
            oneOnOneItemViewHolder.mChatGroupPrivate.setVisibility(View.VISIBLE);
        }

        // The tap reports the group's fields to the selection listener, with a constant true as
        // the status argument.
        if (mListener != null) {
            oneOnOneItemViewHolder.setCardViewOnClickListener(view -> {
                mListener.onGroupSelected(chatGroup.getId(),
                        chatGroup.getName(),
                        chatGroup.isReadOnly(),
                        chatGroup.getInformation(),
                        chatGroup.isJoined(),
                        chatGroup.getBundledImageName(),
                        chatGroup.getImageUrl(),
                        true,
                        chatGroup.getUnreadCount());
            });
        }

        // One-on-one rows hide the member count and always show the private marker.
        if (viewType == ONE_ON_ONE_VIEW_TYPE) {
            oneOnOneItemViewHolder.mChatGroupMemberCountTextView.setVisibility(View.GONE);
            oneOnOneItemViewHolder.mChatGroupPrivate.setVisibility(View.VISIBLE);
        } else {
            GroupItemViewHolder itemViewHolder = (GroupItemViewHolder) holder;


            // Normal rows show the private marker only when isPrivategroup() is true, setting it
            // through both holder references.
            if (chatGroup.isPrivategroup()) {
                itemViewHolder.mChatGroupPrivate.setVisibility(View.VISIBLE);
                oneOnOneItemViewHolder.mChatGroupPrivate.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.mChatGroupPrivate.setVisibility(View.GONE);
                oneOnOneItemViewHolder.mChatGroupPrivate.setVisibility(View.GONE);

            }

            // The icon is unmute_icon while notifications are enabled and mute_icon while they are
            // off.
            if (chatGroup.isNotificationsEnabled()) {
                itemViewHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.unmute_icon);

            } else {
                itemViewHolder.mChatGroupMuteUnMuteImageView.setImageResource(R.drawable.mute_icon);
            }


            // In the "Unjoined" section the row is dimmed to 35% opacity, shows the description
            // and a join icon, and hides mute. Joined sections restore full opacity, hide the
            // description, and show the leave icon only when canLeave() is true.
            if (group.getTitle().equalsIgnoreCase(UN_JOINED_CHAT_GROUP)) {
                itemViewHolder.mChatGroupBackgroundImageView.setAlpha(.35f);
                itemViewHolder.mChatGroupMuteUnMuteImageView.setVisibility(View.GONE);
                itemViewHolder.mChatGroupDescription.setVisibility(View.VISIBLE);
                itemViewHolder.mChatGroupJoinLeaveImageView.setVisibility(View.VISIBLE);
                itemViewHolder.mChatGroupJoinLeaveImageView.setImageResource(R.drawable.join_icon);

            } else {
                itemViewHolder.mChatGroupBackgroundImageView.setAlpha(1f);

                if (chatGroup.canLeave()) {
                    itemViewHolder.mChatGroupJoinLeaveImageView.setImageResource(R.drawable.leave_icon);
                    itemViewHolder.mChatGroupJoinLeaveImageView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.mChatGroupJoinLeaveImageView.setVisibility(View.GONE);
                }

                itemViewHolder.mChatGroupCardView.setForeground(null);
                itemViewHolder.mChatGroupMuteUnMuteImageView.setVisibility(View.VISIBLE);
                itemViewHolder.mChatGroupDescription.setVisibility(View.GONE);

                // Muting asks for confirmation first, while unmuting calls the listener straight
                // away; the notification flag is read at tap time from the bound ChatGroup.
                itemViewHolder.mChatGroupMuteUnMuteImageView.setOnClickListener(v -> {
                    if (chatGroup.isNotificationsEnabled()) {
                        showConfirmDialog(context.getResources().getString(R.string.mute_group_title),
                                context.getResources().getString(R.string.mute_group_message) + " " + chatGroup.getName() + "?",
                                chatGroup, MUTE_CHAT_GROUP);
                    } else {
                        chatGroupListener.onGroupUnMute(chatGroup);
                    }


                });
            }

            // The same button joins without confirmation in the "Unjoined" section, and leaves
            // only after confirmation everywhere else.
            itemViewHolder.mChatGroupJoinLeaveImageView.setOnClickListener(v -> {
                if (group.getTitle().equalsIgnoreCase(UN_JOINED_CHAT_GROUP)) {
                    chatGroupListener.onGroupJoin(chatGroup);
                } else {
                    showConfirmDialog(context.getString(R.string.leave_group_title),
                            context.getString(R.string.leave_group_message) + " " + chatGroup.getName() + "?",
                            chatGroup, LEAVE_CHAT_GROUP);
                }
            });
        }
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        if (holder instanceof GroupHeaderViewHolder) {
            if (group instanceof GroupItem) {
                GroupHeaderViewHolder headerViewHolder = (GroupHeaderViewHolder) holder;
                headerViewHolder.setExpanded(!group.getTitle().equalsIgnoreCase(NORMAL_CHAT_GROUP));
                headerViewHolder.setGenreTitle(group.getTitle());
            }
        }
    }

    public void setChatGroupSelectedListener(ChatGroupSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Walks indexes from 0 up to getItemCount() and toggles each index that isGroupExpanded
     * reports as closed.
     */
    public void expandAll() {
        for (int i = 0; i < getItemCount(); i++) {
            if (!isGroupExpanded(i)) {
                toggleGroup(i);
            }
        }
    }

    /**
     * Replaces the contents of the list held by the base adapter in place, then refreshes both the
     * group data and the views. If getGroups() returns null, nothing changes.
     */
    public void addAll(List<GroupItem> groupItems) {
        List<ExpandableGroup> groups = getGroups();
        if (groups != null) {
            groups.clear();
            groups.addAll(groupItems);
            this.notifyGroupDataChanged();
            this.notifyDataSetChanged();
        }
    }
    
    /**
     * Receives the fields of the tapped group; this adapter always passes true for status.
     */
    public interface ChatGroupSelectedListener {
        void onGroupSelected(String id, String name, boolean readonly, String info, boolean isJoined, String bundledImageName, String imageurl, boolean status, int unReadCount);
    }

    /**
     * onGroupLeave and onGroupMute fire only after the dialog's yes button, while onGroupJoin and
     * onGroupUnMute fire directly on tap.
     */
    public interface ChatGroupListener {
        void onGroupJoin(ChatGroup chatGroup);
        void onGroupLeave(ChatGroup chatGroup);
        void onGroupMute(ChatGroup chatGroup);
        void onGroupUnMute(ChatGroup chatGroup);
    }

    public void setChatGroupListener(ChatGroupListener chatGroupListener) {
        this.chatGroupListener = chatGroupListener;
    }

    /**
     * Builds a yes/no dialog. Yes dispatches on dialogType to leave or mute, and any other tag
     * does nothing. No just dismisses the dialog.
     */
    private void showConfirmDialog(String alertTitle, String alertMessage, final ChatGroup chatGroupItemResponse, String dialogType) {
        CustomDialog.newBuilder(context)
                .setTitle(alertTitle)
                .setMessage(alertMessage)
                .setPositiveButton(R.string.yes, dialog -> {
                    switch (dialogType) {
                        case LEAVE_CHAT_GROUP:
                            chatGroupListener.onGroupLeave(chatGroupItemResponse);
                            break;
                        case MUTE_CHAT_GROUP:
                            chatGroupListener.onGroupMute(chatGroupItemResponse);
                            break;
                    }
                })
                .setNegativeButton(R.string.no, DialogFragment::dismiss)
                .show();
    }

    /**
     * True for a non-null, non-empty id.
     */
    static boolean validate_chatGroupImage(String imageId) {
        return null != imageId && imageId.length() > 0;
    }

    /**
     * Checks only for null, so an empty URL passes.
     */
    static boolean validate_ChatGroupImageUrl(String url) {
        return null != url;
    }

    /**
     * Holder for the header with no text; it has no bound views, so onBindGroupViewHolder skips
     * it.
     */
    class GroupEmptyHeaderViewHolder extends GroupViewHolder {

        GroupEmptyHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Must agree with the numbers getChildViewType returns, because the base adapter uses this to
     * tell child rows from headers.
     */
    @Override
    public boolean isChild(int viewType) {
        return viewType == ONE_ON_ONE_VIEW_TYPE || viewType == CHAT_GROUP_VIEW_TYPE;
    }

    /**
     * Must agree with getGroupViewType for the same reason.
     */
    @Override
    public boolean isGroup(int viewType) {
        return viewType == CHAT_GROUP_EMPTY_HEADER_VIEW_TYPE || viewType == CHAT_GROUP_HEADER_VIEW_TYPE;
    }

}
