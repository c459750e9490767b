package za.co.immedia.alchemy.utils.settings;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;
import za.co.immedia.helperkit.utils.Settings;

/**
 * The app's persisted state, kept in the default shared preferences: the signed-in user (with its tokens and
 * device registration id), the push token, the joined chat groups with their unread counts and the
 * playback preferences.
 */
public class SettingsHelper extends Settings {

    private static final String PREFERENCES_PUSH_TOKEN = "preferences.push.token";
    private static final String PREFERENCES_MOBILE_SERVICES = "preferences.mobile.services";
    private static final String PREFERENCES_CHAT_GROUP_LIST = "preferences.chat.group.list";
    private static final String PREFERENCES_HAS_MANY_GROUPS = "preferences.has.many.chat.groups";
    /** Also read by ChatGroupsFragment. */
    private static final String PREFERENCES_UNREAD_INDICATOR = "preferences.have.unread.chat.messages.indicator";
    private static final String PREFERENCES_SELECTED_STREAM_ID = "preferences.selected.stream.id";
    private static final String PREFERENCES_PLAY_ON_MOBILE_DATA = "preferences.should.play.on.mobile.data";
    private static final String PREFERENCES_SHOW_MOBILE_WARNING = "preferences.should.show.mobile.warning";

    private static final Type CHAT_GROUP_MAP_TYPE = new TypeToken<LinkedHashMap<String, ChatGroup>>() {
    }.getType();

    private final Context mContext;
    private final Gson mGson;

    public SettingsHelper(Context context, Gson gson) {
        super(context);
        mContext = context;
        mGson = gson;
    }

    /** The signed-in user, or null when nobody is signed in (kept where helperkit's AppHelper keeps it). */
    public ApplicationUser getApplicationUser() {
        return AppHelper.getInstance().getApplicationUser(mContext);
    }

    public void setUser(ApplicationUser user) {
        AppHelper.getInstance().setApplicationUser(user, mContext);
    }

    /** The signed-in user's access token, or null. */
    public String getAccessToken() {
        ApplicationUser user = getApplicationUser();
        return user == null ? null : user.accessToken;
    }

    public String getPushToken() {
        return getString(PREFERENCES_PUSH_TOKEN);
    }

    public void setPushToken(String pushToken) {
        setString(PREFERENCES_PUSH_TOKEN, pushToken);
    }

    public void removePushToken() {
        remove(PREFERENCES_PUSH_TOKEN);
    }

    /** The device's push service type, as sent to the backend ({@code App.getDeviceServiceType}). */
    public void setMobileServices(String mobileServices) {
        setString(PREFERENCES_MOBILE_SERVICES, mobileServices);
    }

    /** The joined chat groups by id, in the server's order; empty when none were saved. */
    public HashMap<String, ChatGroup> getChatGroupListResponse() {
        HashMap<String, ChatGroup> chatGroups = fromJson(getString(PREFERENCES_CHAT_GROUP_LIST), CHAT_GROUP_MAP_TYPE);
        return chatGroups == null ? new LinkedHashMap<>() : chatGroups;
    }

    public void setChatGroupListResponse(List<ChatGroup> joinedChatGroups) {
        if (joinedChatGroups == null) {
            remove(PREFERENCES_CHAT_GROUP_LIST);
            return;
        }
        LinkedHashMap<String, ChatGroup> chatGroups = new LinkedHashMap<>();
        for (ChatGroup chatGroup : joinedChatGroups) {
            chatGroups.put(chatGroup.getId(), chatGroup);
        }
        saveChatGroups(chatGroups);
    }

    /**
     * A message arrived in a group ({@code reset} false: one more unread) or the group was read ({@code reset}
     * true: none unread; the unread indicator goes off once no saved group has unread messages).
     */
    public void updateUnreadCount(String groupId, boolean reset) {
        HashMap<String, ChatGroup> chatGroups = getChatGroupListResponse();
        boolean anyUnread = false;
        for (ChatGroup chatGroup : chatGroups.values()) {
            if (chatGroup.getId() != null && chatGroup.getId().equalsIgnoreCase(groupId)) {
                chatGroup.setUnreadCount(reset ? 0 : chatGroup.getUnreadCount() + 1);
            }
            anyUnread |= chatGroup.getUnreadCount() > 0;
        }
        saveChatGroups(chatGroups);
        if (reset && !anyUnread) {
            addUnreadIndicator(false);
        }
    }

    public void addUnreadIndicator(boolean hasUnreadMessages) {
        setBoolean(PREFERENCES_UNREAD_INDICATOR, hasUnreadMessages);
    }

    /** Whether the user is in more than one chat group (a push then opens the group itself). */
    public boolean hasManyGroups() {
        return getBoolean(PREFERENCES_HAS_MANY_GROUPS, false);
    }

    public void setManyGroups(boolean hasManyGroups) {
        setBoolean(PREFERENCES_HAS_MANY_GROUPS, hasManyGroups);
    }

    /** The live stream the user last picked, or null. */
    public String getSavedStreamId() {
        return getString(PREFERENCES_SELECTED_STREAM_ID);
    }

    public void setSelectedStream(String streamId) {
        setString(PREFERENCES_SELECTED_STREAM_ID, streamId);
    }

    public boolean getShouldPlayOnMobileData() {
        return getBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, false);
    }

    public void setShouldPlayOnMobileData(boolean shouldPlayOnMobileData) {
        setBoolean(PREFERENCES_PLAY_ON_MOBILE_DATA, shouldPlayOnMobileData);
    }

    public boolean getShouldShowMobileWarning() {
        return getBoolean(PREFERENCES_SHOW_MOBILE_WARNING, true);
    }

    public void setShouldShowMobileWarning(boolean shouldShowMobileWarning) {
        setBoolean(PREFERENCES_SHOW_MOBILE_WARNING, shouldShowMobileWarning);
    }

    /** Forgets what belongs to the signed-in session (on sign-out); device preferences stay. */
    public void clearAppCache() {
        setUser(null);
        remove(PREFERENCES_CHAT_GROUP_LIST);
        remove(PREFERENCES_HAS_MANY_GROUPS);
        remove(PREFERENCES_UNREAD_INDICATOR);
    }

    private void saveChatGroups(HashMap<String, ChatGroup> chatGroups) {
        setString(PREFERENCES_CHAT_GROUP_LIST, mGson.toJson(chatGroups, CHAT_GROUP_MAP_TYPE));
    }

    private <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
