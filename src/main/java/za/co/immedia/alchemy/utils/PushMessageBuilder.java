/*
 * Turns incoming push messages into system notifications. For chat pushes, the first
 * buildNotification overload parses the JSON payload into PushMessageData and looks up its group
 * in the chat-group map held by SettingsHelper. It then builds a back stack of activity intents,
 * wraps them in one PendingIntent, and posts the message notification plus a group summary tied to
 * a group number. Report pushes use the second overload, which opens an action-based intent
 * carrying the request id taken from the last path segment of the message URI. Both overloads
 * register DEFAULT_CHANNEL on Android O and above and use maximum priority below O.
 */
package za.co.immedia.alchemy.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import me.leolin.shortcutbadger.ShortcutBadger;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.chatgroup1_7.ChatGroup;
import za.co.immedia.alchemy.models.push.PushMessage;
import za.co.immedia.alchemy.models.push.PushMessageData;
import za.co.immedia.alchemy.models.push.PushReportMessage;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class PushMessageBuilder {

    /**
     * Extra keys under which the intents built below store their values; the receiving activities
     * must read the same keys.
     */
    public static final String EXTRA_FROM_PUSH_NOTIFICATION = "from_push_notification";
    public static final String EXTRA_PUSH_MESSAGE_DATA = "extra_push_message_data";
    public static final String EXTRA_PUSH_MESSAGE_DATA_OBJECT = "extra_push_message_data_object";
    public static final String EXTRA_OPEN_CONVERSATION_TAB = "open_conversation_tab";
    public static final String EXTRA_CHAT_GROUP_IS_READ_ONLY = "extra_chat_group_is_read_only";
    /**
     * Not final: buildNotification replaces it with a copy set to UPPER_CAMEL_CASE naming, and
     * creates a plain Gson first if the constructor was given null.
     */
    private Gson gson;
    /**
     * Returned by getInstance when non-null; nothing in this class assigns it.
     */
    public static PushMessageBuilder pushBuilder;
    private final SettingsHelper settingsHelper;

    private PushMessageBuilder(SettingsHelper settingsHelper, Gson gson) {
        this.settingsHelper = settingsHelper;
        this.gson = gson;
    }

    /**
     * When pushBuilder is already set, the arguments are ignored and the caller gets whatever
     * helper and Gson that instance holds.
     */
    public static PushMessageBuilder getInstance(SettingsHelper mSettingsHelper, Gson mGson) {
        // pushBuilder is never assigned here, so a new builder is created unless one was set elsewhere
        if (pushBuilder == null) {
            return new PushMessageBuilder(mSettingsHelper, mGson);
        }
        return pushBuilder;
    }

    /**
     * Extra key for the report id; it is static and not final, so changing it at runtime changes
     * what the report overload writes.
     */
    public static String EXTRA_NOTIFICATION_REQUEST_ID = "extra.notification.request.id";

    /**
     * Shows one message notification and one summary for its group. The group number is 0, or 1000
     * for a push with an empty groupId. It serves as the PendingIntent request code, as the group
     * key string and as the summary's notification id.
     */
    public void buildNotification(PushMessage pushMessage, Context context) {
        if (StringUtils.isEmpty(pushMessage.message)) {
            return;//Push notification is empty
        }
        FileLog.d("Building notification");
        PendingIntent intent;
        PushMessageData pushMessageData = null;
        String chatRoomName = null;
        int group = 0;
        if (pushMessage.payload != null) {
            if (gson == null) {
                gson = new GsonBuilder().create();
            }

            // With UPPER_CAMEL_CASE, a Java field named groupId is read from the JSON key
            // "GroupId" and data from "Data". The payload must use those capitalised keys, or the
            // fields stay null.
            gson = gson.newBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
            pushMessageData = gson.fromJson(pushMessage.payload, PushMessageData.class);


            // Starts as an empty map, so the size check below also works when there is no
            // SettingsHelper or it holds no group list.
            HashMap<String,ChatGroup> chatGroups = new HashMap<>();
            if (settingsHelper != null && settingsHelper.getChatGroupListResponse() != null) {
                chatGroups = settingsHelper.getChatGroupListResponse();
            }

            Intent[] intents = null;


            // With known groups, the stack is HomeActivity (clear top), HomeActivity, then the top
            // screen. getActivities shows the last intent, and Back returns through the earlier
            // ones.
            if (chatGroups.size() > 0) {
                intents = new Intent[3];
                intents[0] = new Intent(context, HomeActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intents[1] = new Intent(context, HomeActivity.class);
                // settingsHelper is non-null here, because chatGroups can only be non-empty when
                // it supplied them.
                if (this.settingsHelper.hasManyGroups()) {
                    intents[2] = new Intent(context, ChatActivity.class);
                } else {
                    intents[2] = new Intent(context, HomeActivity.class);
                }

                intents[2].putExtra(EXTRA_PUSH_MESSAGE_DATA, pushMessage.payload);
                intents[2].putExtra("extra_chat_group_joined", true);
                intents[0].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                intents[1].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                intents[2].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);
                intents[2].putExtra(EXTRA_PUSH_MESSAGE_DATA_OBJECT, pushMessageData);
                // Both default to false. They are overwritten below for a known group, so the
                // conversation tab opens unless that group is read-only.
                intents[0].putExtra(EXTRA_OPEN_CONVERSATION_TAB, false);
                intents[1].putExtra(EXTRA_OPEN_CONVERSATION_TAB, false);

                // There are three outcomes. An empty groupId gives room "Default" and group 1000.
                // An id found in the map copies that group's details onto the top intent. An
                // unknown id leaves chatRoomName null and group 0, so the summary says "New
                // message".
                if (pushMessageData != null && pushMessageData.data != null) {
                    if (TextUtils.isEmpty(pushMessageData.data.groupId)) {
                        chatRoomName = "Default";
                        group = 1000;
                    } else if (chatGroups.containsKey(pushMessageData.data.groupId)) {
                        ChatGroup chatGroup = chatGroups.get(pushMessageData.data.groupId);
                        chatRoomName = chatGroup.getName();
                        intents[2].putExtra(EXTRA_CHAT_GROUP_IS_READ_ONLY, chatGroup.isReadOnly());
                        intents[2].putExtra("extra_chat_group_id", chatGroup.getId());
                        intents[2].putExtra("extra_chat_group_information", chatGroup.getInformation());
                        intents[0].putExtra(EXTRA_OPEN_CONVERSATION_TAB, !chatGroup.isReadOnly());
                        intents[1].putExtra(EXTRA_OPEN_CONVERSATION_TAB, !chatGroup.isReadOnly());
                        intents[2].putExtra("extra_chat_group_name", chatRoomName);
                    }
                }
            } else {
                // With no stored groups, the stack is HomeActivity then ChatActivity, with name
                // and id taken straight from the payload. group stays 0, and only the first intent
                // is marked as coming from a push.
                intents = new Intent[2];
                intents[0] = new Intent(context, HomeActivity.class);
                intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intents[1] = new Intent(context, ChatActivity.class);
                if (pushMessageData != null && pushMessageData.data != null) {
                    intents[1].putExtra("extra_chat_group_name", pushMessageData.data.groupName);
                    intents[1].putExtra("extra_chat_group_id", pushMessageData.data.groupId);
                }
                intents[1].putExtra(EXTRA_PUSH_MESSAGE_DATA, pushMessage.payload);

                intents[1].putExtra("extra_chat_group_joined", true);
                intents[0].putExtra(EXTRA_FROM_PUSH_NOTIFICATION, true);

            }

            // PendingIntents with the same request code and equivalent target intents are shared.
            // With FLAG_UPDATE_CURRENT their extras are replaced, so tapping an older notification
            // in the same group opens the latest payload.
            intent = PendingIntent.getActivities(context, group, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            //Pending intent to launch HomeActivity
            Intent it = new Intent(context, HomeActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent = PendingIntent.getActivity(context, 0, it,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The title falls back to the app name when the push has none. The summary below applies
        // the same rule.
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL")
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(context.getResources().getColor(R.color.colorPrimary))
                .setContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                .setContentText(pushMessage.message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(intent)
                .setChannelId("DEFAULT_CHANNEL");

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Fetches the first attachment's thumbnail synchronously. FutureTarget.get blocks until
        // Glide finishes, so this must run off the main thread. If the load fails, bitmap stays
        // null and neither picture nor big-text style is applied.
        if (pushMessageData != null && pushMessageData.data != null && pushMessageData.data.attachments.size() > 0) {
            Bitmap bitmap = null;
            FutureTarget<Bitmap> futureTarget = null;
            try {
                futureTarget = Glide.with(context)
                        .asBitmap()
                        .load(pushMessageData.data.attachments.get(0).thumbnail)
                        .submit();
                bitmap = futureTarget.get();
            } catch (ExecutionException e) {
                FileLog.e(e);
            } catch (InterruptedException e) {
                FileLog.e(e);
            }
            if (bitmap != null) {
                notification.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
            }
            // Ends the Glide request after the load, whether it succeeded or failed.
            Glide.with(context).clear(futureTarget);
        } else {
            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(pushMessage.message));
        }

        // createNotificationChannel on an existing id updates its name and description but keeps
        // its original importance. The channel description therefore becomes the text of the
        // latest message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "DEFAULT_CHANNEL";
            CharSequence name = "Fabrik-Push-Notifications";
            String description = pushMessage.message;
            int importance = NotificationManager.IMPORTANCE_HIGH; 
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(description);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(mChannel);
            }
        } else {
            //Set priority for devices < android.O
            notification.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // The summary below uses the same key, so Android bundles this notification under that
        // summary.
        notification.setGroup(String.valueOf(group));

        Notification buildNotification = notification.build();
        // The launcher badge is updated only when the push carries an unread count.
        if (pushMessage.unreadCount != null)
            ShortcutBadger.applyNotification(context.getApplicationContext(), buildNotification, pushMessage.unreadCount);
        // The summary opens the same PendingIntent as the message. Its text is the chat room name
        // when one was resolved, and "New message" otherwise.
        Notification summaryNotification =
                new NotificationCompat.Builder(context, "DEFAULT_CHANNEL")
                        .setContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                        .setContentText((chatRoomName == null) ? "New message" : chatRoomName)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setAutoCancel(true)
                        .setContentIntent(intent)
                        .setStyle(new NotificationCompat.InboxStyle()
                                .addLine(pushMessage.message)
                                .setBigContentTitle(pushMessage.title == null ? context.getString(R.string.app_name) : pushMessage.title)
                                .setSummaryText(pushMessage.message))
                        .setGroup(String.valueOf(group))
                        .setGroupSummary(true)
                        .build();
        if (notificationManager != null) {
            // The message id is derived from the clock, so later pushes usually add a new
            // notification rather than replace one. The summary reuses id group, so each push
            // replaces it.
            notificationManager.notify((int) System.currentTimeMillis() / 1000, buildNotification);
            notificationManager.notify(group, summaryNotification);
        }
    }


    /**
     * Report pushes have no payload, grouping or badge. Every report uses request code 0 and the
     * same action, so they share one PendingIntent, and tapping any of them carries the newest
     * request id.
     */
    public void buildNotification(PushReportMessage pushMessage, Context context) {
        if (StringUtils.isEmpty(pushMessage.message)) {
            return;//Push notification is empty
        }
        FileLog.d("Building notification");

        Intent intent = new Intent("action.report.notification.click");
        // pushMessage.uri must be non-null, because getNotificationReportId calls isEmpty on it.
        intent.putExtra(EXTRA_NOTIFICATION_REQUEST_ID, getNotificationReportId(pushMessage.uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, "DEFAULT_CHANNEL")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(pushMessage.title)
                .setContentText(pushMessage.message)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle())
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Unlike the chat overload, a null manager here also skips channel and priority setup, and
        // nothing is posted.
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "DEFAULT_CHANNEL";
                CharSequence name = "Fabrik-Push-Notifications";
                String description = pushMessage.message;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
                mChannel.setDescription(description);
                notificationManager.createNotificationChannel(mChannel);
            } else {
                //Set priority for devices < android.O
                notification.setPriority(NotificationCompat.PRIORITY_MAX);
            }

            notificationManager.notify((int) System.currentTimeMillis() / 1000, notification.build());
        }
    }

    /**
     * Returns the text after the last slash. For example, "reports/items/42" gives "42". A string
     * with no slash gives lastIndexOf -1 + 1 = 0, so the whole string is returned. A trailing
     * slash gives "".
     */
    private String getNotificationReportId(String fullReportUrl) {
        if (!fullReportUrl.isEmpty()) {
            return fullReportUrl.substring(fullReportUrl.lastIndexOf('/') + 1);
        }
        return "";
    }
}
