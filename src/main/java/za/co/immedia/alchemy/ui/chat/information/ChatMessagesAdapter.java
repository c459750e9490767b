/*
 * Keeps a chat's messages newest first and rebuilds a flat row list from them after every change.
 * Each message row is followed by the last-read marker when it is the first unread message, then
 * by a day header when it is the oldest message of its day. The list is laid out from the bottom,
 * so a row later in the list shows higher on screen, and a marker or header placed after a message
 * appears above it. getItemViewType picks a layout from the row kind, ownership, report state and
 * first attachment. MessageHolder then fills whichever optional parts that layout has and sends
 * touches to the Listener.
 */
package za.co.immedia.alchemy.ui.chat.information;

import android.content.Context;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.databinding.IncludeListItemBlockedContentBinding;
import za.co.immedia.alchemy.databinding.IncludeListItemChatFilePreviewBinding;
import za.co.immedia.alchemy.databinding.IncludeListItemChatImageBinding;
import za.co.immedia.alchemy.databinding.IncludeListItemUsernameBinding;
import za.co.immedia.alchemy.databinding.ListItemChatHeaderBinding;
import za.co.immedia.alchemy.databinding.ListItemChatInboundContentModerationBinding;
import za.co.immedia.alchemy.databinding.ListItemChatInboundTextBinding;
import za.co.immedia.alchemy.databinding.ListItemChatInboundThumbnailBinding;
import za.co.immedia.alchemy.databinding.ListItemChatLastReadLocationBinding;
import za.co.immedia.alchemy.databinding.ListItemChatOutboundContentModerationBinding;
import za.co.immedia.alchemy.databinding.ListItemChatOutboundFileBinding;
import za.co.immedia.alchemy.databinding.ListItemChatOutboundTextBinding;
import za.co.immedia.alchemy.databinding.ListItemChatOutboundThumbnailBinding;
import za.co.immedia.alchemy.models.chat.Attachment;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.enums.AttachmentType;
import za.co.immedia.alchemy.models.contentmoderation.ReportedContent;
import za.co.immedia.alchemy.ui.chat.bottomsheet.ReactionOption;
import za.co.immedia.alchemy.utils.date.DateFormatHelper;
import za.co.immedia.alchemy.viewholder.chat.ProfileHelper;

/**
 * The messages of a chat, newest first: the list is laid out from the bottom, so the newest message shows
 * at the bottom and older pages are added at the end (the top). Above each day's first message is a day
 * header, and above the oldest message that was unread when the chat opened, the last-read marker.
 */
