package za.co.immedia.alchemy.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.service.firebase.AlchemyUpdatePushTokenService;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatFragment;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.playback.PlaybackFragment;
import za.co.immedia.alchemy.utils.PushMessageBuilder;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push notifications as Android hands them to the app, and the real-time connection home keeps open. */
@RunWith(RobolectricTestRunner.class)
public class RealTimeTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private static Notification posted(boolean summary) {
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // Returns the first notification whose group-summary flag matches; null when there is
            // none.
            if (((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0) == summary) {
                return notification;
            }
        }
        return null;
    }

    @Test
    public void aChatPushOpensItsChat() {
        AlchemyFirebaseMessagingService service = Robolectric.buildService(AlchemyFirebaseMessagingService.class).create().get();
        // A data-only message goes straight to onMessageReceived, and the app builds the
        // notification itself.
        service.onMessageReceived(new RemoteMessage.Builder("to")
                .addData("title", "Listeners")
                .addData("message", "Thandi: Morning all")
                .addData("payload", "{\"Data\":{\"GroupId\":\"g1\",\"GroupName\":\"Listeners\",\"Message\":\"Morning all\",\"Attachments\":[]}}")
                .addData("unreadCount", "1")
                .build());

        Notification message = posted(false);
        assertNotNull(message);
        // The content intent holds a stack of intents; the last one is the screen that ends up on
        // top.
        Intent[] opens = shadowOf(message.contentIntent).getSavedIntents();
        Intent chat = opens[opens.length - 1];
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's title comes from the payload's GroupName.
        assertEquals("Listeners", Robolectric.buildActivity(ChatActivity.class, chat).setup().get().getTitle().toString());
    }

    @Test
    public void aChatPushOnceTheChatListLoadedOpensItsChat() {
        BackendRule.onboardingSeen();
        String userId = backendRule.signedInUser("27820000073", "Lindiwe Zulu");
        backendRule.backend.addChatGroup("g1", "Listeners", "ChatGroup");
        backendRule.backend.addChatGroup("g2", "Sports", "ChatGroup");
        backendRule.backend.joinGroup("g1", userId);
        backendRule.backend.joinGroup("g2", userId);
        // Home loads the chat list, and settle waits until its repeated group requests stop. Only
        // then does the push arrive.
        Robolectric.buildActivity(HomeActivity.class).setup();
        backendRule.settle();

        Robolectric.buildService(AlchemyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("to")
                .addData("title", "Listeners").addData("message", "Thandi: Morning all")
                .addData("payload", "{\"Data\":{\"GroupId\":\"g1\",\"GroupName\":\"Listeners\",\"Message\":\"Morning all\",\"Attachments\":[]}}")
                .build());
        Intent[] opens = shadowOf(posted(false).contentIntent).getSavedIntents();
        // With the list loaded, the stack goes to home with the conversation tab flag. Home then
        // shows the chat in its own frame instead of as a separate activity.
        assertTrue(opens[0].getBooleanExtra(PushMessageBuilder.EXTRA_OPEN_CONVERSATION_TAB, false));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, opens[opens.length - 1]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(shown instanceof ChatFragment);
        assertEquals("g1", shown.requireArguments().getString(ChatActivity.EXTRA_CHAT_GROUP_ID));
    }

    @Test
    public void aReportPushOpensThePatientHistoryAndANewTokenUpdatesTheDevice() {
        AlchemyFirebaseMessagingService service = Robolectric.buildService(AlchemyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("to")
                .addData("title", "New report").addData("message", "A report is ready")
                .addData("uri", "https://labs.example/reports/R-12345").build());
        Intent history = shadowOf(posted(false).contentIntent).getSavedIntent();
        assertEquals("action.report.notification.click", history.getAction());
        assertEquals("R-12345", history.getStringExtra("extra.notification.request.id"));

        // The user signs in only after the report push, so handling that push needs no user.
        String userId = backendRule.signedInUser("27820000070", "Palesa Mokoena");
        ApplicationUser user = AppHelper.getInstance().getApplicationUser(App.getAppContext());
        // The token update is sent for this device id, so the device is registered and saved on
        // the user first.
        user.registrationId = backendRule.backend.addDevice(userId, "android");
        AppHelper.getInstance().setApplicationUser(user, App.getAppContext());
        // onNewToken only starts the update service. Robolectric records the start without running
        // it, so the next two lines run it.
        service.onNewToken("push-token-3");
        Intent update = shadowOf(service).getNextStartedService();
        assertEquals(AlchemyUpdatePushTokenService.class.getName(), update.getComponent().getClassName());
        Robolectric.buildService(AlchemyUpdatePushTokenService.class, update).create().startCommand(0, 1);
        BackendRule.await(() -> "push-token-3".equals(backendRule.backend.pushTokenOf(user.registrationId)));
    }

    @Test
    public void homeKeepsTheConnectionAndShowsWhatComesThrough() {
        BackendRule.onboardingSeen();
        backendRule.backend.addLiveStream("The Breakfast Show", "Magic 828", "http://localhost:18089/live.mp3");
        backendRule.backend.addChatGroup("g1", "Listeners", "ChatGroup");
        String userId = backendRule.signedInUser("27820000071", "Mpho Sithole");
        String other = backendRule.backend.addUser("27820000072", "Tumi Maseko", null);
        backendRule.backend.joinGroup("g1", userId);
        backendRule.backend.joinGroup("g1", other);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // home binds the service; Android creates it then (Robolectric leaves that to the test)
        Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(WebSocketService.class.getName(), bound.getComponent().getClassName());
        Robolectric.buildService(WebSocketService.class, bound).create();
        BackendRule.await(() -> backendRule.backend.isConnected(userId));
        // The status view hides once the connection is up.
        BackendRule.await(() -> home.findViewById(R.id.web_socket_status_view).getVisibility() == View.GONE);

        BackendRule.await(() -> home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG) != null
                && home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG).getView() != null);
        TextView nowPlaying = home.getSupportFragmentManager().findFragmentByTag(PlaybackFragment.TAG).getView()
                .findViewById(R.id.stream_title_text_view);
        // Sent through the socket only, so the new title reaches the fragment without a new
        // request.
        backendRule.backend.nowPlaying(0, "Drive Time", "DJ Fresh");
        BackendRule.await(() -> nowPlaying.getText().toString().contains("Drive Time"));

        // a message while another tab shows marks the chat tab
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.navigation_news);
        backendRule.backend.sendMessage("g1", other, "Hello from the studio");
        BackendRule.await(() -> tabs.getBadge(R.id.navigation_messages) != null);

        // while the chat list shows, each message counts in its group's row; opening the group reads them
        tabs.setSelectedItemId(R.id.navigation_messages);
        // Settled before counting, because the list asks for its groups more than once as it
        // opens.
        backendRule.settle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Page 0 of the pager is the chat list.
        RecyclerView list = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.recycler_view);
        // The count is taken as a baseline, since earlier messages may already be counted.
        int unread = unreadCount(list);
        backendRule.backend.sendMessage("g1", other, "Traffic update at five");
        BackendRule.await(() -> unreadCount(list) == unread + 1);
        // Position 1 holds the only group's row, the same one unreadCount reads.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_group_cardview).performClick();
        // Read straight after the click with no wait, so opening the group must clear its count at
        // once.
        assertEquals(0, unreadCount(list));
    }

    /** The unread count the first group's row shows (0 when it shows none). */
    private static int unreadCount(RecyclerView list) {
        // Lays the list out so the row at position 1 has a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        TextView count = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_group_unread_count);
        // A hidden count means zero. A visible one must be a plain integer, or parseInt throws.
        return count.getVisibility() == View.VISIBLE ? Integer.parseInt(count.getText().toString()) : 0;
    }
}
