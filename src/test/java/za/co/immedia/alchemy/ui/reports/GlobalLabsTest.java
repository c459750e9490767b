/*
 * Tests the report screens of a GlobalLabs tenant against the lab routes of the BackendRule
 * backend. Setup turns the tenant flag on and seeds two patients, with two reports for Thandi and
 * one for Sipho; the older report has two results in two departments. Helpers wait for lists to
 * reach an exact row count, lay lists out so rows can be reached, find the dialog with a given
 * title, and read the opened PDF. historyFromPush turns a push message into a notification and
 * builds the history screen from that notification's intent. The tests cover the home list,
 * search, history, detail, mail, read state, paging and the signed-out prompt.
 */
package za.co.immedia.alchemy.ui.reports;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import standin.backend.GlobalLabsRoutes;
import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.service.firebase.AlchemyFirebaseMessagingService;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.patients.PatientSearchActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recent reports and patient search, a patient's report history, a report's detail, on a GlobalLabs tenant. */
@RunWith(RobolectricTestRunner.class)
public class GlobalLabsTest {

    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The backend's lab routes; tests seed data through them and read the recorded mails and read
     * state from them.
     */
    private GlobalLabsRoutes lab;
    /**
     * Backend id of the patient Thandi, kept so tests can add more reports for her.
     */
    private String thandi;
    /**
     * Thandi's report dated 2026-12-01, the one with results; a push for it opens her history.
     */
    private String olderReport;
    /**
     * Thandi's report dated 2026-12-09, which sorts first in both the home list and her history.
     */
    private String newerReport;

    @Before
    public void aGlobalLabsTenantWithTwoPatients() {
        BackendRule.onboardingSeen();
        BackendRule.tenantFlag("globalLabsTenant", true);
        lab = backendRule.backend.globalLabs;
        thandi = lab.addPatient("Thandi Ndlovu", "8001015009087", "1980-01-01", "female", "0821234567");
        String sipho = lab.addPatient("Sipho Dlamini", "9203045800081", "1992-03-04", "male", "");
        olderReport = lab.addReport(thandi, "2026-12-01 09:15", 1, true);
        lab.addResult(olderReport, "Chemistry", "Glucose", "7.8", "mmol/L", "3.9 - 5.6", "H", "Fasting sample");
        lab.addResult(olderReport, "Haematology", "Haemoglobin", "13.2", "g/dL", "12.0 - 15.5", null, null);
        newerReport = lab.addReport(thandi, "2026-12-09 14:30", 2, false);
        lab.addReport(sipho, "2026-12-05 11:00", 1, true);
    }

    // region helpers

    private HomeActivity home() {
        // Built visible so the activity's views are attached to a window before the tests use
        // them.
        return Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
    }

    /** The screen's list, once it shows the rows. */
    private static RecyclerView rows(Activity screen, int listId, int count) {
        BackendRule.await(() -> screen.findViewById(listId) != null
                && ((RecyclerView) screen.findViewById(listId)).getAdapter() != null
                && ((RecyclerView) screen.findViewById(listId)).getAdapter().getItemCount() == count);
        return screen.findViewById(listId);
    }

