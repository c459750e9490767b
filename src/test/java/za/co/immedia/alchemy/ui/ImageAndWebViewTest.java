/*
 * Robolectric tests that drive the photo viewer activity and the home screen's web tab against a
 * local MockWebServer standing in for the content host. The server is started before each test and
 * shut down after it, so every photo or document URL built from it points at that test's live
 * port. The viewer helper opens the activity from intent extras, lays it out at a fixed size and
 * drains the main looper before any assertion runs. Downloads finish asynchronously, so results
 * are checked by polling with BackendRule.await and by reading the started intent with
 * BackendRule.startedBy.
 */
package za.co.immedia.alchemy.ui;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.BuildConfig;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.webview.WebViewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image viewer (swipe, see more, save, share) and the tenant's web tab (a page, or a PDF). */
@RunWith(RobolectricTestRunner.class)
public class ImageAndWebViewTest {

    /**
     * Five lines long, so the collapsed description has hidden text and the "see more" control is
     * shown; the one-line "Short text" in the share test leaves it gone.
     */
    private static final String LONG_TEXT = "Our breakfast team met listeners at the beachfront on Saturday.\n"
            + "There was music.\nThere were prizes.\nThere was a fun run.\nThanks to everyone who came!";

    @Rule
    public BackendRule backendRule = new BackendRule();

    /** Where a content item's photos and documents are kept (a content host, not the tenant API); "missing" ones are not. */
    private final MockWebServer photos = new MockWebServer();

