/*
 * Tests sending chat attachments and replies, and content shared into the app from another app,
 * under Robolectric. A content provider registered under a fixed authority plays the other app: it
 * decides a uri's MIME type, while the bytes read for each uri are registered on the shadow
 * content resolver. Before each test, one group is created with the signed-in member and another
 * member, and storage permissions are granted. openChat builds home with a chosen intent, opens
 * the group from the messages tab and builds ChatActivity from the intent home fired. answer plays
 * any screen the chat starts for a result and hands the result back. Outcomes are checked in the
 * backend's stored messages, in the files it serves and in the chat's laid-out rows.
 */
package za.co.immedia.alchemy.ui.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.BuildConfig;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.chat.attachmentpopup.AttachmentPopUp;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attachments and replies, and media shared into the app from another app. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentsTest {

    /**
     * The authority under which Gallery is registered, and from which offered builds uris; the two
     * must match for the resolver to route type queries to Gallery.
     */
    private static final String GALLERY = "gallery.example";

    @Rule
    public BackendRule backendRule = new BackendRule();

    private String me;
    /**
     * The other member's id, used as the author of messages written straight into the backend.
     */
    private String other;

    /** Another app's files as content uris (a gallery's, a recorder's): it tells their type; reading one gives what {@link #offered} set. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The type depends only on the file name: "beach.jpg" gives image/jpeg, while
            // "note.aac", or any name not ending in ".jpg", gives audio/aac.
            return uri.getLastPathSegment().endsWith(".jpg") ? "image/jpeg" : "audio/aac";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The provider serves no rows. Reading a uri's content is handled by the stream
            // suppliers that offered registers on the resolver.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void groupWithTwoMembers() {
        BackendRule.onboardingSeen();
        backendRule.backend.addChatGroup("g1", "Listeners", "ChatGroup");
        me = backendRule.signedInUser("27820000301", "Ayanda Mthembu");
        other = backendRule.backend.addUser("27820000302", "Kagiso Molefe", null);
        backendRule.backend.joinGroup("g1", me);
        backendRule.backend.joinGroup("g1", other);
        // Registering the provider makes getType on the resolver answer for gallery uris.
        Robolectric.setupContentProvider(Gallery.class, GALLERY);
        // the member has let the app use shared storage (Android grants reading and writing together)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A file of the gallery as a content uri: what reading it gives. */
    private static Uri offered(String name, byte[] content) {
        Uri uri = Uri.parse("content://" + GALLERY + "/" + name);
        // The supplier builds a new stream on each call, so every read of the uri starts from the
        // first byte.
        shadowOf(App.getAppContext().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        return uri;
    }

    /** A photo, 1600x1200. */
    private static Uri photo(String name) throws IOException {
        // Uses a 1600x1200 RGB image with a filled rectangle, so it is a real, non-uniform JPEG
        // that the app must decode and scale.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(100, 100, 800, 600);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return offered(name, jpeg.toByteArray());
    }

    private static Uri voiceNote(String name) {
        // A handful of bytes is offered as the audio content. The test only needs the audio send
        // path to run, not the bytes to be played.
        return offered(name, new byte[]{(byte) 0xff, (byte) 0xf1, 0x50, (byte) 0x80, 0x01, 0x3f, (byte) 0xfc, 0x21});
    }

    /** Home starts (with what it was started with) and the member opens the group from the chat tab. */
    private ChatActivity openChat(Intent startedWith) {
        // The intent is passed through, so share tests can start home with ACTION_SEND and the
        // chat tests can start it with an empty intent.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, startedWith).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_messages);
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The tab's pages appear asynchronously, so the test waits for an adapter with at least
        // one page.
        BackendRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // instantiateItem at the current position gives the fragment shown on that page, whose
        // list holds the groups.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView groups = page.requireView().findViewById(R.id.recycler_view);
        BackendRule.await(() -> shownRow(groups, R.id.chat_group_title, "Listeners") != null);
        shownRow(groups, R.id.chat_group_title, "Listeners").findViewById(R.id.chat_group_cardview).performClick();
        // Clicking the group makes home fire an intent; the chat is built from that intent, as
        // Robolectric does not start it.
        return Robolectric.buildActivity(ChatActivity.class, BackendRule.startedBy(home)).setup().visible().get();
    }

    /** The row of the list, laid out, whose text view shows the text; null if none does. */
    private static View shownRow(RecyclerView list, int textViewId, String text) {
        // A list without an adapter yet yields null, so awaits built on this keep waiting.
        if (list.getAdapter() == null) {
            return null;
        }
        // Measuring and laying out at 1000x8000 makes the RecyclerView bind its child rows. Only
        // rows laid out within those 8000 pixels are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textViewId);
            // The match is on the whole text of the given text view, not a substring.
            if (view != null && text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Runs the screen the chat started for a result, and hands its result back to the chat. */
    private static <T extends Activity> T answer(ChatActivity chat, Class<T> screen, ScreenAction<T> action) {
        // The chat's last started intent must target the expected screen class, or the assertion
        // fails before anything is built.
        Intent request = BackendRule.startedBy(chat);
        assertEquals(screen.getName(), request.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, request).setup().visible().get();
        action.run(activity);
        // The action must finish the screen, so that its result code and intent are set.
        assertTrue(activity.isFinishing());
        // Delivers the screen's result to the chat as onActivityResult would, with the same
        // request intent.
        shadowOf(chat).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    /**
     * Receives the built screen, so a test can fill in its fields and press its buttons.
     */
    private interface ScreenAction<T> {
        void run(T activity);
    }

    private JsonObject lastStored() {
        List<JsonObject> messages = backendRule.backend.chat.messages("g1");
        // Returns null while the group has no messages, which awaits use as "nothing stored yet".
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** The chat's row of the message with the text; null if it is not shown. */
    private static View row(ChatActivity chat, String text) {
        return shownRow(chat.findViewById(R.id.recycler_view), R.id.list_item_chat_message_text_view, text);
    }

    private static BufferedImage download(String path) throws IOException {
        // Fetches a stored file over HTTP from the app's base URL. ImageIO.read returns null if
        // the bytes are not a readable image.
        try (InputStream in = new URL(BuildConfig.FABRIK_APP_BASE_URL + path).openStream()) {
            return ImageIO.read(in);
        }
    }

    @Test
    public void aPictureIsSentWithACaptionAndAThumbnail() throws IOException {
        Uri beach = photo("beach.jpg");
        ChatActivity chat = openChat(new Intent());

        // The attach button fires a picker intent, which is answered with RESULT_OK and the
        // photo's uri, as if the member had chosen it.
        chat.findViewById(R.id.attach_button).performClick();
        Intent picker = BackendRule.startedBy(chat);
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(beach));
        // The picked photo opens AttachmentPopUp, where the caption is typed and sent.
        answer(chat, AttachmentPopUp.class, popUp -> {
            ((EditText) popUp.findViewById(R.id.attachment_edit_text)).setText("Sunday at the beach");
            popUp.findViewById(R.id.attachment_send_button).performClick();
        });

        BackendRule.await(() -> lastStored() != null);
        JsonObject sent = lastStored();
        assertEquals("Sunday at the beach", sent.get("message").getAsString());
        // One attachment id, under which the backend stores both the picture and its thumbnail.
        assertEquals(1, sent.getAsJsonArray("attachments").size());
        // the picture goes out made smaller, with a 400x400 thumbnail
        String attachment = sent.getAsJsonArray("attachments").get(0).getAsString();
        BufferedImage picture = download("files/chat/" + attachment + "/beach.jpg");
        BufferedImage thumbnail = download("files/chat/" + attachment + "/thumbnail");
        // The 1600x1200 photo arrives as 1280x960: both sides are scaled by 0.8, keeping 4:3. The
        // thumbnail is a 400x400 square whatever the photo's shape.
        assertEquals(1280, picture.getWidth());
        assertEquals(960, picture.getHeight());
        assertEquals(400, thumbnail.getWidth());
        assertEquals(400, thumbnail.getHeight());
        BackendRule.await(() -> row(chat, "Sunday at the beach") != null);
        View shown = row(chat, "Sunday at the beach");
        // The chat's row for the caption shows the image view.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.list_item_chat_image_view).getVisibility());
    }

    private static void chooseOption(Dialog sheet, String title) {
        // Finds the option row in the long-press sheet's list by its title and clicks it.
        shownRow(sheet.findViewById(R.id.options_list_view), R.id.title_text_view, title).performClick();
    }

    @Test
    public void aReplyQuotesTheMessageItAnswers() {
        // The returned id is what the reply's "inReplyToId" must equal.
        String question = backendRule.backend.chat.addMessage("g1", other, "Who won the match?", "2026-12-10T08:00:00Z");
        ChatActivity chat = openChat(new Intent());
        BackendRule.await(() -> row(chat, "Who won the match?") != null);

        // A long press on the bubble opens the options sheet, and choosing "Reply" opens the
        // pop-up with the quoted message.
        row(chat, "Who won the match?").findViewById(R.id.bubble_layout).performLongClick();
        chooseOption(ShadowDialog.getLatestDialog(), "Reply");
        answer(chat, AttachmentPopUp.class, popUp -> {
            assertEquals("Kagiso Molefe", ((TextView) popUp.findViewById(R.id.list_item_chat_username_text_view)).getText().toString());
            assertEquals("Who won the match?", ((TextView) popUp.findViewById(R.id.attachment_reply_message_text_view)).getText().toString());
            ((EditText) popUp.findViewById(R.id.attachment_edit_text)).setText("The Sharks");
            popUp.findViewById(R.id.attachment_send_button).performClick();
        });

        // The question is already stored, so the wait is for a message with the reply's own text,
        // not just any last message.
        BackendRule.await(() -> lastStored() != null && "The Sharks".equals(lastStored().get("message").getAsString()));
        assertEquals(question, lastStored().get("inReplyToId").getAsString());
    }

    /** Another app's share sheet starts home with the content; the member then picks the group. */
    private ChatActivity sharedIntoTheChat(String type, Uri content) {
        // Mimics another app's share sheet: ACTION_SEND with a MIME type and the content uri as
        // the stream extra.
        return openChat(new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, content));
    }

    @Test
    public void aSharedPictureIsPreviewedAndSentWithItsCaption() throws IOException {
        Uri sunset = photo("sunset.jpg");
        ChatActivity chat = sharedIntoTheChat("image/jpeg", sunset);

        // A shared picture goes through ChatMediaPreviewActivity, where the image is shown and the
        // caption is typed before sending.
        answer(chat, ChatMediaPreviewActivity.class, preview -> {
            assertEquals(View.VISIBLE, preview.findViewById(R.id.activity_media_preview_image_view).getVisibility());
            ((EditText) preview.findViewById(R.id.id_caption_edit_text)).setText("Sunset over Durban");
            preview.findViewById(R.id.send_floating_action_button).performClick();
        });

        BackendRule.await(() -> lastStored() != null);
        assertEquals("Sunset over Durban", lastStored().get("message").getAsString());
        assertEquals(1, lastStored().getAsJsonArray("attachments").size());
    }

    @Test
    public void theShareSheetOffersTheAppOnlyTheTextTypeItTakes() {
        Intent html = new Intent(Intent.ACTION_SEND).setType("text/html").putExtra(Intent.EXTRA_TEXT, "<b>Traffic on the N1</b>");
        // No activity accepts text/html.
        assertTrue(App.getAppContext().getPackageManager().queryIntentActivities(html, 0).isEmpty());
        Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Traffic on the N1");
        // text/plain resolves to HomeActivity, so plain text is the only text type the app takes.
        assertEquals(HomeActivity.class.getName(),
                App.getAppContext().getPackageManager().queryIntentActivities(text, 0).get(0).activityInfo.name);
    }

    @Test
    public void sharedAudioIsSentWithoutAPreview() {
        ChatActivity chat = sharedIntoTheChat("audio/aac", voiceNote("note.aac"));

        // Shared audio is sent without a preview, so the message is stored without any screen
        // being answered.
        BackendRule.await(() -> lastStored() != null);
        backendRule.settle();
        // After pending work settles, exactly one message was stored, so the share was not sent
        // twice.
        assertEquals(1, backendRule.backend.chat.messages("g1").size());
        assertEquals(1, lastStored().getAsJsonArray("attachments").size());
        // The chat started no other activity, which confirms that no preview screen was shown.
        assertNull(shadowOf(chat).peekNextStartedActivity());
    }
}