    /**
     * Gives the list a fixed width of 1000 and the given height, so rows are bound and holders can
     * be found.
     */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, height);
    }

    /** Scrolls down to the last row as a finger does (the list pages on a downward scroll near its end). */
    private static void scrollToTheEnd(RecyclerView list) {
        // A short 300 height makes the rows overflow, so the list can scroll. A huge scrollBy
        // stops at the end as a real downward scroll does, and two seconds of looper time let the
        // page request's work run.
        layOut(list, 300);
        list.scrollBy(0, 1_000_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row, scrolled into view (a row may fill the list's height). */
    private static View row(RecyclerView list, int position) {
        // A 2000 height leaves room for a row as tall as the list, so the holder at the position
        // is bound.
        list.scrollToPosition(position);
        layOut(list, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that checks the root first, then each child in order. Returns the first
     * view of the type, or null when none is found.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog now showing, once it has come. */
    private static AlertDialog dialog(String title) {
        // Matching the title means an earlier dialog that is still showing is not mistaken for the
        // one awaited.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle) != null
                && title.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle)));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the standard message view of an alert dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Enters the address in the send-report dialog and sends. */
    private static void mailTo(String address) {
        AlertDialog ask = dialog("Send report");
        // The first EditText found in the dialog's views gets the address.
        find(ask.getWindow().getDecorView(), EditText.class).setText(address);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the PDF the screen opened in the PDF viewer. */
    private static String openedPdf(Activity screen) throws Exception {
        // The PDF viewer is matched by class name, and the PDF's path comes from its pdf_file_path
        // extra.
        Intent viewer = BackendRule.startedBy(screen);
        assertEquals("com.rajat.pdfviewer.PdfViewerActivity", viewer.getComponent().getClassName());
        byte[] pdf = Files.readAllBytes(new File(viewer.getStringExtra("pdf_file_path")).toPath());
        // ISO-8859-1 maps each byte to exactly one char, so the binary PDF can be searched as
        // text.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        // Checks the PDF header and end marker; trim lets a trailing line break follow the end
        // marker.
        assertTrue(text.startsWith("%PDF-") && text.trim().endsWith("%%EOF"));
        return text;
    }

    /** A patient's report history as a report push opens it: the notification's intent, resolved through the manifest. */
    private PatientReportHistoryActivity historyFromPush(String reportId) {
        // The service is built and created, then given a message whose uri names the report.
        AlchemyFirebaseMessagingService service = Robolectric.buildService(AlchemyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("to")
                .addData("title", "New report").addData("message", "A report for Thandi Ndlovu is ready")
                .addData("uri", "https://labs.example/reports/" + reportId).build());
        NotificationManager manager = (NotificationManager) App.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first notification the manager holds; this test posts one.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // Resolving through the package manager checks that the notification's intent really
        // reaches the history activity by way of the manifest.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0);
        assertEquals(PatientReportHistoryActivity.class.getName(), target.activityInfo.name);
        // The history screen is built from that same intent, so it gets the push's data.
        return Robolectric.buildActivity(PatientReportHistoryActivity.class, open).setup().visible().get();
    }

    private ReportDetailActivity detailFromHistory(PatientReportHistoryActivity history, int position) {
        // Thandi has two reports, so her history has two rows.
        RecyclerView list = rows(history, R.id.report_history_recycler_view, 2);
        row(list, position).performClick();
        return Robolectric.buildActivity(ReportDetailActivity.class, BackendRule.startedBy(history)).setup().visible().get();
    }

    // endregion

    @Test
    public void homeListsTheRecentReportsNewestFirstAndASearchedPatientOpensTheirHistory() {
        backendRule.signedInUser("27820000090", "Dr Naidoo");
        HomeActivity home = home();
        // All three reports, newest first: Thandi 2026-12-09, Sipho 2026-12-05, Thandi 2026-12-01.
        RecyclerView reports = rows(home, R.id.id_reports_list_view, 3);
        assertEquals("Thandi Ndlovu", text(row(reports, 0), R.id.report_patient_name));
        assertEquals("2026-12-09 14:30", text(row(reports, 0), R.id.report_last_update_text));
        assertEquals("Sipho Dlamini", text(row(reports, 1), R.id.report_patient_name));
        row(reports, 0).performClick();
        // The top row is the newer report, so its id is what the started intent carries.
        assertEquals(newerReport, BackendRule.startedBy(home).getStringExtra(ReportListingFragment.EXTRA_REPORT_ID));

        // Lets posted work run before the search action is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        home.findViewById(R.id.action_search_patients).performClick();
        PatientSearchActivity search = Robolectric.buildActivity(PatientSearchActivity.class, BackendRule.startedBy(home))
                .setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The second argument submits the query straight away.
        find(search.getWindow().getDecorView(), SearchView.class).setQuery("ndlovu", true);
        RecyclerView found = rows(search, R.id.id_reports_list_view, 1);
        assertEquals("8001015009087", text(row(found, 0), R.id.report_patient_id));
        row(found, 0).performClick();
        Intent history = BackendRule.startedBy(search);
        // The history intent carries the patient's ID number and marks that it came from search.
        assertEquals("8001015009087", history.getStringExtra(ReportListingFragment.EXTRA_PATIENT_ID_NUMBER));
        assertTrue(history.getBooleanExtra(ReportListingFragment.ARG_IS_FROM_SEARCH, false));
    }

    @Test
    public void aReportPushOpensThePatientsHistoryWithItsPdfACumulativeMailAndAReply() throws Exception {
        backendRule.signedInUser("27820000091", "Dr Naidoo");
        // The push names the older report, yet the history lists both of Thandi's reports with the
        // newer one on top.
        PatientReportHistoryActivity history = historyFromPush(olderReport);
        RecyclerView list = rows(history, R.id.report_history_recycler_view, 2);
        assertEquals("Thandi Ndlovu", text(history.getWindow().getDecorView(), R.id.report_patient_name));
        assertEquals("0821234567", text(history.getWindow().getDecorView(), R.id.report_patient_contact));
        assertEquals("2026-12-09 14:30", text(row(list, 0), R.id.report_history_date_text_view));

        history.findViewById(R.id.iv_pdf).performClick();
        // In PDF text syntax parentheses inside a string are escaped with a backslash, and Tj
        // shows the string; the Java literal doubles each backslash.
        assertTrue(openedPdf(history).contains("(Patient: Thandi Ndlovu \\(ID 8001015009087\\)) Tj"));

        history.findViewById(R.id.iv_share_report).performClick();
        mailTo("dr.naidoo@clinic.example");
        assertEquals("The report was sent to your email address.", message(dialog("Success")));
        // The first mail the lab recorded: cumulative, and covering both of the history's reports.
        JsonObject mail = lab.reportMails().get(0);
        assertTrue(mail.get("isCumulative").getAsBoolean());
        assertEquals(2, mail.getAsJsonArray("reportIds").size());

        history.findViewById(R.id.iv_reply_report).performClick();
        Intent reply = BackendRule.startedBy(history);
        assertEquals(SupportActivity.class.getName(), reply.getComponent().getClassName());
        // The reply opens support with the newer report's id, the report at the top of the
        // history.
        assertEquals(newerReport, reply.getStringExtra("REPORT_ID"));
    }

    @Test
    public void aReportShowsItsResultsByDepartmentIsMarkedReadAndIsMailedAlone() throws Exception {
        String userId = backendRule.signedInUser("27820000092", "Dr Naidoo");
        // Row 1 of the history is the older report, since the history lists the newest first.
        ReportDetailActivity detail = detailFromHistory(historyFromPush(olderReport), 1);
        // Four rows: the Chemistry header, Glucose, the Haematology header, then Haemoglobin.
        RecyclerView results = rows(detail, R.id.test_results_recycler_view, 4);
        assertEquals("Chemistry", text(row(results, 0), R.id.report_history_header_text_view));
        assertEquals("Glucose", text(row(results, 1), R.id.test_name_textview));
        // The value and its flag are shown together, for example "7.8" with flag "H" gives "7.8
        // (H)".
        assertEquals("7.8 (H)", text(row(results, 1), R.id.test_result_textview));
        assertEquals("Fasting sample", text(row(results, 1), R.id.test_comment_textview));
        // Haemoglobin was added with a null comment, so its comment view is GONE.
        assertEquals(View.GONE, row(results, 3).findViewById(R.id.test_comment_textview).getVisibility());
        // Opening the detail marks the report read for this user; it is awaited because the mark
        // arrives after the screen opens.
        BackendRule.await(() -> lab.isRead(olderReport, userId));

        detail.findViewById(R.id.iv_pdf).performClick();
        assertTrue(openedPdf(detail).contains("(Chemistry: Glucose 7.8 mmol/L \\(3.9 - 5.6\\) H) Tj"));

        detail.findViewById(R.id.iv_share_report).performClick();
        mailTo("dr.naidoo@clinic.example");
        dialog("Success");
        JsonObject mail = lab.reportMails().get(0);
        // A report mailed from its detail screen is not cumulative and carries only its own id.
        assertFalse(mail.get("isCumulative").getAsBoolean());
        assertEquals(olderReport, mail.getAsJsonArray("reportIds").get(0).getAsString());
    }

    @Test
    public void aSearchFindsAnIdNumberPrefixAndSaysWhenNothingMatches() {
        backendRule.signedInUser("27820000093", "Dr Naidoo");
        PatientSearchActivity search = Robolectric.buildActivity(PatientSearchActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SearchView searchView = find(search.getWindow().getDecorView(), SearchView.class);
        // "9203" is the start of Sipho's ID number, so the search gives one row.
        searchView.setQuery("9203", true);
        RecyclerView found = rows(search, R.id.id_reports_list_view, 1);
        assertEquals("Sipho Dlamini", text(row(found, 0), R.id.report_patient_name));

        searchView.setQuery("Zulu", true);
        // No patient matches "Zulu", so the empty view shows its message.
        BackendRule.await(() -> "No items found.".equals(text(search.getWindow().getDecorView(), R.id.fragment_emptyView_textView)));
        assertEquals(View.VISIBLE, search.findViewById(R.id.include_empty_view_container).getVisibility());
    }

    @Test
    public void theRecentReportsArePagedToTheLastPage() {
        backendRule.signedInUser("27820000094", "Dr Naidoo");
        // 22 more reports bring the total to 25: a first page of 20 rows, then 5 more. The
        // November dates sort them below the December reports.
        for (int day = 1; day <= 22; day++) {
            lab.addReport(thandi, String.format("2026-11-%02d 08:00", day), 1, true);
        }
        RecyclerView reports = rows(home(), R.id.id_reports_list_view, 20);
        scrollToTheEnd(reports);
        BackendRule.await(() -> reports.getAdapter().getItemCount() == 25);
        scrollToTheEnd(reports);
        // The second scroll to the end must add no third page, so the count stays at 25.
        BackendRule.await(() -> true);
        assertEquals(25, reports.getAdapter().getItemCount());
    }

    @Test
    public void anOpenedReportStaysReadInTheRecentReports() {
        String userId = backendRule.signedInUser("27820000095", "Dr Naidoo");
        // Opening the older report's detail marks it read before home is built.
        detailFromHistory(historyFromPush(olderReport), 1);
        BackendRule.await(() -> lab.isRead(olderReport, userId));
        RecyclerView reports = rows(home(), R.id.id_reports_list_view, 3);
        // The older report is row 2, the oldest; its indicator is INVISIBLE, while the newer
        // report at row 0 keeps a VISIBLE indicator.
        assertEquals("2026-12-01 09:15", text(row(reports, 2), R.id.report_last_update_text));
        assertEquals(View.INVISIBLE, row(reports, 2).findViewById(R.id.report_indicator_view).getVisibility());
        assertEquals(View.VISIBLE, row(reports, 0).findViewById(R.id.report_indicator_view).getVisibility());
    }

    @Test
    public void aMailToAnAddressTheAppOrTheLabRefusesIsNotSentAndSaysWhy() {
        backendRule.signedInUser("27820000096", "Dr Naidoo");
        ReportDetailActivity detail = detailFromHistory(historyFromPush(olderReport), 1);
        detail.findViewById(R.id.iv_share_report).performClick();
        // An address without a domain is refused by the app itself and shown in a Warning dialog.
        mailTo("dr.naidoo");
        assertEquals("Please enter a valid email address", message(dialog("Warning")));

        detail.findViewById(R.id.iv_share_report).performClick();
        // This address passes the app's check, but the lab answers 400, which is shown in an Error
        // dialog; neither attempt records a mail.
        mailTo("dr.naidoo@clinic.x");
        assertEquals("400 Invalid e-mail address", message(dialog("Error")));
        assertTrue(lab.reportMails().isEmpty());
    }

    @Test
    public void signedOutTheReportsAskToSignIn() {
        // With no user signed in, the reports area shows the login prompt instead of a list.
        HomeActivity home = home();
        View prompt = home.findViewById(R.id.include_user_login_view_container);
        BackendRule.await(() -> prompt.getVisibility() == View.VISIBLE);
        prompt.findViewById(R.id.login_prompt_button).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(home).getComponent().getClassName());
    }
}
