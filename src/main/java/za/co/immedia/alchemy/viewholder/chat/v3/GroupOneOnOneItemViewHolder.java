package za.co.immedia.alchemy.viewholder.chat.v3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import za.co.immedia.alchemy.R;

/**
 * A chat group's card: its picture, name, member and unread counts, and whether it is private or read-only.
 * Cards of groups one can join or leave ({@link GroupItemViewHolder}) build on it.
 */
public class GroupOneOnOneItemViewHolder extends ChildViewHolder {

    public final MaterialCardView mChatGroupCardView;
    public final ImageView mChatGroupBackgroundImageView;
    public final TextView mChatGroupTitleTextView;
    public final TextView mChatGroupMemberCountTextView;
    public final TextView mChatGroupUnreadCountTextView;
    public final ImageView mChatGroupSpeakerIcon;
    public final TextView mChatGroupPrivate;

    public GroupOneOnOneItemViewHolder(View itemView) {
        super(itemView);
        mChatGroupCardView = itemView.findViewById(R.id.chat_group_cardview);
        mChatGroupBackgroundImageView = itemView.findViewById(R.id.chat_group_background_image);
        mChatGroupTitleTextView = itemView.findViewById(R.id.chat_group_title);
        mChatGroupMemberCountTextView = itemView.findViewById(R.id.chat_group_member_count);
        mChatGroupUnreadCountTextView = itemView.findViewById(R.id.chat_group_unread_count);
        mChatGroupSpeakerIcon = itemView.findViewById(R.id.iv_speaker_ic);
        mChatGroupPrivate = itemView.findViewById(R.id.private_public_group_text);
    }

    /** Opens the group when its card is tapped. */
    public void setCardViewOnClickListener(View.OnClickListener listener) {
        mChatGroupCardView.setOnClickListener(listener);
    }
}
