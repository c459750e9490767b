/*
 * Checks the news and competitions tabs of HomeActivity against feed items seeded in the
 * BackendRule backend. tab opens home on the given tab, and scrollToTheEnd keeps scrolling to the
 * last row until a round adds no rows. The tests then check the final row counts, the intent a
 * news card fires, that a card without a link starts nothing, and which views a competition card
 * shows when the tenant's date flag is off.
 */
package za.co.immedia.alchemy.ui.news;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** News and competitions: the home tabs page through their feeds to the last page. */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * Onboarding is marked as seen so home opens without the slides. Idling after the tab is
     * selected lets the tab's fragment attach before its list is looked up.
     */
    private HomeActivity tab(int itemId) {
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Gives the list a fixed 1000 by 2000 size and lays it out, so that rows are bound and view
     * holders can be found by position.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
    }

    /** Scrolls to the end until no more pages come; returns the rows shown (the cards and one closing blank row). */
    private static int scrollToTheEnd(RecyclerView list) {
        // Waits for the first page before scrolling; without it the first count could be zero and
        // the position passed to scrollToPosition would be -1.
        BackendRule.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int shown;
        // Each round scrolls to the last row and lays the list out, then gives ten short sleeps
        // and looper idles to any next-page fetch. The loop stops after a round that adds no rows,
        // so shown ends equal to the final count.
        do {
            shown = list.getAdapter().getItemCount();
            list.scrollToPosition(shown - 1);
            layOut(list);
            for (int i = 0; i < 10; i++) {
                BackendRule.await(() -> true);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    // An interrupt is turned into a test failure rather than ignored.
                    throw new AssertionError(e);
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        } while (list.getAdapter().getItemCount() > shown);
        return shown;
    }

    @Test
    public void theNewsIsPagedToTheLastPageAndACardOpensItsArticle() {
        for (int i = 0; i < 25; i++) {
            backendRule.backend.addFeedItem("news", "Story " + i, "Text " + i, "https://news.example/" + i, "2026-12-11T08:00:00Z");
        }
        HomeActivity home = tab(R.id.navigation_news);
        RecyclerView list = home.findViewById(R.id.fragment_news_recycler_view);
        // 25 stories plus the one blank closing row gives 26 rows.
        assertEquals(26, scrollToTheEnd(list));

        list.scrollToPosition(0);
        layOut(list);
        // Row 0 is story 0, so its click must fire ACTION_VIEW with story 0's URL.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent article = BackendRule.startedBy(home);
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("https://news.example/0", article.getDataString());
    }

    @Test
    public void aRecycledCardOfAStoryWithoutALinkOpensNothing() {
        for (int i = 0; i < 25; i++) {
            // Only story 24, the last one, has no link. After scrolling to the end its card may
            // reuse a holder that was bound to a story with a link.
            String url = i == 24 ? null : "https://news.example/" + i;
            backendRule.backend.addFeedItem("news", "Story " + i, "Text " + i, url, "2026-12-11T08:00:00Z");
        }
        HomeActivity home = tab(R.id.navigation_news);
        RecyclerView list = home.findViewById(R.id.fragment_news_recycler_view);
        scrollToTheEnd(list);
        list.scrollToPosition(24);
        layOut(list);
        list.findViewHolderForAdapterPosition(24).itemView.performClick();
        // No activity may start; a link left over from an earlier story would show up here as a
        // started intent.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void competitionsShowTheirImageAndDateOnlyWhereTheTenantDoes() {
        for (int i = 0; i < 3; i++) {
            backendRule.backend.addFeedItem("competitions", "Win " + i, "Enter " + i, "https://win.example/" + i, "2026-12-11T08:00:00Z");
        }
        // The flag is set before home is built.
        BackendRule.tenantFlag("hasCompetitionItemDate", false);
        HomeActivity home = tab(R.id.navigation_competitions);
        RecyclerView list = home.findViewById(R.id.fragment_competitions_recycler_view);
        // Three competitions plus the closing row gives 4.
        assertEquals(4, scrollToTheEnd(list));
        list.scrollToPosition(0);
        layOut(list);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, card.findViewById(R.id.list_item_competition_date_text_view).getVisibility());
        // With the date flag off the date view is GONE while the image view stays VISIBLE.
        assertEquals(View.VISIBLE, card.findViewById(R.id.list_item_competition_image_view).getVisibility());
    }
}