class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each callback gets the message bound to the touched row; reaction chips reuse
     * onMessageLongClicked.
     */
    interface Listener {
        /** A message was long-pressed: its options. */
        void onMessageLongClicked(ChatItemResponse item);

        /** The sender of a message was tapped: their profile. */
        void onSenderClicked(ChatItemResponse item);

        /** The attachment of a message was tapped: open it. */
        void onAttachmentClicked(ChatItemResponse item, Attachment attachment);
    }

    /**
     * View types; onCreateViewHolder sends every value it does not list, in practice
     * TYPE_OUTBOUND_REPORTED, to the outbound report layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_LAST_READ = 1;
    private static final int TYPE_INBOUND_TEXT = 2;
    private static final int TYPE_OUTBOUND_TEXT = 3;
    private static final int TYPE_INBOUND_THUMBNAIL = 4;
    private static final int TYPE_OUTBOUND_THUMBNAIL = 5;
    private static final int TYPE_OUTBOUND_FILE = 6;
    private static final int TYPE_INBOUND_REPORTED = 7;
    private static final int TYPE_OUTBOUND_REPORTED = 8;

    /** The row of the last-read marker. */
    private static final Object LAST_READ = new Object();

    /**
     * Newest at index 0, oldest at the end, with no repeated ids because addAll skips known ids
     * and upsert replaces them; every rebuild of rows starts from this list.
     */
    private final List<ChatItemResponse> messages = new ArrayList<>();
    /** The rows shown: messages, day headers (their text) and the last-read marker. */
    private final List<Object> rows = new ArrayList<>();
    /**
     * Reports by message id; nothing here removes an entry, so a reported message keeps its report
     * layout even across setMessages.
     */
    private final Map<String, ReportedContent> reported = new HashMap<>();
    private final DateFormatHelper dateFormatHelper;
    private final Listener listener;
    /**
     * Null until setUserId; while it is null isOwn is false for every message, so all rows use
     * inbound layouts.
     */
    private String userId;
    /** The oldest message that was unread when the chat opened. */
    private String firstUnreadId;

    ChatMessagesAdapter(DateFormatHelper dateFormatHelper, Listener listener) {
        this.dateFormatHelper = dateFormatHelper;
        this.listener = listener;
    }

    /** The signed-in user: their messages are the outbound ones. */
    void setUserId(String userId) {
        this.userId = userId;
        // Ownership decides every row's view type, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /** The newest page of the chat; the last-read marker goes above the unread ones among them. */
    void setMessages(List<ChatItemResponse> newestFirst, int unreadCount) {
        // Only the messages are replaced; reports stay, and firstUnreadId is recomputed just
        // below.
        messages.clear();
        addAll(newestFirst);
        // The code treats the unreadCount newest messages as unread, so the oldest of them sits at
        // index unreadCount - 1; e.g. 3 unread of 20 marks messages.get(2). A count of 0 or one
        // larger than the page gives no marker.
        firstUnreadId = unreadCount > 0 && unreadCount <= messages.size() ? messages.get(unreadCount - 1).id : null;
        update();
    }

    /** An older page, shown above the messages so far. */
    void addOlder(List<ChatItemResponse> newestFirst) {
        // Appended at the oldest end, so the page shows above; ids already held are skipped, so
        // overlapping pages add no duplicate rows. The marker keeps the message set by
        // setMessages.
        addAll(newestFirst);
        update();
    }

    /**
     * A new or changed message: a message already shown is replaced, a new one goes to the bottom.
     *
     * @return whether the message is new
     */
    boolean upsert(ChatItemResponse item) {
        // A known id is replaced at its position; an unknown one goes to index 0, the newest end,
        // whatever its createdAt.
        int index = indexOf(item.id);
        if (index >= 0) {
            messages.set(index, item);
        } else {
            messages.add(0, item);
        }
        update();
        // True only when the message was inserted rather than replaced.
        return index < 0;
    }

    void remove(String messageId) {
        int index = indexOf(messageId);
        // An unknown id changes nothing and triggers no redraw.
        if (index >= 0) {
            messages.remove(index);
            update();
        }
    }

    /** The message, as the signed-in user reported it, shows the report instead of its content. */
    void setReported(ChatItemResponse item, ReportedContent reportedContent) {
        // Takes effect only through getItemViewType, which the rebuild below reruns for every row.
        reported.put(item.id, reportedContent);
        update();
    }

    @Nullable
    ChatItemResponse get(String messageId) {
        int index = indexOf(messageId);
        return index >= 0 ? messages.get(index) : null;
    }

    @Nullable
    ChatItemResponse oldest() {
        // Older pages are appended, so the last element is the oldest; null when empty.
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    int messageCount() {
        return messages.size();
    }

    /** The row of a message, or -1. */
    int positionOf(String messageId) {
        // Searches rows, not messages, so the index counts headers and the marker and matches the
        // RecyclerView position; it holds only until the next rebuild.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof ChatItemResponse && ((ChatItemResponse) rows.get(i)).id.equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    boolean isOwn(ChatItemResponse item) {
        return item.sender != null && item.sender.id != null && item.sender.id.equals(userId);
    }

    private void addAll(List<ChatItemResponse> items) {
        for (ChatItemResponse item : items) {
            if (indexOf(item.id) < 0) {
                messages.add(item);
            }
        }
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            // Ids are unique in messages, so the first match is the only one.
            if (messages.get(i).id.equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    private void update() {
        // Rows are rebuilt from scratch on every change, so headers and the marker always match
        // the current messages.
        rows.clear();
        for (int i = 0; i < messages.size(); i++) {
            ChatItemResponse item = messages.get(i);
            rows.add(item);
            if (item.id.equals(firstUnreadId)) {
                // The marker precedes the day header in the row list, so on screen it sits
                // directly above the first unread message and below any header.
                rows.add(LAST_READ);
            }
            String day = dateFormatHelper.formatDay(item.createdAt);
            // Example, newest first: Tue, Tue, Mon gives rows msg, msg, "Tue", msg, "Mon". Each
            // header follows the oldest message of its day and so shows above that day. Days are
            // compared as formatted strings.
            if (i == messages.size() - 1 || !day.equals(dateFormatHelper.formatDay(messages.get(i + 1).createdAt))) {
                rows.add(day);
            }
        }
        // A full refresh, since headers and the marker can move to any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        // Identity check against the sentinel; day headers are the only String rows.
        if (row == LAST_READ) {
            return TYPE_LAST_READ;
        }
        if (row instanceof String) {
            return TYPE_HEADER;
        }
        ChatItemResponse item = (ChatItemResponse) row;
        boolean own = isOwn(item);
        // Report state comes before attachments, so a reported picture uses the report layout.
        if (reported.containsKey(item.id)) {
            return own ? TYPE_OUTBOUND_REPORTED : TYPE_INBOUND_REPORTED;
        }
        // Only the first attachment decides the layout, and bind also uses only the first.
        Attachment attachment = item.attachments == null || item.attachments.isEmpty() ? null : item.attachments.get(0);
        if (attachment != null && isThumbnail(attachment)) {
            return own ? TYPE_OUTBOUND_THUMBNAIL : TYPE_INBOUND_THUMBNAIL;
        }
        // An inbound attachment that is not a thumbnail has no layout of its own and falls through
        // to inbound text, where bind writes its kind as text.
        if (attachment != null && own) {
            return TYPE_OUTBOUND_FILE;
        }
        return own ? TYPE_OUTBOUND_TEXT : TYPE_INBOUND_TEXT;
    }

    /**
     * Pictures, videos and GIFs get an image preview; any other type, audio included, is handled
     * as a file.
     */
    static boolean isThumbnail(Attachment attachment) {
        return attachment.attachmentType == AttachmentType.PICTURE || attachment.attachmentType == AttachmentType.VIDEO
                || attachment.attachmentType == AttachmentType.GIF;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(ListItemChatHeaderBinding.inflate(inflater, parent, false));
            case TYPE_LAST_READ:
                // The marker has nothing to bind, so an anonymous holder over its root is enough.
                return new RecyclerView.ViewHolder(ListItemChatLastReadLocationBinding.inflate(inflater, parent, false).getRoot()) {
                };
            case TYPE_INBOUND_TEXT: {
                ListItemChatInboundTextBinding b = ListItemChatInboundTextBinding.inflate(inflater, parent, false);
                // Every message layout shares MessageHolder, with null for parts it lacks; only
                // the inbound text and inbound thumbnail layouts carry a sender header.
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, b.chatBubbleUsernameHeader, null, null, null);
            }
            case TYPE_OUTBOUND_TEXT: {
                ListItemChatOutboundTextBinding b = ListItemChatOutboundTextBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, null, null, null, null);
            }
            case TYPE_INBOUND_THUMBNAIL: {
                ListItemChatInboundThumbnailBinding b = ListItemChatInboundThumbnailBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, b.chatBubbleUsernameHeader, b.imageMessageLayout, null, null);
            }
            case TYPE_OUTBOUND_THUMBNAIL: {
                ListItemChatOutboundThumbnailBinding b = ListItemChatOutboundThumbnailBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, null, b.imageMessageLayout, null, null);
            }
            case TYPE_OUTBOUND_FILE: {
                ListItemChatOutboundFileBinding b = ListItemChatOutboundFileBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, null, null, b.fileMessageLayout, null);
            }
            case TYPE_INBOUND_REPORTED: {
                ListItemChatInboundContentModerationBinding b = ListItemChatInboundContentModerationBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, null, null, null, b.chatBubbleBlockedContentBody);
            }
            default: {
                ListItemChatOutboundContentModerationBinding b = ListItemChatOutboundContentModerationBinding.inflate(inflater, parent, false);
                return new MessageHolder(b.getRoot(), b.bubbleLayout, b.listItemChatMessageTextView, b.listItemChatTimeTextView,
                        b.includeReactionsLayout, b.reactionsLayout, null, null, null, b.chatBubbleBlockedContentBody);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Marker holders match neither branch and stay as inflated.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).binding.headerItemChatTextView.setText((String) rows.get(position));
        } else if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).bind((ChatItemResponse) rows.get(position));
        }
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        final ListItemChatHeaderBinding binding;

        HeaderHolder(ListItemChatHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class MessageHolder extends RecyclerView.ViewHolder {
        private final View bubble;
        private final TextView messageText;
        private final TextView timeText;
        private final LinearLayout reactionsContainer;
        private final LinearLayout reactionsLayout;
        /**
         * The nullable parts exist only in some layouts: username in inbound text and thumbnail,
         * image in thumbnails, file in the outbound file layout, reportedContent in the report
         * layouts. bind tests each for null to decide what to fill.
         */
        @Nullable
        private final IncludeListItemUsernameBinding username;
        @Nullable
        private final IncludeListItemChatImageBinding image;
        @Nullable
        private final IncludeListItemChatFilePreviewBinding file;
        @Nullable
        private final IncludeListItemBlockedContentBinding reportedContent;

        MessageHolder(View itemView, View bubble, TextView messageText, TextView timeText, LinearLayout reactionsContainer,
                      LinearLayout reactionsLayout, @Nullable IncludeListItemUsernameBinding username,
                      @Nullable IncludeListItemChatImageBinding image, @Nullable IncludeListItemChatFilePreviewBinding file,
                      @Nullable IncludeListItemBlockedContentBinding reportedContent) {
            super(itemView);
            this.bubble = bubble;
            this.messageText = messageText;
            this.timeText = timeText;
            this.reactionsContainer = reactionsContainer;
            this.reactionsLayout = reactionsLayout;
            this.username = username;
            this.image = image;
            this.file = file;
            this.reportedContent = reportedContent;
        }

        /**
         * A holder is only reused for rows of the same view type, so its non-null parts are fixed.
         * Listeners and visibility are set again on each bind because the views may have shown
         * another message.
         */
        void bind(ChatItemResponse item) {
            Context context = itemView.getContext();
            Attachment attachment = item.attachments == null || item.attachments.isEmpty() ? null : item.attachments.get(0);
            timeText.setText(dateFormatHelper.formatTime(item.createdAt));
            bubble.setOnLongClickListener(v -> {
                listener.onMessageLongClicked(item);
                return true;
            });
            if (username != null) {
                bindSender(context, item);
            }
            // Report layouts show the categories, hide text and reactions, and return before
            // attachments or reactions are bound; a missing report leaves the body empty.
            if (reportedContent != null) {
                ReportedContent report = reported.get(item.id);
                reportedContent.txtBlockedTitle.setText(R.string.chat_reported_title);
                reportedContent.txtBlockedBody.setText(report == null ? null : report.getReportedCategoriesString());
                messageText.setVisibility(View.GONE);
                reactionsContainer.setVisibility(View.GONE);
                return;
            }
            String text = item.message;
            if (attachment != null && image == null && file == null) {
                // an inbound file or voice note: its kind, then the caption
                String kind = context.getString(attachment.attachmentType == AttachmentType.AUDIO
                        ? R.string.chat_attachment_audio : R.string.chat_attachment_file);
                // E.g. an audio attachment captioned "hi" shows the audio label, a line break,
                // then "hi"; with no caption, just the label.
                text = TextUtils.isEmpty(text) ? kind : kind + "\n" + text;
                messageText.setOnClickListener(v -> listener.onAttachmentClicked(item, attachment));
            } else {
                // Clears any attachment click a recycled view kept from another message.
                messageText.setOnClickListener(null);
            }
            // An empty text hides the text view, e.g. an outbound picture with no caption shows
            // only the picture.
            messageText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            messageText.setText(text);
            // Runs after setText because it adds link spans to the text already in the view; only
            // web URLs are linked.
            Linkify.addLinks(messageText, Linkify.WEB_URLS);
            messageText.setOnLongClickListener(v -> {
                listener.onMessageLongClicked(item);
                return true;
            });
            if (image != null && attachment != null) {
                image.listItemChatVideoOverlay.setVisibility(
                        attachment.attachmentType == AttachmentType.VIDEO ? View.VISIBLE : View.GONE);
                // The thumbnail is preferred and the full URL is the fallback; the placeholder
                // shows while loading.
                Glide.with(image.listItemChatImageView)
                        .load(TextUtils.isEmpty(attachment.thumbnail) ? attachment.url : attachment.thumbnail)
                        .placeholder(R.drawable.bg_chat_group_placeholder)
                        .into(image.listItemChatImageView);
                image.getRoot().setOnClickListener(v -> listener.onAttachmentClicked(item, attachment));
                image.getRoot().setOnLongClickListener(v -> {
                    listener.onMessageLongClicked(item);
                    return true;
                });
            }
            if (file != null && attachment != null) {
                // Audio gets the play icon, and any other file type gets the generic icon.
                file.listItemChatFileIconImageView.setImageResource(attachment.attachmentType == AttachmentType.AUDIO
                        ? R.drawable.ic_audio_attachment_play : R.drawable.ic_file_unkown);
                file.listItemChatFileNameTextView.setText(fileName(context, attachment));
                file.getRoot().setOnClickListener(v -> listener.onAttachmentClicked(item, attachment));
            }
            bindReactions(context, item);
        }

        private void bindSender(Context context, ChatItemResponse item) {
            String name = item.sender == null ? null : item.sender.username;
            username.listItemChatUsernameTextView.setText(name);
            username.listItemChatTrustedUserIconImage.setVisibility(
                    item.sender != null && item.sender.trustedSender ? View.VISIBLE : View.GONE);
            ProfileHelper profileHelper = new ProfileHelper(username.avatarImageView, username.avatarTextView);
            String avatarUrl = item.sender == null || item.sender.profileImage == null ? null
                    : item.sender.profileImage.thumbnail;
            if (!TextUtils.isEmpty(avatarUrl)) {
                profileHelper.setAvatarForImage(avatarUrl, context, username.profileAvatarLoadingIndicator);
            } else {
                profileHelper.setAvatarForText(name, context, false);
            }
            username.getRoot().setOnClickListener(v -> listener.onSenderClicked(item));
        }

        /** A chip per reaction with how many members gave it; the signed-in user's own one stands out. */
        private void bindReactions(Context context, ChatItemResponse item) {
            // Chips of the previous message are removed first since the layout is reused.
            reactionsLayout.removeAllViews();
            Map<String, Integer> reactions = item.reactions;
            if (reactions == null || reactions.isEmpty()) {
                reactionsContainer.setVisibility(View.GONE);
                return;
            }
            reactionsContainer.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Keys are hex code-point strings turned into emoji by ReactionOption.emojiOf; e.g.
            // "1F44D" with count 3 is formatted with the thumbs-up and 3. Chips follow the map's
            // iteration order.
            for (Map.Entry<String, Integer> reaction : reactions.entrySet()) {
                TextView chip = (TextView) inflater.inflate(R.layout.chat_reaction_chip, reactionsLayout, false);
                chip.setText(context.getString(R.string.chat_reaction_count,
                        ReactionOption.emojiOf(reaction.getKey()), reaction.getValue()));
                // Marked selected when the key equals the user's own reaction; tapping a chip
                // opens the same options as a long-press.
                chip.setSelected(reaction.getKey().equals(item.userReaction));
                chip.setOnClickListener(v -> listener.onMessageLongClicked(item));
                reactionsLayout.addView(chip);
            }
        }
    }

    private static String fileName(Context context, Attachment attachment) {
        // The last path segment names the file, e.g. ".../files/report.pdf" gives "report.pdf"; a
        // null URL or one without a path falls back to the audio or file label.
        String name = attachment.url == null ? null : android.net.Uri.parse(attachment.url).getLastPathSegment();
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return context.getString(attachment.attachmentType == AttachmentType.AUDIO
                ? R.string.chat_attachment_audio : R.string.chat_attachment_file);
    }
}
