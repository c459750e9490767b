/*
 * Receives Firebase Cloud Messaging events and turns them into token updates, local notifications
 * and a launcher badge count. The device's FCM token is cached in a static field, and each newly
 * issued token is passed to AlchemyUpdatePushTokenService. A data message is copied from the
 * RemoteMessage map into either a PushReportMessage or a PushMessage, which PushMessageBuilder
 * renders using the injected SettingsHelper and Gson. onCreate fills those two fields, so they are
 * set before any message callback runs.
 */
package za.co.immedia.alchemy.service.firebase;

import android.content.Intent;
import android.os.SystemClock;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyComponent;
import za.co.immedia.alchemy.models.push.PushMessage;
import za.co.immedia.alchemy.models.push.PushReportMessage;
import za.co.immedia.alchemy.utils.Callback;
import za.co.immedia.alchemy.utils.DateUtils;
import za.co.immedia.alchemy.utils.FileLog;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;

public class AlchemyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Intent extra keys meant for other components; none of them is read or written in this class.
     */
    public static final String EXTRA_PUSH_MESSAGE_DATA = "extra_push_message_data";
    public static final String EXTRA_PUSH_MESSAGE_DATA_OBJECT = "extra_push_message_data_object";
    public static final String EXTRA_FROM_PUSH_NOTIFICATION = "from_push_notification";
    public static final String EXTRA_OPEN_CONVERSATION_TAB = "open_conversation_tab";
    public static final String EXTRA_CHAT_GROUP_IS_READ_ONLY = "extra_chat_group_is_read_only";
    public static final String EXTRA_NOTIFICATION_REQUEST_ID = "extra.notification.request.id";

    @Inject
    protected Gson gson;

    @Inject
    SettingsHelper settingsHelper;

    /**
     * Cached FCM token shared by all callers; only the callback set up by init writes to it, and
     * getToken(callback) only reads it.
     */
    private static String token;

    /**
     * Fetches the token through getToken, stores it in the static cache, then passes it to the
     * optional callback, so later getToken() calls return it at once.
     */
    public static void init(final Callback<String> callback) {
        getToken(new Callback<String>() {
            @Override
            public void onComplete(String result) {
                token = result;

                if(callback != null)
                    callback.onComplete(result);
            }
        });
    }

    /**
     * Returns null until a call to init has completed.
     */
    public static String getToken() {
        return token;
    }

    /**
     * When a token is cached, the callback gets it straight away. Otherwise the token is requested
     * from FirebaseMessaging and delivered later through the task listeners, so the callback may
     * run after this method has returned.
     */
    public static synchronized void getToken(final Callback<String> callback) {
        FileLog.d("Retrieving FCM token");

        if (token != null) {
            if (callback != null)
                callback.onComplete(token);

            return;
        }

        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(fcmToken -> {
                    FileLog.d("FCM token retrieved successfully");

                    if (callback != null)
                        callback.onComplete(fcmToken);
                })
                .addOnFailureListener(e -> {
                    // Calling getToken again checks the cache once more and sends a new request
                    // with the same callback, so that callback runs only after an attempt
                    // succeeds.
                    FileLog.e("Unable to retrieve FCM token. Retrying");

                    // Retry
                    getToken(callback);
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection has to happen here, before onMessageReceived uses gson and settingsHelper;
        // otherwise those fields would still be null.
        DaggerAlchemyComponent.builder().alchemyModule(new AlchemyModule(this)).build().inject(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Update the user's FCM token on the Alchemy backend
        Intent intent = new Intent(AlchemyFirebaseMessagingService.this, AlchemyUpdatePushTokenService.class);
        intent.putExtra(AlchemyUpdatePushTokenService.EXTRA_PUSH_TOKEN, token);

        // startService throws IllegalStateException when Android does not allow a service to start
        // while the app is in the background; the backend update is then skipped and only logged.
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FileLog.e("Cannot start service in AlchemyFirebaseMessagingService. App is in background.");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        long pushTimestamp = message.getSentTime();

        long startTime = SystemClock.elapsedRealtime();

        PushMessage pushMessageData = new PushMessage();
        PushReportMessage pushReportMessage = new PushReportMessage();

        FileLog.d("FCM received data: " + data + " from: " + from + " send time: " + DateUtils.format(pushTimestamp, "dd MMM yyyy HH:mm:ss"));


        // A message with an empty data map produces no notification and no badge change.
        if (data.size() > 0) {
            FileLog.d("FCM START PROCESSING");

            // unreadCount stays null when the key is absent; a non-numeric value makes parseInt
            // below throw NumberFormatException, which ends processing before any notification is
            // built.
            String unreadCount = data.get("unreadCount");
            // A uri that contains "report", for example "x/report/1", takes the report path and
            // returns early, so the badge code below never runs for it. Any other uri, or no uri,
            // falls through to the general message path.
            if(data.containsKey("uri")) {
                String uri = data.get("uri");
                if(uri != null && uri.contains("report")) {
                    if (unreadCount != null) {
                        pushReportMessage.unreadCount = Integer.parseInt(unreadCount);
                    }

                    pushReportMessage.title = data.get("title");
                    pushReportMessage.message = data.get("message");
                    pushReportMessage.sound = data.get("sound");
                    pushReportMessage.uri = data.get("uri");
                    pushReportMessage.payload = data.get("payload");

                    PushMessageBuilder.getInstance(settingsHelper, gson).buildNotification(pushReportMessage, getApplicationContext());
                    return;

                }
            }

            if (unreadCount != null) {
                pushMessageData.unreadCount = Integer.parseInt(unreadCount);
            }

            pushMessageData.title = data.get("title");
            pushMessageData.message = data.get("message");
            pushMessageData.sound = data.get("sound");
            pushMessageData.uri = data.get("uri");
            pushMessageData.payload = data.get("payload");

            PushMessageBuilder.getInstance(settingsHelper, gson).buildNotification(pushMessageData, getApplicationContext());

            // A missing count leaves the badge as it is; a count of 5 shows 5, and 0 or a negative
            // count removes the badge.
            if (pushMessageData.unreadCount != null) {
                if(pushMessageData.unreadCount > 0) {
                    ShortcutBadger.applyCount(getBaseContext() , pushMessageData.unreadCount);
                }
                else {
                    ShortcutBadger.removeCount(getBaseContext());
                }
            }

        } else {
            FileLog.d("FCM MESSAGE DOES NOT CONTAIN DATA PAYLOAD");
        }

        // Finished processing log how long it took
        FileLog.d("Finished processing message, time = " + (SystemClock.elapsedRealtime() - startTime));
    }
}
