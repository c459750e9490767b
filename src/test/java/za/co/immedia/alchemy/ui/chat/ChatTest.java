package za.co.immedia.alchemy.ui.chat;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.service.WebSocketService;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.chat.share.SendToActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.helperkit.helper.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading and sending messages, reactions, message options and a member's profile, in a chat
 * opened as the groups list opens it; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    private String me;
    private String other;

    /** A group of the signed-in member and another member. */
    private void group(String type) {
        // g1 exists before signing in. Both members join it, and other is the author of the
        // incoming messages.
        BackendRule.onboardingSeen();
        backendRule.backend.addChatGroup("g1", "Listeners", type);
        me = backendRule.signedInUser("27820000101", "Lerato Dlamini");
        other = backendRule.backend.addUser("27820000102", "Sipho Nkosi", null);
        backendRule.backend.joinGroup("g1", me);
        backendRule.backend.joinGroup("g1", other);
    }

    /** Home starts with its real-time connection; the group then opens with the extras the groups list gives it. */
    private ChatActivity openFromHome(int unreadCount) {
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Home asks for the real-time service, but Robolectric only records that request. The
        // service is therefore created by hand from the same intent.
        Intent bound = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(WebSocketService.class, bound).create();
        // Waits for the connection before opening the chat, so messages sent through the backend
        // arrive live.
        BackendRule.await(() -> backendRule.backend.isConnected(me));
        return open(false, unreadCount);
    }

    /** The chat as ChatGroupsFragment.navigateToChatScreen opens it. */
    private static ChatActivity open(boolean readOnly, int unreadCount) {
        Intent intent = new Intent(App.getAppContext(), ChatActivity.class)
                .putExtra("extra_chat_group_id", "g1")
                .putExtra("extra_chat_group_name", "Listeners")
                .putExtra("extra_chat_group_is_read_only", readOnly)
                .putExtra("extra_chat_group_information", "For our listeners")
                .putExtra("extra_chat_group_joined", true)
                .putExtra("extra_chat_group_has_many_group", true)
                .putExtra("extra_chat_group_unread_count", unreadCount);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().visible().get();
    }

    private static void layOut(View view) {
        // The 8000 height is tall enough that all 25 messages of the paging test get view holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 8000);
    }

    private static RecyclerView messages(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The texts of the messages shown, newest first. */
    private static List<String> shown(RecyclerView list) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without a message text, such as the last-read marker, are skipped. The result
            // holds only message texts.
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.list_item_chat_message_text_view);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static View message(RecyclerView list, String text) {
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView view = holder == null ? null : holder.itemView.findViewById(R.id.list_item_chat_message_text_view);
            if (view != null && text.equals(view.getText().toString())) {
                return holder.itemView;
            }
        }
        // Fails the test instead of returning null, so callers can chain on the row.
        throw new AssertionError("not shown: " + text);
    }

    /** The first reaction shown under the message (emoji and count), or null. */
    private static String reactionShown(RecyclerView list, String text) {
        ViewGroup reactions = message(list, text).findViewById(R.id.reactions_layout);
        // Returns null when the message has no reaction.
        return reactions.getChildCount() == 0 ? null : ((TextView) reactions.getChildAt(0)).getText().toString();
    }

    /** Long-presses the message: its options sheet. */
    private static Dialog options(RecyclerView list, String text) {
        message(list, text).findViewById(R.id.bubble_layout).performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The options sheet is laid out so its options list has child views to read.
        layOut(sheet.findViewById(R.id.message_options_bottom_sheet));
        return sheet;
    }

    private static List<String> optionTitles(Dialog sheet) {
        RecyclerView options = sheet.findViewById(R.id.options_list_view);
        List<String> titles = new ArrayList<>();
        // Counts child views, not adapter positions, so only options that are laid out are seen.
        for (int i = 0; i < options.getChildCount(); i++) {
            titles.add(((TextView) options.getChildAt(i).findViewById(R.id.title_text_view)).getText().toString());
        }
        return titles;
    }

    private static void chooseOption(Dialog sheet, String title) {
        RecyclerView options = sheet.findViewById(R.id.options_list_view);
        for (int i = 0; i < options.getChildCount(); i++) {
            View option = options.getChildAt(i);
            if (title.equals(((TextView) option.findViewById(R.id.title_text_view)).getText().toString())) {
                option.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + title);
    }

    /**
     * Clicks the positive button of the latest alert dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        // Reads what the backend holds, not what the screen shows.
        for (JsonObject message : backendRule.backend.chat.messages("g1")) {
            texts.add(message.get("message").getAsString());
        }
        return texts;
    }

    @Test
    public void messagesAreReadSentAndReceivedLive() {
        group("ChatGroup");
        backendRule.backend.chat.addMessage("g1", other, "Morning all", "2026-12-10T08:00:00Z");
        backendRule.backend.chat.addMessage("g1", other, "Who is listening?", "2026-12-10T08:01:00Z");
        ChatActivity chat = openFromHome(1);
        RecyclerView list = messages(chat);
        assertEquals(Arrays.asList("Who is listening?", "Morning all"), shown(list));
        // the last-read marker sits above the one unread message
        assertEquals(R.id.last_read_item, list.findViewHolderForAdapterPosition(1).itemView.getId());

        EditText box = chat.findViewById(R.id.activity_chat_message_edit_text);
        box.setText("I am!");
        chat.findViewById(R.id.activity_chat_button_send).performClick();
        // Waits until the message is stored and the input box has been cleared.
        BackendRule.await(() -> stored().contains("I am!") && box.getText().length() == 0);

        backendRule.backend.sendMessage("g1", other, "Welcome Lerato");
        // Arrives over the connection opened in openFromHome, and is shown first because it is the
        // newest.
        BackendRule.await(() -> shown(list).equals(Arrays.asList("Welcome Lerato", "I am!", "Who is listening?", "Morning all")));
    }

    @Test
    public void aReactionIsGivenAndTakenBack() {
        group("ChatGroup");
        String id = backendRule.backend.chat.addMessage("g1", other, "Song of the day?", "2026-12-10T08:00:00Z");
        RecyclerView list = messages(openFromHome(0));

        RecyclerView reactions = options(list, "Song of the day?").findViewById(R.id.reactions_list_view);
        reactions.getChildAt(0).performClick();
        // The backend holds the reaction by code. The bubble shows the emoji followed by its count
        // of 1.
        BackendRule.await(() -> "1F44D".equals(backendRule.backend.chat.reactionOf(id, me)));
        BackendRule.await(() -> "\uD83D\uDC4D 1".equals(reactionShown(list, "Song of the day?")));

        reactions = options(list, "Song of the day?").findViewById(R.id.reactions_list_view);
        // The underline marks the member's own reaction, and clicking it again takes the reaction
        // back.
        assertEquals(View.VISIBLE, reactions.getChildAt(0).findViewById(R.id.selection_underline).getVisibility());
        reactions.getChildAt(0).performClick();
        BackendRule.await(() -> backendRule.backend.chat.reactionOf(id, me) == null);
    }

    @Test
    public void messagesAreCopiedForwardedSavedAndOwnOnesDeleted() {
        group("ChatGroup");
        backendRule.backend.chat.addMessage("g1", other, "Tune in at six", "2026-12-10T08:00:00Z");
        String picture = backendRule.backend.chat.addAttachment("image/png", "studio.png", png());
        backendRule.backend.chat.addMessage("g1", other, "The studio", "2026-12-10T08:01:00Z", picture);
        backendRule.backend.chat.addMessage("g1", me, "See you then", "2026-12-10T08:02:00Z");
        ChatActivity chat = openFromHome(0);
        RecyclerView list = messages(chat);

        chooseOption(options(list, "Tune in at six"), "Copy");
        ClipboardManager clipboard = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Tune in at six", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        chooseOption(options(list, "Tune in at six"), "Forward");
        Intent sendTo = BackendRule.startedBy(chat);
        assertEquals(SendToActivity.class.getName(), sendTo.getComponent().getClassName());
        assertEquals("Tune in at six", sendTo.getStringExtra("textMessage"));

        chooseOption(options(list, "The studio"), "Save");
        BackendRule.await(() -> "Picture saved".equals(ShadowToast.getTextOfLatestToast()));
        // The picture is written to the app's external pictures folder. The file must have the
        // same byte length as the attachment.
        File[] saved = App.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals(png().length, saved[0].length());

        chooseOption(options(list, "See you then"), "Delete");
        confirm();
        // Deleting removes the message from the backend and from the list. The two remaining
        // messages are still newest first.
        BackendRule.await(() -> !stored().contains("See you then")
                && shown(list).equals(Arrays.asList("The studio", "Tune in at six")));
    }

    @Test
    public void anOwnMessageIsDeletedOnceAnExpiredAccessTokenIsRefreshed() {
        group("ChatGroup");
        backendRule.backend.chat.addMessage("g1", me, "Wrong group, sorry", "2026-12-10T08:00:00Z");
        RecyclerView list = messages(open(false, 0));
        // The tokens expire after the messages have loaded. The delete is then the first request
        // that meets an expired token.
        backendRule.backend.expireAccessTokens();

        chooseOption(options(list, "Wrong group, sorry"), "Delete");
        confirm();
        BackendRule.await(() -> stored().isEmpty());
    }

    /** A one-pixel PNG. */
    private static byte[] png() {
        return android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
                android.util.Base64.DEFAULT);
    }

    @Test
    public void aMembersProfileShowsAndTheyAreBlocked() {
        group("ChatGroup");
        backendRule.backend.chat.setPublicProfile(other, true, null);
        backendRule.backend.chat.addProfileKey(other, "Suburb", "Soweto");
        backendRule.backend.chat.addMessage("g1", other, "Hello from Soweto", "2026-12-10T08:00:00Z");
        backendRule.backend.chat.addMessage("g1", me, "Hi Sipho", "2026-12-10T08:01:00Z");
        RecyclerView list = messages(openFromHome(0));

        message(list, "Hello from Soweto").findViewById(R.id.chat_bubble_username_header).performClick();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.profile_username_text_view) != null);
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals("Sipho Nkosi", ((TextView) profile.findViewById(R.id.profile_username_text_view)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_trusted_icon_image_view).getVisibility());
        RecyclerView fields = profile.findViewById(R.id.profile_fields_recycler_view);
        layOut(fields);
        assertEquals("Soweto", ((TextView) fields.getChildAt(0).findViewById(R.id.profile_field_value)).getText().toString());

        profile.findViewById(R.id.block_member_button).performClick();
        confirm();
        // Blocking records other under the member's ignoredUsers and hides their messages. Only
        // the member's own message stays.
        BackendRule.await(() -> backendRule.backend.user(me).getAsJsonObject("ignoredUsers").has(other)
                && shown(list).equals(Collections.singletonList("Hi Sipho")));
    }

    @Test
    public void olderMessagesArePagedByTheDateOfTheOldestShown() {
        group("ChatGroup");
        List<String> newestFirst = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            // Messages are one minute apart with 0 the oldest. Prepending keeps newestFirst
            // ordered newest first, ending with Message 0.
            backendRule.backend.chat.addMessage("g1", other, "Message " + i, String.format("2026-12-10T08:%02d:00Z", i));
            newestFirst.add(0, "Message " + i);
        }
        RecyclerView list = messages(open(false, 0));
        // the first page is the newest 20; the list reaching its oldest asks for the 5 before them
        BackendRule.await(() -> shown(list).equals(newestFirst));
    }

    @Test
    public void anOverLongMessageIsCutAfterItsWarning() {
        group("ChatGroup");
        ChatActivity chat = open(false, 0);
        // 16400 characters is over the length a message may have.
        char[] text = new char[16400];
        Arrays.fill(text, 'a');
        ((EditText) chat.findViewById(R.id.activity_chat_message_edit_text)).setText(new String(text));

        chat.findViewById(R.id.activity_chat_button_send).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        chat.findViewById(R.id.activity_chat_button_send).performClick();
        confirm();
        BackendRule.await(() -> stored().size() == 1);
        // The confirmed second send keeps 16384 characters of the 16400, so 16 are dropped.
        assertEquals(16384, stored().get(0).length());
    }

    @Test
    public void theBoxGivesWayToANoticeWhereTheMemberCannotPost() {
        group("ReadOnlyChatGroup");
        ChatActivity readOnly = open(true, 0);
        // A read-only group hides the whole send layout and shows the notice in its place.
        assertEquals(View.GONE, readOnly.findViewById(R.id.chat_send_btm_layout).getVisibility());
        assertEquals("This group is read-only.",
                ((TextView) readOnly.findViewById(R.id.tv_chat_read_only)).getText().toString());

        // Clears the signed-in user. In a group that can be written to, the notice then leads to
        // sign-in.
        AppHelper.getInstance().setApplicationUser(null, App.getAppContext());
        ChatActivity signedOut = open(false, 0);
        assertEquals(View.GONE, signedOut.findViewById(R.id.chat_send_btm_layout).getVisibility());
        signedOut.findViewById(R.id.tv_chat_read_only).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(signedOut).getComponent().getClassName());
    }

    @Test
    public void someoneElsesMessageCanBeReportedButNotDeleted() {
        group("ChatGroup");
        backendRule.backend.chat.addMessage("g1", other, "Buy cheap followers", "2026-12-10T08:00:00Z");
        // A message from another member offers Report but never Delete.
        List<String> titles = optionTitles(options(messages(open(false, 0)), "Buy cheap followers"));
        assertTrue(titles.contains("Report"));
        assertFalse(titles.contains("Delete"));
    }

    @Test
    public void theCampaignPromptShowsAndOpensItsLink() {
        group("ChatGroup");
        backendRule.backend.chat.setCampaign("Request a song for Friday", "https://magic828.example/requests");
        ChatActivity chat = open(false, 0);
        TextView prompt = chat.findViewById(R.id.id_campaign_text_prompt);
        BackendRule.await(() -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("Request a song for Friday", prompt.getText().toString());
        prompt.performClick();
        // The campaign link is opened as the data of the started intent.
        assertEquals("https://magic828.example/requests", BackendRule.startedBy(chat).getDataString());
    }
}
