package za.co.immedia.alchemy.ui.chat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.ChatGroupRoutes;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.information.ChatFragment;
import za.co.immedia.alchemy.ui.chat.share.SendToActivity;
import za.co.immedia.alchemy.ui.components.CustomDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.settings.SettingsGroupsAlertsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat groups, groups &amp; alerts and send to / forward, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private ChatGroupRoutes groups() {
        return backendRule.backend.chatGroupRoutes;
    }

    /** A signed-in listener in "Drive Time"; "Sports" is open to join. */
    private String listenerWithGroups() {
        // g1 is joined and g2 is not. This makes 4 rows: a header, g1, a header, g2.
        String userId = backendRule.signedInUser("27820000101", "Thandi Nkosi");
        backendRule.backend.addChatGroup("g1", "Drive Time", "ChatGroup");
        backendRule.backend.joinGroup("g1", userId);
        backendRule.backend.addChatGroup("g2", "Sports", "ChatGroup");
        return userId;
    }

    /**
     * Marks onboarding as seen before the activity is built, then switches the bottom navigation
     * to the messages tab.
     */
    private static HomeActivity chatTab() {
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_messages);
        // The tab switch posts work to the main looper. Idling it lets the pager and its first
        // page exist before shownList looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The list of the tab shown, laid out once it holds the given number of rows (headers and groups). */
    private static RecyclerView shownList(HomeActivity home, int rows) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        // Pages arrive asynchronously, so this waits for the adapter before taking the fragment of
        // the current page from it.
        BackendRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        // Waits for an exact row count, so a call with a new count also waits out a refresh. After
        // a join it goes from 4 rows to 3, and after a search with no match it drops to 0.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // Lays out the list at a fixed 1000 by 3000 so every row gets a view holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The icon the first group of the shown list has for its alerts: muted or not. */
    private static int muteIcon(HomeActivity home) {
        // Row 1 is the first joined group, because row 0 is the header of the joined groups.
        ImageView icon = row(shownList(home, 4), 1).findViewById(R.id.mute_unmute_group);
        // Compares the drawable resource the icon was created from, so callers check against
        // R.drawable.mute_icon or R.drawable.unmute_icon.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, int position) {
        // Throws NullPointerException if the position has no laid-out view holder.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theChatTabOpensAJoinedGroupAndJoinsAnother() {
        String userId = listenerWithGroups();
        // c1 is read-only and not joined. It belongs to the other tab, so the shown list still has
        // 4 rows.
        backendRule.backend.addChatGroup("c1", "Traffic", "ReadOnlyChatGroup");
        // two messages of another member are unread; the listener's own is not
        String other = backendRule.backend.addUser("27820000109", "Kagiso Molefe", null);
        backendRule.backend.joinGroup("g1", other);
        backendRule.backend.chat.addMessage("g1", other, "Traffic on the N1", "2026-12-10T08:00:00Z");
        backendRule.backend.chat.addMessage("g1", userId, "Thanks", "2026-12-10T08:01:00Z");
        backendRule.backend.chat.addMessage("g1", other, "Clear now", "2026-12-10T08:02:00Z");
        HomeActivity home = chatTab();

        // conversations and channels are tabs; my groups come first, then those to join
        RecyclerView list = shownList(home, 4);
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Drive Time", ((TextView) row(list, 1).findViewById(R.id.chat_group_title)).getText().toString());
        assertEquals("Sports", ((TextView) row(list, 3).findViewById(R.id.chat_group_title)).getText().toString());
        // Only the other member's two messages count as unread, so the count is 2 and not 3.
        assertEquals("2", ((TextView) row(list, 1).findViewById(R.id.chat_group_unread_count)).getText().toString());

        row(list, 1).findViewById(R.id.chat_group_cardview).performClick();
        Intent chat = BackendRule.startedBy(home);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("extra_chat_group_id"));
        assertEquals("Drive Time", chat.getStringExtra("extra_chat_group_name"));
        // The chat receives the same unread count, which it uses to place its last-read marker.
        assertEquals(2, chat.getIntExtra("extra_chat_group_unread_count", 0));

        // Takes the list again after returning from the chat, because rows may have been rebound.
        row(shownList(home, 4), 3).findViewById(R.id.join_leave_group).performClick();
        BackendRule.await(() -> groups().isMember("g2", userId));
        // With nothing left to join, the second header goes too. That leaves 3 rows: the header at
        // 0, Drive Time at 1 and Sports at 2.
        RecyclerView joined = shownList(home, 3);
        assertEquals("Sports", ((TextView) row(joined, 2).findViewById(R.id.chat_group_title)).getText().toString());
    }

    @Test
    public void aPrivateChatThatIsTheOnlyGroupOpensAtOnce() {
        String userId = backendRule.signedInUser("27820000102", "Sipho Dlamini");
        backendRule.backend.addChatGroup("p1", "Studio line", "OneOnOne");
        backendRule.backend.joinGroup("p1", userId);
        // p2 is not joined, so the only group of the member is the one-on-one p1. The chat
        // fragment replaces the list in frame_container.
        backendRule.backend.addChatGroup("p2", "Someone else's line", "OneOnOne");
        HomeActivity home = chatTab();
        BackendRule.await(() -> home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof ChatFragment);
        assertEquals("p1", home.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                .requireArguments().getString("extra_chat_group_id"));
    }

    @Test
    public void groupsAndAlertsJoinsAndLeavesTheSwitchedGroupsInBulk() {
        String userId = listenerWithGroups();
        BackendRule.onboardingSeen();
        // Not made visible, because only the drawer menu action is needed and it is performed
        // directly.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_groups_alerts, 0);
        // Builds the activity from the intent home started, since Robolectric only records the
        // start.
        SettingsGroupsAlertsActivity alerts = Robolectric.buildActivity(SettingsGroupsAlertsActivity.class,
                BackendRule.startedBy(home)).setup().visible().get();

        RecyclerView list = alerts.findViewById(R.id.fragment_settings_groups_alerts_groups_recycler_view);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Each row is itself the switch. The switch is checked when the member is in the group.
        SwitchCompat driveTime = (SwitchCompat) row(list, 0);
        SwitchCompat sports = (SwitchCompat) row(list, 1);
        assertTrue(driveTime.isChecked());
        assertFalse(sports.isChecked());

        driveTime.performClick();
        sports.performClick();
        // nothing changes until saved
        assertTrue(groups().isMember("g1", userId));
        shadowOf(alerts).clickMenuItem(R.id.action_save_groups_alerts);
        // Saving completes asynchronously; the toast marks the end of it.
        BackendRule.await(() -> "Your groups are saved.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(groups().isMember("g1", userId));
        assertTrue(groups().isMember("g2", userId));
    }

    @Test
    public void sendToOpensTheChosenGroupsChatWhichForwardsTheMessage() {
        listenerWithGroups();
        HomeActivity home = chatTab();
        shownList(home, 4);

        // the joined groups the chat tab saw are the ones to send to
        SendToActivity sendTo = Robolectric.buildActivity(SendToActivity.class,
                new Intent(home, SendToActivity.class).putExtra("textMessage", "Traffic on the N1")).setup().visible().get();
        RecyclerView targets = sendTo.findViewById(R.id.chat_group_recycler);
        // Only Drive Time is offered, since Sports was never joined.
        assertEquals(1, targets.getAdapter().getItemCount());
        targets.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        targets.layout(0, 0, 1000, 2000);
        assertEquals("Drive Time", ((TextView) row(targets, 0).findViewById(R.id.forward_group_name)).getText().toString());
        row(targets, 0).performClick();

        Intent chat = BackendRule.startedBy(sendTo);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1", chat.getStringExtra("extra_chat_group_id"));
        // The send action travels as a string extra named "action", not as the intent's own
        // action.
        assertEquals(Intent.ACTION_SEND, chat.getStringExtra("action"));

        // the chat previews the message; sending forwards it to the group
        ChatActivity chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup().visible().get();
        assertEquals("Traffic on the N1", ((TextView) chatScreen.findViewById(R.id.forward_preview_message)).getText().toString());
        chatScreen.findViewById(R.id.forward_preview_send).performClick();
        // The preview fragment is removed once the send goes through. After that, exactly one
        // message must be stored.
        BackendRule.await(() -> chatScreen.getSupportFragmentManager().findFragmentByTag(ForwardPreviewFragment.TAG) == null);
        assertEquals(1, backendRule.backend.chat.messages("g1").size());
        assertEquals("Traffic on the N1", backendRule.backend.chat.messages("g1").get(0).get("message").getAsString());
    }

    @Test
    public void sendToOffersTheJoinedGroupsOfEveryTab() {
        String userId = listenerWithGroups();
        backendRule.backend.addChatGroup("c1", "Traffic", "ReadOnlyChatGroup");
        backendRule.backend.joinGroup("c1", userId);
        HomeActivity home = chatTab();
        shownList(home, 4);
        // Lets the other tab load as well, so the joined c1 joins g1. Send-to then offers 2
        // groups.
        backendRule.settle();

        SendToActivity sendTo = Robolectric.buildActivity(SendToActivity.class,
                new Intent(home, SendToActivity.class).putExtra("textMessage", "Traffic on the N1")).setup().visible().get();
        assertEquals(2, ((RecyclerView) sendTo.findViewById(R.id.chat_group_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void backLeavesSendToWithoutOpeningHome() {
        // Started with no extras and no message to send.
        SendToActivity sendTo = Robolectric.buildActivity(SendToActivity.class).setup().get();
        sendTo.onBackPressed();
        assertTrue(sendTo.isFinishing());
        // Back only finishes the activity; no activity is started in its place.
        assertNull(shadowOf(sendTo).getNextStartedActivity());
    }

    @Test
    public void aSearchWithNoMatchSaysSoAndClearingItShowsEveryGroup() {
        listenerWithGroups();
        HomeActivity home = chatTab();
        RecyclerView list = shownList(home, 4);
        backendRule.settle();
        EditText search = home.findViewById(R.id.etSearch);
        // The no-results view lives in the page two levels above the list, not in the list itself.
        View page = (View) list.getParent().getParent();
        TextView noResults = page.findViewById(R.id.no_results_view);

        search.setText("jazz");
        // No group matches "jazz", so the list drops to 0 rows.
        shownList(home, 0);
        assertEquals(View.VISIBLE, noResults.getVisibility());
        assertEquals(home.getString(R.string.no_search_results), noResults.getText().toString());

        search.setText("");
        // Clearing the search restores all 4 rows.
        shownList(home, 4);
        assertEquals(View.GONE, noResults.getVisibility());
    }

    @Test
    public void theChatTabAsksToSignInAndShowsAMemberWhyTheirApplicationIsNotApprovedYet() {
        // Nobody is signed in yet, so the member view offers sign-in.
        HomeActivity signedOut = chatTab();
        View prompt = signedOut.findViewById(R.id.empty_view_member);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.findViewById(R.id.action_button).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(signedOut).getComponent().getClassName());

        // Signing in happens after the first home is built. A second home is needed to see the
        // signed-in state.
        String userId = listenerWithGroups();
        groups().applicationPending(userId);
        HomeActivity home = chatTab();
        View member = home.findViewById(R.id.empty_view_member);
        BackendRule.await(() -> member.getVisibility() == View.VISIBLE);
        assertEquals("Your member application is waiting for approval",
                ((TextView) member.findViewById(R.id.error_text_view)).getText().toString());
        member.findViewById(R.id.action_button).performClick();
        Intent chooser = BackendRule.startedBy(home);
        // The action button opens a chooser that wraps an email to support. Its text carries the
        // member's phone number.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("support@immedia.co.za", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("27820000101"));
    }

    @Test
    public void aMutedGroupIsUnmutedAgain() {
        String userId = listenerWithGroups();
        HomeActivity home = chatTab();
        RecyclerView list = shownList(home, 4);

        // muting asks first
        row(list, 1).findViewById(R.id.mute_unmute_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The mute confirmation is found by the tag "CustomDialog".
        CustomDialog confirm = (CustomDialog) home.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        confirm.requireView().findViewById(R.id.positive_button).performClick();
        BackendRule.await(() -> groups().isMuted("g1", userId));
        BackendRule.await(() -> muteIcon(home) == R.drawable.mute_icon);

        // an unmute needs no confirmation
        row(shownList(home, 4), 1).findViewById(R.id.mute_unmute_group).performClick();
        BackendRule.await(() -> muteIcon(home) == R.drawable.unmute_icon);
        assertFalse(groups().isMuted("g1", userId));
        // Unmuting leaves membership untouched.
        assertTrue(groups().isMember("g1", userId));
    }
}
