/*
 * Robolectric tests that drive HomeActivity against the rule's backend. Each test adds mix items,
 * categories or tenant flags, opens a mix tab from the navigation menu, and then checks rows,
 * started activities, stored downloads and reactions. The main looper is idled after each UI
 * action so that fragment transactions and LiveData posts run, and BackendRule.await waits until
 * work on other threads shows. Lists are laid out at a fixed size by hand before rows are read,
 * because a row must be bound to a holder to be found by position. setUp clears the download and
 * telemetry singletons and signs a user in before each test.
 */
package za.co.immedia.alchemy.mix;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.BuildConfig;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.dlc.ContentType;
import za.co.immedia.alchemy.dlc.database.OfflineContentDbCache;
import za.co.immedia.alchemy.mix.ui.MixContentDLCFragment;
import za.co.immedia.alchemy.mix.ui.MixContentFragment;
import za.co.immedia.alchemy.remote.model.mix.MixedTabSettings;
import za.co.immedia.alchemy.subscriptions.ui.bottomsheets.SubscriptionPurchaseBottomSheet;
import za.co.immedia.alchemy.telemetry.database.TelemetryDatabase;
import za.co.immedia.alchemy.ui.VideoPlayerActivityV2;
import za.co.immedia.alchemy.ui.bottomsheets.ActionsBottomSheetDialog;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.utils.TenantConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The mix tab's feed and its downloads, from home's menu, against the stand-in backend's mix content. */
@RunWith(RobolectricTestRunner.class)
public class MixContentTest {

    /**
     * Its backend field is where tests add items and categories and read reactions and telemetry.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The signed-in user's id; the backend's reaction maps are keyed by it.
     */
    private String userId;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // the downloads and the telemetry queue are process-wide; each test is a new install
        for (Class<?> type : new Class<?>[]{OfflineContentDbCache.class, TelemetryDatabase.class}) {
            // Each singleton keeps its instance in a static field named instance, which is cleared
            // so one test's downloads and queued telemetry do not carry into the next.
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Skips onboarding and signs a user in; the fragment refuses reactions from a signed-out
        // user.
        BackendRule.onboardingSeen();
        userId = backendRule.signedInUser("+27820000001", "Thandi Mokoena");
    }

