/*
 * The activity implements ReportDetailView. It sends requests to the injected
 * ReportDetailPresenter, and the view methods below let the presenter toggle the refresh spinner,
 * fill the patient card and results list, open the PDF, or send the user to sign in. Every request
 * reads the report id from the intent's report through getReportId. Report loading and PDF loading
 * use separate CompositeSubscriptions, and both are ended in onDestroy. The patient card starts
 * hidden and becomes visible only in updateViewWithReportDetails, so its buttons cannot be tapped
 * before a report has loaded.
 */
package za.co.immedia.alchemy.ui.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rajat.pdfviewer.PdfViewerActivity;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ReportResultsAdapter;
import za.co.immedia.alchemy.databinding.ActivityReportDetailBinding;
import za.co.immedia.alchemy.databinding.ContentLayoutReportDetailTestsBinding;
import za.co.immedia.alchemy.databinding.ListItemReportDetailBinding;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyGloballabsComponent;
import za.co.immedia.alchemy.models.reports.GlobalLabsPatient;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;
import za.co.immedia.alchemy.models.reports.GlobalLabsReportDetail;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailView;
import za.co.immedia.alchemy.ui.support.SupportActivity;

/**
 * One report (extra {@link #EXTRA_REPORT}, a {@link GlobalLabsReport}): the patient and the test results by
 * department. Opening it marks it as read; from its card the user opens the PDF, e-mails the report or replies
 * through support.
 */
public class ReportDetailActivity extends BaseActivity implements ReportDetailView {

    /**
     * Intent extra key. Its value must be a Serializable GlobalLabsReport, and it is read once, in
     * onCreate.
     */
    public static final String EXTRA_REPORT = "bundle_report";

    /**
     * Assigned by ReportDetailActivity_MembersInjector through setupComponent.
     */
    @Inject
    ReportDetailPresenter mReportDetailPresenter;

