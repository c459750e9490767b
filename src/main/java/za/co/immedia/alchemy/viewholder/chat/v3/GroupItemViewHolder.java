package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;
import android.widget.ImageView;

import za.co.immedia.alchemy.R;

/** The card of a group one can join or leave, with its join/leave and mute/unmute buttons. */
public class GroupItemViewHolder extends GroupOneOnOneItemViewHolder {

    public final ImageView mChatGroupJoinLeaveImageView;
    public final ImageView mChatGroupMuteUnMuteImageView;
    /** Marks a group the user has not joined: its card only describes it until they join. */
    public final ImageView mChatGroupDescription;

    public GroupItemViewHolder(View itemView) {
        super(itemView);
        mChatGroupJoinLeaveImageView = itemView.findViewById(R.id.join_leave_group);
        mChatGroupMuteUnMuteImageView = itemView.findViewById(R.id.mute_unmute_group);
        mChatGroupDescription = itemView.findViewById(R.id.group_description);
    }
}
