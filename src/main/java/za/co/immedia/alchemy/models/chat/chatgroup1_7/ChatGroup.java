/*
 * Holds a chat group as Gson reads it from the API and passes it between Android components as a
 * Parcelable. Several boolean fields accept more than one JSON key, so payloads that spell the
 * membership, notification, privacy or read-only flags differently all fill the same field. The
 * parcel constructor and writeToParcel must handle the same fields in the same order, with each
 * boolean packed into one byte. After parsing, only the unread count and the notification flag can
 * be changed.
 */
package za.co.immedia.alchemy.models.chat.chatgroup1_7;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A chat group (type "OneOnOne", "ChatGroup" or "ReadOnlyChatGroup") with the user's membership state.
 */
public class ChatGroup implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("chatGroupType")
    private String chatGroupType;

    @SerializedName("information")
    private String information;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("bundledImageName")
    private String bundledImageName;

    @SerializedName("memberCount")
    private int memberCount;

    @SerializedName("unreadCount")
    private int unreadCount;

    @SerializedName("order")
    private int order;

    @SerializedName(value = "isJoined", alternate = {"joined"})
    private boolean joined;

    @SerializedName(value = "notificationsEnabled", alternate = {"isNotificationsEnabled"})
    private boolean notificationsEnabled;

    /**
     * Four spellings map here, e.g. {"privateGroup": true} and {"isPrivategroup": true} both set
     * this field.
     */
    @SerializedName(value = "isPrivategroup", alternate = {"privategroup", "isPrivateGroup", "privateGroup"})
    private boolean privategroup;

    @SerializedName(value = "isReadOnly", alternate = {"readOnly"})
    private boolean readOnly;

    @SerializedName("canLeave")
    private boolean canLeave;

    /**
     * No-argument constructor used by Gson; fields keep their defaults until parsing fills them.
     */
    public ChatGroup() {
    }

    /**
     * Reads in exactly writeToParcel's order: six strings, three ints, then five booleans as
     * bytes, where any non-zero byte means true. A new field must take the same position in both
     * methods, or every later value is read from the wrong slot.
     */
    protected ChatGroup(Parcel in) {
        id = in.readString();
        name = in.readString();
        chatGroupType = in.readString();
        information = in.readString();
        imageUrl = in.readString();
        bundledImageName = in.readString();
        memberCount = in.readInt();
        unreadCount = in.readInt();
        order = in.readInt();
        joined = in.readByte() != 0;
        notificationsEnabled = in.readByte() != 0;
        privategroup = in.readByte() != 0;
        readOnly = in.readByte() != 0;
        canLeave = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild a ChatGroup, or an array of them, from a parcel, e.g. one put into an
     * Intent or Bundle.
     */
    public static final Creator<ChatGroup> CREATOR = new Creator<ChatGroup>() {
        @Override
        public ChatGroup createFromParcel(Parcel in) {
            return new ChatGroup(in);
        }

        @Override
        public ChatGroup[] newArray(int size) {
            return new ChatGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(chatGroupType);
        parcel.writeString(information);
        parcel.writeString(imageUrl);
        parcel.writeString(bundledImageName);
        parcel.writeInt(memberCount);
        parcel.writeInt(unreadCount);
        parcel.writeInt(order);
        parcel.writeByte((byte) (joined ? 1 : 0));
        parcel.writeByte((byte) (notificationsEnabled ? 1 : 0));
        parcel.writeByte((byte) (privategroup ? 1 : 0));
        parcel.writeByte((byte) (readOnly ? 1 : 0));
        parcel.writeByte((byte) (canLeave ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getChatGroupType() {
        return chatGroupType;
    }

    public String getInformation() {
        return information;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getBundledImageName() {
        return bundledImageName;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * One of the two fields that can change after parsing; writeToParcel carries the changed
     * value.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getOrder() {
        return order;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public void setNotificationsEnabled(boolean notificationsEnabled) {
        this.notificationsEnabled = notificationsEnabled;
    }

    public boolean isPrivategroup() {
        return privategroup;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public boolean canLeave() {
        return canLeave;
    }
}