    /** A video of the first mix tab's feed (feed "1"), served by the backend. */
    private void addVideo(String id, String title, String description) {
        backendRule.backend.mix.addItem("1", id, "Video", title, description,
                BuildConfig.FABRIK_APP_BASE_URL + "media/" + id + ".mp4", "video/mp4");
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** Opens the mix tab from home's menu and waits for its first page. */
    private static RecyclerView mixTab(HomeActivity home, int rows) {
        return mixTab(home, R.id.nav_mix_tab, rows);
    }

    private static RecyclerView mixTab(HomeActivity home, int menuItem, int rows) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(menuItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(tab instanceof MixContentFragment);
        RecyclerView list = tab.requireView().findViewById(R.id.mix_recycler_view);
        awaitRows(list, rows);
        return list;
    }

    private static void awaitRows(RecyclerView list, int rows) {
        // Waits on the adapter's count, which includes advert rows, and then lays the list out.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        layOut(list);
    }

    private static void layOut(View view) {
        // A fixed 1000 by 4000 size gives the list room to bind its rows; until it is laid out,
        // findViewHolderForAdapterPosition can return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
    }

    private static List<String> titles(RecyclerView list) {
        layOut(list);
        List<String> titles = new ArrayList<>();
        // Reads every row, so the list must be short enough for all of its rows to be bound at
        // this size.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // the rewind layout of audio items has its title in the header
            TextView title = row.findViewById(R.id.title_text_view) != null
                    ? row.findViewById(R.id.title_text_view) : row.findViewById(R.id.header_title_text_view);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    private static View row(RecyclerView list, int position) {
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void search(HomeActivity home, String text) {
        ((EditText) home.findViewById(R.id.etSearch)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps an action of the item's options sheet. */
    private static void chooseOption(HomeActivity home, View row, String action) {
        row.findViewById(R.id.options_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The options sheet is found by its tag once the click has been handled.
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(ActionsBottomSheetDialog.TAG);
        RecyclerView actions = sheet.requireView().findViewById(R.id.recycler_view);
        layOut(actions);
        // Matches an action by its visible text; asking for an action the item does not offer
        // fails the test.
        for (int i = 0; i < actions.getChildCount(); i++) {
            if (((TextView) actions.getChildAt(i)).getText().toString().equals(action)) {
                actions.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no option " + action);
    }

    /** Downloads the first item of the tab and opens the tab's downloads. */
    private RecyclerView downloadFirstItemAndOpenDownloads(HomeActivity home, RecyclerView list) {
        chooseOption(home, row(list, 0), "Download");
        // The download runs off the main thread, so the test waits until feed "1" has a stored
        // entry.
        BackendRule.await(() -> !OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, "1").isEmpty());
        home.findViewById(R.id.mix_downloads_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment downloads = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(downloads instanceof MixContentDLCFragment);
        return downloads.requireView().findViewById(R.id.recycler_view);
    }

    @Test
    public void theMixTabShowsItsFeedSearchesItAndOpensAVideo() {
        addVideo("v1", "Jazz at sunset", "Live from the waterfront");
        addVideo("v2", "Morning show", "Traffic and weather");
        backendRule.backend.mix.addItem("1", "a1", "Audio", "Breakfast rewind", "The best of the morning",
                BuildConfig.FABRIK_APP_BASE_URL + "media/a1.mp3", "audio/mpeg");
        HomeActivity home = home();
        // The items are expected in the reverse of the order they were added.
        RecyclerView list = mixTab(home, 3);
        assertEquals(List.of("Breakfast rewind", "Morning show", "Jazz at sunset"), titles(list));

        search(home, "jazz");
        // Only v1 matches, so the list shrinks to one row. Tapping it starts the video player with
        // the URL, because nothing is stored.
        awaitRows(list, 1);
        row(list, 0).performClick();
        Intent video = BackendRule.startedBy(home);
        assertEquals(VideoPlayerActivityV2.class.getName(), video.getComponent().getClassName());
        assertEquals(BuildConfig.FABRIK_APP_BASE_URL + "media/v1.mp4", video.getStringExtra(VideoPlayerActivityV2.EXTRA_URL));
        // the view goes to the backend through the telemetry queue
        BackendRule.await(() -> backendRule.backend.telemetry().contains("v1:0"));
    }

    @Test
    public void theOtherMixTabsOpenFromTheMenuWithTheirOwnFeedAndSettings() {
        // The menu items and the tenant's tab settings pair up by index.
        int[] items = {R.id.nav_mix_tab_two, R.id.nav_mix_tab_three, R.id.nav_mix_tab_four};
        MixedTabSettings[] tabs = {TenantConfig.getMixTabTwo(), TenantConfig.getMixTabThree(), TenantConfig.getMixTabFour()};
        addVideo("v1", "Jazz at sunset", "");
        HomeActivity home = home();
        for (int i = 0; i < items.length; i++) {
            // Each tab gets one item in its own feed, and only that item shows; v1 in feed "1"
            // never appears there.
            backendRule.backend.mix.addItem(tabs[i].getFeedId(), "t" + i, "Video", "Show " + i, "",
                    BuildConfig.FABRIK_APP_BASE_URL + "media/t" + i + ".mp4", "video/mp4");
            assertEquals(List.of("Show " + i), titles(mixTab(home, items[i], 1)));
            // The downloads button follows each tab's downloads setting.
            assertEquals(tabs[i].getDownloads() ? View.VISIBLE : View.GONE,
                    home.findViewById(R.id.mix_downloads_button).getVisibility());
        }
    }

    @Test
    public void aDownloadIsListedAndPlaysFromTheDevice() throws Exception {
        addVideo("v1", "Jazz at sunset", "Live from the waterfront");
        HomeActivity home = home();
        RecyclerView downloads = downloadFirstItemAndOpenDownloads(home, mixTab(home, 1));
        // The downloads list shows the one stored item by its title.
        awaitRows(downloads, 1);
        assertEquals("Jazz at sunset", ((TextView) row(downloads, 0).findViewById(R.id.title_text_view)).getText().toString());

        row(downloads, 0).performClick();
        Intent video = BackendRule.startedBy(home);
        // A stored video reaches the player as a file path, not a URL.
        File file = new File(video.getStringExtra(VideoPlayerActivityV2.EXTRA_FILE_PATH));
        assertEquals("media of v1", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // the stored path is encrypted
        String stored = OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, "1").get(0).getPath();
        assertFalse(stored.contains(file.getName()));
    }

    @Test
    public void aDownloadBelowAnAdvertRowPlaysItsOwnFile() throws Exception {
        // With adverts on, two items give item, advert, item: the advert goes before the second
        // item because one real item comes before it.
        BackendRule.tenantFlag("hasAdmobMixed", true);
        addVideo("v1", "Jazz at sunset", "");
        addVideo("v2", "Morning show", "");
        HomeActivity home = home();
        // the second item comes after an advert row, in the feed and in the downloads
        RecyclerView list = mixTab(home, 3);
        // Row 2 is the item after the advert. It is downloaded first, and the test waits until it
        // is stored before the helper downloads row 0 as well.
        chooseOption(home, row(list, 2), "Download");
        BackendRule.await(() -> OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, "1").size() == 1);
        RecyclerView downloads = downloadFirstItemAndOpenDownloads(home, list);
        // The two downloads show with an advert row between them.
        awaitRows(downloads, 3);
        String title = ((TextView) row(downloads, 2).findViewById(R.id.title_text_view)).getText().toString();

        row(downloads, 2).performClick();
        File file = new File(BackendRule.startedBy(home).getStringExtra(VideoPlayerActivityV2.EXTRA_FILE_PATH));
        // Whichever title row 2 shows, the file it opens must be that item's own.
        assertEquals(title.equals("Jazz at sunset") ? "media of v1" : "media of v2",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void theMixTabShowsItsFeedAgainWhenHomeIsRecreatedOverItsDownloads() {
        addVideo("v1", "Jazz at sunset", "");
        // Home is recreated while the downloads list is on screen. Back must then bring up the
        // feed, which the new tab instance fetches again.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        downloadFirstItemAndOpenDownloads(controller.get(), mixTab(controller.get(), 1));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // back from the downloads: the tab shows its feed again
        HomeActivity home = controller.get();
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = home.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        assertTrue(tab instanceof MixContentFragment);
        awaitRows(tab.requireView().findViewById(R.id.mix_recycler_view), 1);
    }

    @Test
    public void deletingADownloadRemovesItsFileAndRow() {
        addVideo("v1", "Jazz at sunset", "Live from the waterfront");
        HomeActivity home = home();
        RecyclerView downloads = downloadFirstItemAndOpenDownloads(home, mixTab(home, 1));
        awaitRows(downloads, 1);
        // The decrypted file exists once the download is listed.
        File file = new File(OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, "1").get(0).getDecryptedPath());
        assertTrue(file.exists());

        chooseOption(home, row(downloads, 0), "Delete download");
        // Deleting asks for confirmation in a dialog tagged CustomDialog.
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        confirm.requireView().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row, the file and the stored entry all go.
        awaitRows(downloads, 0);
        assertFalse(file.exists());
        assertTrue(OfflineContentDbCache.getInstance().getAll(ContentType.MIX_CONTENT, "1").isEmpty());
    }

    @Test
    public void aSearchWithNoMatchShowsTheEmptyView() {
        addVideo("v1", "Jazz at sunset", "Live from the waterfront");
        HomeActivity home = home();
        RecyclerView list = mixTab(home, 1);
        search(home, "opera");
        awaitRows(list, 0);
        // The empty view shows once the empty answer arrives, because nothing is loading at that
        // point.
        assertEquals(View.VISIBLE, home.findViewById(R.id.mix_empty_view).getVisibility());
    }

    @Test
    public void aCategoryAndOneOfItsTagsNarrowTheFeed() {
        addVideo("v1", "Jazz at sunset", "");
        addVideo("v2", "Soul classics", "");
        addVideo("v3", "Morning show", "");
        // "all" is the root category. Music has the tags jazz and soul, and Talk has none.
        backendRule.backend.mix.addCategory("all", null, "Categories");
        backendRule.backend.mix.addCategory("music", "all", "Music", "jazz", "soul");
        backendRule.backend.mix.addCategory("talk", "all", "Talk");
        backendRule.backend.mix.categorise("v1", "music", "jazz");
        backendRule.backend.mix.categorise("v2", "music", "soul");
        backendRule.backend.mix.categorise("v3", "talk");
        HomeActivity home = home();
        RecyclerView list = mixTab(home, 3);

        home.findViewById(R.id.mix_category_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet");
        BackendRule.await(() -> sheet.getChildFragmentManager().findFragmentById(R.id.frame_container) != null);
        View level = sheet.getChildFragmentManager().findFragmentById(R.id.frame_container).requireView();
        // The second child of the sheet's level view is its category list, and Music is its first
        // row.
        RecyclerView categories = (RecyclerView) ((android.view.ViewGroup) level).getChildAt(1);
        layOut(categories);
        assertEquals("Music", ((TextView) categories.getChildAt(0).findViewById(R.id.title_text_view)).getText().toString());
        categories.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing Music narrows the feed to its two items.
        awaitRows(list, 2);
        assertEquals(List.of("Soul classics", "Jazz at sunset"), titles(list));

        RecyclerView tags = home.findViewById(R.id.mix_tags_recycler_view);
        // The tag row fills once the category's details arrive, with one chip per tag.
        BackendRule.await(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 2);
        layOut(tags);
        // The first chip narrows the feed to the single jazz item.
        tags.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        awaitRows(list, 1);
        assertEquals(List.of("Jazz at sunset"), titles(list));
    }

    @Test
    public void aSearchTypedWhileTheFirstPageLoadsShowsOnlyItsMatches() throws InterruptedException {
        addVideo("v1", "Jazz at sunset", "");
        addVideo("v2", "Morning show", "");
        HomeActivity home = home();
        // Settles the backend first, so the tab's first page is the only request pending.
        backendRule.settle();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_mix_tab, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // the first page has come back and waits for the main thread when the search is typed
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // The search arrives while the first page is still recorded as loading, so the fragment
        // drops that page and requests page 0 for "jazz".
        search(home, "jazz");
        RecyclerView list = home.getSupportFragmentManager().findFragmentById(R.id.frame_container)
                .requireView().findViewById(R.id.mix_recycler_view);
        awaitRows(list, 1);
        // After the backend settles, the list still shows only the match, so no unfiltered page
        // replaced it.
        backendRule.settle();
        assertEquals(List.of("Jazz at sunset"), titles(list));
    }

    @Test
    public void theCategorySheetClosesWhenHomeIsRecreated() {
        backendRule.backend.mix.addCategory("all", null, "Categories");
        backendRule.backend.mix.addCategory("music", "all", "Music");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        // The feed is empty here, so zero rows are awaited.
        mixTab(controller.get(), 0);
        controller.get().findViewById(R.id.mix_category_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet");
        BackendRule.await(() -> sheet.getChildFragmentManager().findFragmentById(R.id.frame_container) != null);

        // the sheet's listener is not kept: the rebuilt sheet closes itself rather than show a list that does nothing
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("MixCategoriesBottomSheet"));
    }

    @Test
    public void aUsersNextReactionReplacesTheirLast() {
        BackendRule.tenantFlag("hasDislikeReaction", true);
        addVideo("v1", "Jazz at sunset", "");
        HomeActivity home = home();
        RecyclerView list = mixTab(home, 1);

        row(list, 0).findViewById(R.id.like_button).performClick();
        // The like reaches the backend as true for this user, and then the button shows as
        // selected.
        BackendRule.await(() -> Boolean.TRUE.equals(backendRule.backend.mix.reactionsTo("v1").get(userId)));
        BackendRule.await(() -> row(list, 0).findViewById(R.id.like_button).isSelected());

        // the fragment takes no new reaction while the like's answer is on its way: choose again until one is taken
        BackendRule.await(() -> {
            if (!Boolean.FALSE.equals(backendRule.backend.mix.reactionsTo("v1").get(userId))) {
                // Dislike is chosen again on each poll until the backend holds false.
                chooseOption(home, row(list, 0), "Dislike");
            }
            return Boolean.FALSE.equals(backendRule.backend.mix.reactionsTo("v1").get(userId));
        });
        // A single entry: the dislike replaced the like instead of adding to it.
        assertEquals(Collections.singletonMap(userId, false), backendRule.backend.mix.reactionsTo("v1"));
        // The like button is cleared once the dislike's answer has updated the item.
        BackendRule.await(() -> !row(list, 0).findViewById(R.id.like_button).isSelected());
    }

    @Test
    public void premiumItemsComeOnlyWhenAllowedAndOpenOnlyForSubscribers() {
        addVideo("v1", "Jazz at sunset", "");
        backendRule.backend.mix.addItem("1", "p1", "Video", "Members' concert", "",
                BuildConfig.FABRIK_APP_BASE_URL + "media/p1.mp4", "video/mp4").addProperty("premium", true);
        HomeActivity home = home();
        // Without the tenant's premium flag, the premium item is not listed.
        assertEquals(List.of("Jazz at sunset"), titles(mixTab(home, 1)));

        BackendRule.tenantFlag("hasPremiumForMixContent", true);
        HomeActivity premiumHome = home();
        // With the flag set, the premium item is listed, and it comes first.
        RecyclerView list = mixTab(premiumHome, 2);
        assertEquals("Members' concert", titles(list).get(0));
        row(list, 0).performClick();
        // The tap opens the purchase sheet, and no player activity is started.
        BackendRule.await(() -> premiumHome.getSupportFragmentManager().findFragmentByTag(SubscriptionPurchaseBottomSheet.TAG) != null);
        assertNull(shadowOf(premiumHome).getNextStartedActivity());
    }
}