    private ContentLayoutReportDetailTestsBinding mContentBinding;
    /**
     * Created once and reused. Each load replaces its data through setResults.
     */
    private final ReportResultsAdapter mResultsAdapter = new ReportResultsAdapter();
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Kept apart from mCompositeSubscription, so PDF downloads and report loads are tracked
     * separately. Both are unsubscribed in onDestroy.
     */
    private final CompositeSubscription mPdfSubscription = new CompositeSubscription();
    private GlobalLabsReport mReport;
    /**
     * Passed to the PDF viewer as its title. It is empty until updateViewWithReportDetails sets
     * it.
     */
    private String mPatientName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReportDetailBinding binding = ActivityReportDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content layout is inflated straight into the activity root (attach set to true),
        // then placeBelowToolbar positions it under the toolbar.
        mContentBinding = ContentLayoutReportDetailTestsBinding.inflate(getLayoutInflater(), (ViewGroup) binding.getRoot(), true);
        placeBelowToolbar(mContentBinding.getRoot());
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.title_report_detail);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Cast straight from the extra. Without the extra, mReport stays null and getReportId
        // returns null.
        mReport = (GlobalLabsReport) getIntent().getSerializableExtra(EXTRA_REPORT);

        mContentBinding.testResultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mContentBinding.testResultsRecyclerView.setAdapter(mResultsAdapter);
        // The empty view gets its text now but stays hidden. Only a loaded report with no results
        // makes it visible.
        mContentBinding.includedEmptyTestsView.pullToRefreshTextView.setText(R.string.report_no_results);
        mContentBinding.includedEmptyTestsView.getRoot().setVisibility(View.GONE);
        // Pull-to-refresh reloads the whole report through the same path as the first load.
        mContentBinding.reportDetailSwipeToRefresh.setOnRefreshListener(this::fetchReport);

        ListItemReportDetailBinding card = mContentBinding.includedPatientDetails;
        // Hidden until a report detail arrives, so the PDF, share and reply buttons are not
        // reachable before then.
        card.getRoot().setVisibility(View.GONE);
        // The info icon is hidden here and not shown anywhere else in this activity.
        card.ivInfo.setVisibility(View.GONE);
        // The report's string id is parsed to an int on every tap. The PDF request goes to its own
        // subscription.
        card.ivPdf.setOnClickListener(v -> mReportDetailPresenter.fetchReportDetailForPDF(mPdfSubscription, Integer.parseInt(getReportId())));
        card.ivShareReport.setOnClickListener(v -> mReportDetailPresenter.onSendMailClick());
        card.ivReplyReport.setOnClickListener(v -> {
            Intent intent = new Intent(this, SupportActivity.class);
            // Extras are passed under plain string keys. The report id goes as a string here,
            // while the PDF and fetch calls parse it to an int.
            intent.putExtra("HIDE_CATEGORY_LIST", true);
            intent.putExtra("REPORT_ID", getReportId());
            startActivity(intent);
        });

        // The first load runs last, after the views, adapter and listeners that its callbacks
        // touch are all set up.
        fetchReport();
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds a component for this screen from two modules, each given this activity, plus the
        // app-wide component. It then injects this activity's fields, including the presenter.
        DaggerAlchemyGloballabsComponent.builder()
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .alchemyModule(new AlchemyModule(this))
                .alchemyComponent(App.alchemyComponent)
                .build().inject(this);
    }

    /** Fetches the report; the interactor marks it as read once it has come. */
    private void fetchReport() {
        // Uses the same subscription as pull-to-refresh, so onDestroy ends both the first load and
        // any refresh.
        mReportDetailPresenter.fetchReportDetailForReportId(mCompositeSubscription, Integer.parseInt(getReportId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, returning to whatever screen is below it
        // rather than to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Ending both subscriptions before super.onDestroy stops pending requests from calling
        // back into views of a destroyed activity.
        mCompositeSubscription.unsubscribe();
        mPdfSubscription.unsubscribe();
        super.onDestroy();
    }

    // region ReportDetailView

    @Override
    public String getReportId() {
        // Null when the intent carried no report.
        return mReport == null ? null : mReport.id;
    }

    @Override
    public void startRefreshLoader() {
        mContentBinding.reportDetailSwipeToRefresh.setRefreshing(true);
    }

    @Override
    public void stopRefreshLoader() {
        mContentBinding.reportDetailSwipeToRefresh.setRefreshing(false);
    }

    @Override
    public void updateViewWithReportDetails(GlobalLabsReportDetail reportDetail) {
        GlobalLabsPatient patient = reportDetail.patient;
        ListItemReportDetailBinding card = mContentBinding.includedPatientDetails;
        card.getRoot().setVisibility(View.VISIBLE);
        mPatientName = patient.name;
        card.reportPatientName.setText(patient.name);
        card.reportPatientDob.setText(patient.dateOfBirth);
        card.reportPatientId.setText(patient.idNumber);
        // An age below 1, for example 0, shows "NA". An age of 1 or more shows the number, so 34
        // shows "34".
        card.idReportAge.setText(patient.age < 1 ? "NA" : String.valueOf(patient.age));
        card.reportPatientContact.setText(contactNumber(patient));
        // Falls back to the report date only when lastUpdated is null. An empty lastUpdated string
        // is still shown as it is.
        card.reportLastUpdateText.setText(reportDetail.lastUpdated != null ? reportDetail.lastUpdated : reportDetail.reportDate);
        // The string literal is the receiver, so a null gender does not throw. Any value other
        // than male or female leaves the image unchanged, including one set by an earlier load.
        if ("male".equalsIgnoreCase(patient.gender)) {
            card.reportGenderImageView.setImageResource(R.drawable.ic_report_male);
        } else if ("female".equalsIgnoreCase(patient.gender)) {
            card.reportGenderImageView.setImageResource(R.drawable.ic_report_female);
        }
        mResultsAdapter.setResults(reportDetail.results);
        // The empty view's visibility follows each load. For example, a refresh that returns
        // results after an empty one hides it again.
        mContentBinding.includedEmptyTestsView.getRoot().setVisibility(reportDetail.results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The first of the patient's cell, work and home numbers that is known, or "NA". */
    private static String contactNumber(GlobalLabsPatient patient) {
        // Checked in priority order: cell, then work, then home. For example, an empty cell number
        // with a work number set returns the work number. Null and empty both count as missing.
        for (String number : new String[]{patient.phoneCell, patient.phoneWork, patient.phoneHome}) {
            if (!TextUtils.isEmpty(number)) {
                return number;
            }
        }
        return "NA";
    }

    @Override
    public void showPDF(Response response) {
        // The body's bytes are read as a String in the platform charset and decoded from Base64
        // into the PDF bytes. The cast expects the body to be a TypedByteArray.
        byte[] pdf = android.util.Base64.decode(new String(((TypedByteArray) response.getBody()).getBytes()), android.util.Base64.DEFAULT);
        try {
            // Each tap writes a new file in the cache directory, named "Report", a random part and
            // ".pdf".
            File pdfFile = File.createTempFile("Report", ".pdf", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(pdfFile)) {
                out.write(pdf);
            }
            pdfFile.deleteOnExit();
            // Opens the file in the PDF viewer, with mPatientName passed as its title.
            startActivity(PdfViewerActivity.Companion.launchPdfFromPath(this, pdfFile.getPath(), mPatientName, null, false, false));
        } catch (Exception e) {
            Timber.e("showPDF: %s", e.getMessage());
            showErrorMessage(getString(R.string.error_general));
        }
    }

    @Override
    public void showLoginRequired() {
        // Opens sign-in and closes this screen, so pressing back does not return to a report that
        // can no longer load.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        // A null message falls back to the general error text.
        Toast.makeText(this, message != null ? message : getString(R.string.error_general), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String title, String message) {
        dialogHelper.showMessage(this, title, message);
    }

    @Override
    public void showInputDialog(String title, String message, DialogInterface.OnClickListener positiveListener,
                                String positiveText, EditText inputField) {
        // The caller supplies the input field and reads its text inside positiveListener. Cancel
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setView(inputField)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    // endregion
}
