/*
 * Drives the settings and chat screens under Robolectric against the rule's backend to check
 * device removal, the blocked-members list and message reporting. Each test first seeds the
 * backend through backendRule, then starts activities in the order a user reaches them. Each hop
 * builds the next activity from the intent the previous one started, fetched with
 * BackendRule.startedBy. The list helpers force a fixed-size layout so a RecyclerView's rows exist
 * as children, then find a row by the text in one of its views. The fields me and messageId are
 * set only by chatWithMessage and read by the first reporting test.
 */
package za.co.immedia.alchemy.ui.contentmoderation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.BuildConfig;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.chat.ChatItemResponse;
import za.co.immedia.alchemy.models.chat.ProfileImage;
import za.co.immedia.alchemy.models.contentmoderation.ReportContentBody;
import za.co.immedia.alchemy.ui.chat.information.ChatActivity;
import za.co.immedia.alchemy.ui.dialog.NewDeviceMaxDeviceDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.settings.SettingsActivity;
import za.co.immedia.helperkit.helper.AppHelper;
import za.co.immedia.commonresourcekit.component.chips.ChipLayout;
import za.co.immedia.helperkit.model.ApplicationUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My devices and blocked members (from Settings), reporting a chat message; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class ContentModerationTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own rule, and its backend
     * field is what the test seeds and then inspects.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Filled by chatWithMessage with the signed-in member's id; the reporting test looks up that
     * member's filed reports under it.
     */
    private String me;
    private String messageId;

    /** Opens a Settings row, the way the home drawer leads there; returns the screen the row starts. */
    private static Intent fromSettings(int row) {
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // Built from the intent the drawer action started, so settings receives what home put in
        // it rather than a blank intent.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, BackendRule.startedBy(home)).setup().get();
        // The row's click starts the next screen; the caller passes the returned intent to
        // buildActivity.
        settings.findViewById(row).performClick();
        return BackendRule.startedBy(settings);
    }

    private static void layOut(RecyclerView list) {
        // A forced measure and layout at an exact 1000 by 2000 size makes the list attach rows for
        // its visible positions, so getChildCount and getChildAt can reach them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** The shown row whose text view holds the text. */
    private static View row(RecyclerView list, int textViewId, String text) {
        // Laid out again on each call, so adapter changes made since the last pass appear among
        // the children.
        layOut(list);
        // Only attached children are searched, so a row scrolled beyond the 2000-pixel height is
        // not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView view = row.findViewById(textViewId);
            // A child without the given view id is skipped rather than failing, which lets one
            // search run over rows of different layouts.
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        // Throwing instead of returning null lets a waiting caller catch it as "not yet", as the
        // first reporting test does.
        throw new AssertionError("no row " + text);
    }

    private static AlertDialog confirmation() {
        // Both checks are needed: after a first confirmation is dismissed it is still the latest
        // dialog, so only isShowing tells a new one has appeared.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A signed-in user with this phone registered as one of their devices; returns the user id. */
    private String signedInOnThisPhone(String phoneNumber, String fullName) {
        // The signed-in user's id is what the backend's device and user lookups are keyed by.
        String userId = backendRule.signedInUser(phoneNumber, fullName);
        ApplicationUser user = AppHelper.getInstance().getApplicationUser(App.getAppContext());
        // This phone is added to the account's devices, and its device id becomes the stored
        // user's registrationId, so the app can tell its own device apart in the list.
        user.registrationId = backendRule.backend.addDevice(userId, "android");
        // Saved back so the app reads the new registrationId the next time it fetches the
        // application user.
        AppHelper.getInstance().setApplicationUser(user, App.getAppContext());
        return userId;
    }

    @Test
    public void myDevicesListsTheAccountsDevicesAndRemovesOneOnceConfirmed() {
        String userId = signedInOnThisPhone("27820000201", "Lerato Dlamini");
        // Index 0 is the device that signedInOnThisPhone registered for this phone.
        String phone = backendRule.backend.devicesOf(userId).get(0);
        // A second device named ios gives two rows, so the row removed is never this phone's own.
        backendRule.backend.addDevice(userId, "ios");
        MyDevicesActivity devices = Robolectric.buildActivity(MyDevicesActivity.class,
                fromSettings(R.id.row_item_my_devices)).setup().visible().get();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        // Both devices must be loaded before any row is searched by name.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        row(list, R.id.tv_device_name, "ios").findViewById(R.id.bt_delete).performClick();
        // Declining must leave the backend unchanged; settle lets pending work run before the
        // count of 2 is checked.
        confirmation().getButton(Dialog.BUTTON_NEGATIVE).performClick();
        backendRule.settle();
        assertEquals(2, backendRule.backend.devicesOf(userId).size());

        // Declining kept the ios row, so the same row is clicked again, this time to accept.
        row(list, R.id.tv_device_name, "ios").findViewById(R.id.bt_delete).performClick();
        confirmation().getButton(Dialog.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);
        // Only this phone's device remains on the backend, and the list still shows the android
        // row.
        assertEquals(Collections.singletonList(phone), backendRule.backend.devicesOf(userId));
        assertNotNull(row(list, R.id.tv_device_name, "android"));
    }

    @Test
    public void removingADeviceFreesASlotUnderTheDeviceLimit() {
        // Device security on the tenant turns on home's device checks.
        BackendRule.tenantFlag("hasDeviceSecurity", true);
        BackendRule.onboardingSeen();
        String userId = signedInOnThisPhone("27820000202", "Sipho Ndlovu");
        // An email and both spellings of the verified flag let the email check pass, so the device
        // limit is what home complains about.
        backendRule.backend.user(userId).addProperty("email", "sipho@example.com");
        backendRule.backend.user(userId).addProperty("emailVerified", true);
        backendRule.backend.user(userId).addProperty("EmailVerified", true);
        // A limit of 1 with two devices (this phone plus the ios one added next) puts the account
        // over the limit.
        backendRule.backend.user(userId).addProperty("allowedNumberOfDevices", 1);
        backendRule.backend.addDevice(userId, "ios");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof NewDeviceMaxDeviceDialog);
        // The dialog's button starts MyDevicesActivity, which is then built from that started
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_my_devices).performClick();

        MyDevicesActivity devices = Robolectric.buildActivity(MyDevicesActivity.class, BackendRule.startedBy(home))
                .setup().visible().get();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, R.id.tv_device_name, "ios").findViewById(R.id.bt_delete).performClick();
        confirmation().getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Two devices minus the removed ios one leaves one, which is within the limit of 1.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 1);

        // the next start of home finds the account within its limit
        ShadowDialog.reset();
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Settle lets the new home finish its account check; since the reset cleared earlier
        // dialogs, any limit dialog seen now would come from this start.
        backendRule.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof NewDeviceMaxDeviceDialog);
    }

    @Test
    public void blockedMembersArePagedByTwentyAndUnblocked() {
        String userId = backendRule.signedInUser("27820000203", "Thabo Mokoena");
        String first = null;
        // 21 members is one more than a page of 20, so the last member only appears once a second
        // page is loaded.
        for (int i = 0; i < 21; i++) {
            // Each number ends in the loop index padded to two digits, 00 to 20, so the numbers
            // are distinct.
            String member = backendRule.backend.addUser(String.format("278200003%02d", i), "Member " + i, null);
            backendRule.backend.safety.ignore(userId, member);
            // Holds the member added on the first pass, the one named Member 0.
            first = first == null ? member : first;
        }
        BlockedMembersActivity blocked = Robolectric.buildActivity(BlockedMembersActivity.class,
                fromSettings(R.id.row_item_blocked_members)).setup().visible().get();
        RecyclerView list = blocked.findViewById(R.id.blocked_members_list);
        // The first page stops at 20 although 21 members are blocked.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);

        // Scrolling to the last loaded row and laying out again brings it on screen, after which
        // the count is expected to reach 21 through a second page.
        list.scrollToPosition(19);
        layOut(list);
        BackendRule.await(() -> list.getAdapter().getItemCount() == 21);

        // Back to the top so that the Member 0 row is among the attached children that row
        // searches.
        list.scrollToPosition(0);
        row(list, R.id.blocked_member_username, "Member 0").findViewById(R.id.unblock_member_button).performClick();
        // Unblocking removes the row from the adapter, taking the count from 21 to 20.
        BackendRule.await(() -> list.getAdapter().getItemCount() == 20);
        // On the backend, the ignoredUsers map loses exactly the first member and keeps the other
        // 20.
        assertFalse(backendRule.backend.user(userId).getAsJsonObject("ignoredUsers").has(first));
        assertEquals(20, backendRule.backend.user(userId).getAsJsonObject("ignoredUsers").size());
    }

    @Test
    public void withNobodyBlockedTheListSaysSo() {
        backendRule.signedInUser("27820000204", "Zanele Khoza");
        BlockedMembersActivity blocked = Robolectric.buildActivity(BlockedMembersActivity.class,
                fromSettings(R.id.row_item_blocked_members)).setup().visible().get();
        View empty = blocked.findViewById(R.id.blocked_members_empty);
        // The empty view only becomes visible once loading has found no blocked members, and it
        // must carry some text.
        BackendRule.await(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(((TextView) empty).getText().length() > 0);
    }

    /** A group of the signed-in member and another member (with this picture or none) who wrote the message, opened from home's chat tab. */
    private ChatActivity chatWithMessage(String text, String picture) {
        BackendRule.onboardingSeen();
        // The group is added before the users so that both can join it afterwards.
        backendRule.backend.addChatGroup("g1", "Listeners", "ChatGroup");
        me = backendRule.signedInUser("27820000205", "Naledi Khumalo");
        String other = backendRule.backend.addUser("27820000206", "Bongani Zulu", null);
        // A null picture is stored as a JSON null under profileImageUrl, which is the no-picture
        // case the initials test relies on.
        backendRule.backend.user(other).addProperty("profileImageUrl", picture);
        backendRule.backend.joinGroup("g1", me);
        backendRule.backend.joinGroup("g1", other);
        // The other member writes the message, so the signed-in member is reporting someone else;
        // the id is kept for checking the filed report.
        messageId = backendRule.backend.chat.addMessage("g1", other, text, "2026-12-10T08:00:00Z");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_messages);
        // Idling the main looper applies the tab switch before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        BackendRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // For the current position, instantiateItem hands back the fragment the adapter holds for
        // the messages tab, so its view can be searched.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView groups = page.requireView().findViewById(R.id.recycler_view);
        // More than one row is awaited before the group is sought by its title.
        BackendRule.await(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        // Clicking the group's card starts the chat, which is then built from that intent.
        row(groups, R.id.chat_group_title, "Listeners").findViewById(R.id.chat_group_cardview).performClick();
        return Robolectric.buildActivity(ChatActivity.class, BackendRule.startedBy(home)).setup().visible().get();
    }

    /** The chat's row of the message (its text, or the report shown in its place). */
    private static View chatRow(ChatActivity chat, int textViewId, String text) {
        RecyclerView list = chat.findViewById(R.id.recycler_view);
        // Waits for at least one message before searching, since row fails at once when nothing
        // matches.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return row(list, textViewId, text);
    }

    private static void chooseOption(Dialog sheet, String title) {
        // The options sheet shows its choices as rows in a list; the row whose title matches is
        // clicked.
        row(sheet.findViewById(R.id.options_list_view), R.id.title_text_view, title).performClick();
    }

    /** Opens the category picker once the categories have come. */
    private static Dialog categoryPicker(ReportContentActivity report) {
        // The click is repeated inside the wait, because only a click made after the categories
        // have arrived opens a picker holding a chip layout.
        BackendRule.await(() -> {
            report.findViewById(R.id.multiPickerWidget).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.chip_layout) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aMessageIsReportedUnderTheChosenCategoriesAndShowsTheReport() {
        // Three categories in this order, so chips 0 and 1 are Spam and Abuse.
        for (String category : new String[]{"Spam", "Abuse", "Other"}) {
            backendRule.backend.safety.addReportCategory(category);
        }
        ChatActivity chat = chatWithMessage("Cheap watches, DM me", BuildConfig.FABRIK_APP_BASE_URL + "images/bongani.jpg");
        chatRow(chat, R.id.list_item_chat_message_text_view, "Cheap watches, DM me")
                .findViewById(R.id.bubble_layout).performLongClick();
        // Long-pressing the bubble opens an option sheet, and its Report choice starts the report
        // screen.
        chooseOption(ShadowDialog.getLatestDialog(), "Report");

        // Kept so the report's result can later be handed back to the chat against this same
        // request.
        Intent request = BackendRule.startedBy(chat);
        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class, request).setup().visible().get();
        assertEquals("Cheap watches, DM me", ((TextView) report.findViewById(R.id.messageTextView)).getText().toString());
        Dialog picker = categoryPicker(report);
        ChipLayout chips = picker.findViewById(R.id.chip_layout);
        // Picking the first two chips selects Spam and Abuse, which the summary joins with a comma
        // and space.
        chips.getChildAt(0).performClick();
        chips.getChildAt(1).performClick();
        picker.findViewById(R.id.mp_close_button).performClick();
        // Idling lets the closed picker write its selection summary before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Spam, Abuse", ((TextView) report.findViewById(R.id.multiPickerSelections)).getText().toString());
        report.findViewById(R.id.reportContentButton).performClick();
        // Sending finishes the report screen with a result; the report is only expected on the
        // backend after the chat gets that result.
        assertTrue(report.isFinishing());
        // Results between separately built activities are not delivered on their own, so the chat
        // is given the report's result code and intent here.
        shadowOf(chat).receiveResult(request, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());

        BackendRule.await(() -> backendRule.backend.safety.reportsBy(me).size() == 1);
        JsonObject filed = backendRule.backend.safety.reportsBy(me).get(0);
        assertEquals(messageId, filed.get("messageId").getAsString());
        assertEquals(2, filed.getAsJsonArray("reportCategories").size());
        // The filed categories keep the order they were picked in, Spam first.
        assertEquals("Spam", filed.getAsJsonArray("reportCategories").get(0).getAsJsonObject().get("name").getAsString());
        // row throws until the report row exists; catching that and returning false keeps the wait
        // going until the message's row shows the categories in its place.
        BackendRule.await(() -> {
            try {
                return chatRow(chat, R.id.txt_blocked_body, "Spam, Abuse") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }

    @Test
    public void aMessageFromAMemberWithoutAPictureIsReportedWithTheirInitials() {
        // With no picture for the sender, the report screen is expected to show their initials
        // instead of an image.
        ChatActivity chat = chatWithMessage("Free airtime here", null);
        chatRow(chat, R.id.list_item_chat_message_text_view, "Free airtime here")
                .findViewById(R.id.bubble_layout).performLongClick();
        chooseOption(ShadowDialog.getLatestDialog(), "Report");

        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class, BackendRule.startedBy(chat))
                .setup().visible().get();
        assertEquals("Bongani Zulu", ((TextView) report.findViewById(R.id.list_item_chat_username_text_view)).getText().toString());
        assertEquals(View.VISIBLE, report.findViewById(R.id.avatar_text_view).getVisibility());
        // The image view is hidden and the initials view shown, as the sender has no picture.
        assertEquals(View.GONE, report.findViewById(R.id.avatar_image_view).getVisibility());
    }

    @Test
    public void atMostThreeCategoriesAreTakenAndOtherNeedsAReason() {
        // Four categories, so Other is the fourth chip, at index 3.
        for (String category : new String[]{"Spam", "Abuse", "Hate speech", "Other"}) {
            backendRule.backend.safety.addReportCategory(category);
        }
        backendRule.signedInUser("27820000207", "Palesa Mokoena");
        // A message built here and passed in the selected.message extra opens the report screen
        // without a chat.
        ChatItemResponse message = new ChatItemResponse();
        message.id = "m1";
        message.message = "You lot are useless";
        message.sender = new ChatItemResponse.Sender();
        message.sender.username = "Jabu";
        message.sender.profileImage = new ProfileImage();
        ReportContentActivity report = Robolectric.buildActivity(ReportContentActivity.class,
                new Intent().putExtra("selected.message", message)).setup().visible().get();
        Dialog picker = categoryPicker(report);
        ChipLayout chips = picker.findViewById(R.id.chip_layout);

        // All four chips are clicked; the cap of three keeps the first three and refuses the
        // fourth.
        for (int i = 0; i < 4; i++) {
            chips.getChildAt(i).performClick();
        }
        assertTrue(chips.getChildAt(2).isSelected());
        assertFalse(chips.getChildAt(3).isSelected());

        // Deselecting chip 2 and then picking Other leaves Spam, Abuse and Other, three in all
        // again.
        chips.getChildAt(2).performClick();
        chips.getChildAt(3).performClick();
        picker.findViewById(R.id.mp_close_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Button send = report.findViewById(R.id.reportContentButton);
        // With Other chosen and no reason typed, sending stays disabled; entering a reason enables
        // it.
        assertFalse(send.isEnabled());
        ((EditText) report.findViewById(R.id.reportDescriptionInput)).setText("Insults the presenters");
        assertTrue(send.isEnabled());

        send.performClick();
        // The report screen returns the body under the report.content.body extra, with the reason
        // and the three categories in selection order.
        ReportContentBody body = (ReportContentBody) shadowOf(report).getResultIntent().getSerializableExtra("report.content.body");
        assertEquals("Insults the presenters", body.getReason());
        assertEquals(3, body.getReportCategories().size());
        assertEquals("Other", body.getReportCategories().get(2).getName());
    }
}