    @Before
    public void startPhotos() throws IOException {
        // The dispatcher answers by path rather than from a queue, so any number of requests in
        // any order gets a consistent reply.
        photos.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any path containing "missing", such as photo("missing.jpg"), gets a 404, which
                // is how a failed download is produced.
                if (request.getPath().contains("missing")) {
                    return new MockResponse().setResponseCode(404);
                }
                // Every other path gets a 200 with 4096 zero bytes; the tests only check that a
                // download completes and a file appears, not what the bytes are.
                return new MockResponse().setBody(new Buffer().write(new byte[4096]));
            }
        });
        photos.start();
    }

    @After
    public void stopPhotos() throws IOException {
        photos.shutdown();
    }

    /** The viewer as a photo item opens it: its photos, title and description. */
    private ImagePagerActivity viewer(String description, boolean saveAndShare, String... urls) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("za.co.immedia.alchemy.extra.TITLE", "Beachfront breakfast")
                .putExtra("za.co.immedia.alchemy.extra.PHOTO_URLS", urls)
                .putExtra("za.co.immedia.alchemy.extra.DESCRIPTION", description)
                .putExtra("za.co.immedia.alchemy.extra.ENABLE_SAVE", saveAndShare)
                .putExtra("za.co.immedia.alchemy.extra.ENABLE_SHARE", saveAndShare);
        // setup() runs the create, start and resume steps, and visible() attaches the window so
        // views can be found and clicked.
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().visible().get();
        View root = viewer.getWindow().getDecorView();
        // Measuring and laying out the decor view at 1080x1920 gives the pager and text views real
        // sizes before the test inspects them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Running the main looper's queued tasks lets posted work, such as binding pager pages,
        // finish before the helper returns.
        shadowOf(Looper.getMainLooper()).idle();
        return viewer;
    }

    private String photo(String name) {
        // Gives the server's base URL followed by /photos/ and the name, so photo("1.jpg") ends in
        // /photos/1.jpg.
        return photos.url("/photos/" + name).toString();
    }

    @Test
    public void photosAreSwipedTheDescriptionExpandsAndAPhotoIsSavedToTheGallery() throws Exception {
        ImagePagerActivity viewer = viewer(LONG_TEXT, true, photo("1.jpg"), photo("2.jpg"));

        assertEquals("Beachfront breakfast", ((MaterialToolbar) viewer.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager2 pager = viewer.findViewById(R.id.view_pager);
        // Two URLs give two pages, and with more than one photo the tab indicator is visible; the
        // single-photo test expects it gone.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.tab_layout).getVisibility());
        // Jumps to the second page without animation, so the later save acts on photo 2.
        pager.setCurrentItem(1, false);

        TextView seeMore = viewer.findViewById(R.id.see_more);
        TextView message = viewer.findViewById(R.id.message_text_view);
        assertEquals(View.VISIBLE, seeMore.getVisibility());
        // Expanding lifts the line limit to Integer.MAX_VALUE and turns the label into "see less".
        seeMore.performClick();
        assertEquals(Integer.MAX_VALUE, message.getMaxLines());
        assertEquals(viewer.getString(R.string.see_less), seeMore.getText().toString());

        // Granting the storage permission up front lets the save action go ahead without a
        // permission prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(((MaterialToolbar) viewer.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_save, 0));
        // The save downloads in the background, so the test polls until the "saved" toast is the
        // latest one.
        BackendRule.await(() -> viewer.getString(R.string.toast_saved).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = viewer.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        // Page index 1 is the second photo, and the saved name ends in "_2.jpg", one more than the
        // index.
        assertTrue(saved[0].getName().endsWith("_2.jpg"));
        Fragment progress = viewer.getSupportFragmentManager().findFragmentByTag("ProgressBottomSheetDialog");
        // The progress sheet passes if it was never attached or has already been removed by the
        // time the save ends.
        assertTrue(progress == null || !progress.isAdded());
    }

    @Test
    public void aPhotoIsSharedOnceDownloadedAndAFailedDownloadIsReported() {
        ImagePagerActivity viewer = viewer("Short text", true, photo("1.jpg"), photo("missing.jpg"));
        assertEquals(View.GONE, viewer.findViewById(R.id.see_more).getVisibility());
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MaterialToolbar toolbar = viewer.findViewById(R.id.toolbar);

        // Sharing on page 0, which downloads, wraps an ACTION_SEND of an image stream in a system
        // chooser.
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent chooser = BackendRule.startedBy(viewer);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        ((ViewPager2) viewer.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 points at the "missing" path, so the download gets a 404 and the "save failed"
        // toast appears.
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);
        BackendRule.await(() -> viewer.getString(R.string.toast_save_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhotoFromTheDownloadsListOffersNeitherSaveNorShare() {
        // A null description and save and share turned off, with a single photo.
        ImagePagerActivity viewer = viewer(null, false, photo("offline.jpg"));
        MaterialToolbar toolbar = viewer.findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.action_save).isVisible());
        assertFalse(toolbar.getMenu().findItem(R.id.action_share).isVisible());
        // With no description the whole message area is hidden, and with one photo there are no
        // tabs.
        assertEquals(View.GONE, viewer.findViewById(R.id.message_container).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.tab_layout).getVisibility());
    }

    @Test
    public void theWebTabShowsTheTenantsPageAndHandsOtherSchemesToTheSystem() {
        // Marks onboarding as seen so HomeActivity opens straight onto the home screen.
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_web_tab, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof WebViewFragment);
        assertEquals(home.getString(R.string.web_tab_title), home.getTitle().toString());
        WebView page = home.findViewById(R.id.webview);
        ShadowWebView shadowPage = shadowOf(page);
        // The page address is the app base URL plus pages/web, with the tenant id as a query
        // parameter.
        assertEquals(BuildConfig.FABRIK_APP_BASE_URL + "pages/web?tenantId=magic828", shadowPage.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.pdfViewer).getVisibility());

        // An https link returns false, so it stays in the WebView; the tel: link returns true and
        // is sent out as an intent.
        assertFalse(shadowPage.getWebViewClient().shouldOverrideUrlLoading(page, "https://www.magic828.co.za/shows"));
        assertTrue(shadowPage.getWebViewClient().shouldOverrideUrlLoading(page, "tel:0214181828"));
        assertEquals("tel:0214181828", BackendRule.startedBy(home).getDataString());
        // a scheme that no installed app opens leaves the page as it is
        shadowOf(home.getApplication()).checkActivities(true);
        assertTrue(shadowPage.getWebViewClient().shouldOverrideUrlLoading(page, "magic828-app:shows"));
    }

    @Test
    public void aWebTabAddressEndingInPdfShowsTheDocument() throws Exception {
        BackendRule.onboardingSeen();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // commitNow attaches the fragment at once, and its address ends in .pdf, which picks the
        // document viewer.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,
                WebViewFragment.newInstance(photos.url("/docs/schedule.pdf").toString(), "web")).commitNow();

        // For a PDF address the WebView is hidden and the PDF viewer is shown.
        assertEquals(View.GONE, home.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.pdfViewer).getVisibility());
        // Waits up to five seconds for the fragment to fetch the document from the mock server; if
        // nothing arrives in time this gives null and the next line fails.
        RecordedRequest download = photos.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/docs/schedule.pdf", download.getPath());
    }
}
