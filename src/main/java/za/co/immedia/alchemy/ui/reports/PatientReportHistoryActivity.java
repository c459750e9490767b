/*
 * Shows one patient's lab report history: a pinned header with the patient's details and actions
 * above a paged list of past reports. onCreate reads the report id, patient ID number and
 * last-update text from the launching intent and asks the injected ReportsHistoryPresenter for
 * page 0. The presenter answers through the ReportHistoryView callbacks, which switch between the
 * list, empty, error and login-prompt views and fill the header. Scrolling near the end asks for
 * the next page, while mIsLoading and mNextPageNumber keep requests from repeating. Header buttons
 * dial the patient, start a support request, trigger the presenter's mail action, or fetch the
 * report and open it as a PDF.
 */
package za.co.immedia.alchemy.ui.reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rajat.pdfviewer.PdfViewerActivity;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.AlchemyComponent;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyGloballabsComponent;
import za.co.immedia.alchemy.models.reports.GlobalLabsPatient;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;
import za.co.immedia.alchemy.ui.base.BaseActivity;
import za.co.immedia.alchemy.ui.home.HomeActivity;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportHistoryView;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class PatientReportHistoryActivity extends BaseActivity implements ReportHistoryView, SwipeRefreshLayout.OnRefreshListener, PatientHistoryAdapter.PatientHistoryInteractor {
    /**
     * Intent extra key for the report id when the screen is opened from a report notification; on
     * that path it replaces the usual report id extra.
     */
    public static String EXTRA_NOTIFICATION_REQUEST_ID = "extra.notification.request.id";

    private final Handler mHandler = new Handler();
    @Inject
    ReportsHistoryPresenter mReportsHistoryPresenter;
    @Inject
    PatientHistoryAdapter mPatientHistoryAdapter;

    @Inject
    AnalyticsTracker mAnalyticsTracker;
    @BindView(R.id.report_history_recycler_view)
    RecyclerView mHistoryRecyclerView;
    @Nullable
    @BindView(R.id.patient_reports_history_smooth_progress)
    SmoothProgressBar mSmoothProgressBar;
    @BindView(R.id.report_history_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Nullable
    @BindView(R.id.report_last_update_text)
    TextView mReportLastUpdate;
    @Nullable
    @BindView(R.id.label_report_last_update)
    TextView mLastUpdateLabel;
    @BindView(R.id.id_report_age)
    TextView mReportPatientAge;
    @BindView(R.id.report_patient_dob)
    TextView mReportPatientDob;
    @BindView(R.id.report_patient_name)
    TextView mReportPatientName;
    @BindView(R.id.report_patient_id)
    TextView mReportPatientId;
    @BindView(R.id.report_patient_contact)
    TextView mReportPatientContact;
    @BindView(R.id.iv_reply_report)
    ImageView mReportReply;
    @BindView(R.id.iv_share_report)
    ImageView mReportShare;
    @BindView(R.id.iv_pdf)
    ImageView mReportPDF;
    @BindView(R.id.fragment_emptyView_textView)
    TextView mEmptyHistoryText;
    @BindView(R.id.included_patient_history_empty_view)
    View mEmptyReportHistoryView;
    @BindView(R.id.included_patient_report)
    View mPatientPinnedHeader;
    @BindView(R.id.history_report_items_layout)
    LinearLayout mReportHistoryContainer;
    @BindView(R.id.history_linear_layout)
    LinearLayout mHistoryLinearLayout;
    @BindView(R.id.included_patient_history)
    View mIncludedPatientHistory;
    @BindView(R.id.report_gender_image_view)
    ImageView mGenderImageView;
    @BindView(R.id.include_user_login_view_container)
    View mLoginViewLayout;
    @BindView(R.id.login_prompt_button)
    Button mGoToLoginButton;
    @BindView(R.id.report_history_header_card)
    CardView mRequestsCardView;
    CompositeSubscription mCompositeSubscription;
    public boolean isFromNotification = false;
    private String mReportId;
    private boolean mIsFromSearch;
    private String mIdNumber;
    /**
     * Page number given by the presenter in the last update; the scroll listener asks for more
     * only while this is above zero.
     */
    private int mNextPageNumber;
    /**
     * Set as soon as a loader starts and cleared as soon as it stops, before the delayed visual
     * change runs, so the scroll listener does not send a second request while one is pending.
     */
    private boolean mIsLoading;
    /**
     * Last-update text for the header. It is overwritten from the intent extra, which is null when
     * the extra is absent, and null hides the last-update row.
     */
    private String mLastUpdated = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_report_history);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this);

        /*
        * Firebase event screen view.
        * */
        if (mAnalyticsTracker != null) {
            mAnalyticsTracker.getFirebaseInstance(this);
            mAnalyticsTracker.sendFirebaseScreenView(getResources().getString(R.string.screen_name_history));
        }

        setupSwipeRefreshLayout();
        // The paging bar starts hidden; the callbacks below show it when a progressive start
        // begins and hide it once a progressive stop has finished.
        mSmoothProgressBar.setVisibility(View.GONE);
        mSmoothProgressBar.setSmoothProgressDrawableCallbacks(new SmoothProgressDrawable.Callbacks() {
            @Override
            public void onStop() {
                mSmoothProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onStart() {
                mSmoothProgressBar.setVisibility(View.VISIBLE);
            }
        });

        mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter built here replaces the field's injected value; this instance is the one
        // bound to the list and given this activity as its click interactor.
        mPatientHistoryAdapter = new PatientHistoryAdapter();
        mPatientHistoryAdapter.setHistoryAdapterInteractor(this);
        mHistoryRecyclerView.setAdapter(mPatientHistoryAdapter);
        mHistoryRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.WHITE)
                .marginResId(R.dimen.margin_x_small, R.dimen.margin_x_small)
                .build());

        mHistoryRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = mHistoryRecyclerView.getLayoutManager().getItemCount();
                int lastVisibleItemPosition = ((LinearLayoutManager) mHistoryRecyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // Loads ahead when scrolling down within five rows of the end with no request
                // pending. With 20 items loaded and position 15 the last one visible, 15 + 5 >= 20
                // fetches page mNextPageNumber at 20 items per page.
                if (lastVisibleItemPosition + 5 >= visibleItemCount && dy > 0 && !mIsLoading) {
                    if (mNextPageNumber > 0) {
                        mReportsHistoryPresenter.fetchReportsHistory(new CompositeSubscription(), mReportId, mIdNumber, mNextPageNumber, 20);
                    }
                }
            }
        });

        if (getIntent() != null) {
            mLastUpdated = getIntent().getStringExtra("bundle_report_last_update");
            mReportId = getIntent().getStringExtra("extra_report_id");
            mIdNumber = getIntent().getStringExtra("extra_patient_id_number");
            mIsFromSearch = getIntent().getBooleanExtra("ARG_IS_FROM_SEARCH", false);
            //If user clicks notification on action
            if (getIntent().getAction() != null && getIntent().getAction().equalsIgnoreCase("action.report.notification.click")) {
                mAnalyticsTracker.sendFirebaseEventAction(getResources().getString(R.string.event_report_notification), getResources().getString(R.string.event_report_notification_open));
                if (mCompositeSubscription == null) {
                    mCompositeSubscription = new CompositeSubscription();
                }
                isFromNotification = true;
                mReportId = getIntent().getStringExtra(EXTRA_NOTIFICATION_REQUEST_ID);
                mIdNumber = "";
                mReportsHistoryPresenter.fetchReportsHistory(mCompositeSubscription, mReportId, mIdNumber, 0, 20);
            } else {
                //Otherwise load the history for the given report and patient
                mCompositeSubscription = new CompositeSubscription();
                // Normal path: onRefresh clears the list and fetches page 0, or closes the screen
                // when a search supplied too short an ID number.
                onRefresh();
            }
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(R.string.title_patient_history);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void setupComponent(AlchemyComponent appComponent) {
        // Builds the feature's Dagger component on top of the app-wide App.alchemyComponent, with
        // modules given this activity, and injects this activity's @Inject fields.
        DaggerAlchemyGloballabsComponent.builder()
                .alchemyGloballabsModule(new AlchemyGloballabsModule(this))
                .alchemyModule(new AlchemyModule(this))
                .alchemyComponent(App.alchemyComponent)
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // When opened from a notification, the home screen is started in a new task before this
        // screen finishes; otherwise the screen just finishes.
        if (isFromNotification) {
            onStartHome();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up navigation mirrors onBackPressed: home first when opened from a notification,
            // then finish, and the event is consumed.
            if (isFromNotification) {
                onStartHome();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onStartHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showError(String message) {
        // Reuses the empty view to show the presenter's message; the list container's visibility
        // is left as it is.
        mLoginViewLayout.setVisibility(View.GONE);
        mEmptyReportHistoryView.setVisibility(View.VISIBLE);
        if (mEmptyHistoryText != null) mEmptyHistoryText.setText(message);
    }

    @Override
    public void showLoginRequired() {
        // Replaces the whole history area with the login prompt; its button opens the home screen
        // with user_not_logged_in set and closes this screen.
        mIncludedPatientHistory.setVisibility(View.GONE);
        mLoginViewLayout.setVisibility(View.VISIBLE);
        mGoToLoginButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("user_not_logged_in", true);
            startActivity(intent);
            finish();
        });
    }

    /*
     * Hide empty view and pin patient item to the top
     * */
    @Override
    public void updatePatientReportHistory(GlobalLabsPatient patient, ArrayList<GlobalLabsReport> historyReportList, int nextPageNumber, boolean isRefresh) {
        mHistoryLinearLayout.setVisibility(View.VISIBLE);
        mEmptyReportHistoryView.setVisibility(View.GONE);
        mLoginViewLayout.setVisibility(View.GONE);
        mNextPageNumber = nextPageNumber;
        mPatientHistoryAdapter.setHistoryItems(historyReportList);
        // When the update has items, the first item's id becomes mReportId, so the reply, PDF and
        // getReportId actions target that report; a null or empty list keeps the current id.
        mReportId = (historyReportList != null && historyReportList.size() > 0) ?
                historyReportList.get(0).id : mReportId;
        setPatientReportItem(patient);
    }


    /**
     * @param patient : Patient object with all the patient data
     *
     */
    public void setPatientReportItem(GlobalLabsPatient patient) {
        mPatientPinnedHeader.setVisibility(View.VISIBLE);
        mRequestsCardView.setVisibility(View.VISIBLE);

        /*
        * Set gender image
        * */
        int genderImageRes = -1;
        // Gender is compared in lower case, so "Male" and "MALE" match as well; any other value
        // leaves -1 as the resource passed to Glide.
        switch (patient.gender.toLowerCase()) {
            case "male":
                genderImageRes = R.drawable.ic_report_male;
                break;
            case "female":
                genderImageRes = R.drawable.ic_report_female;
                break;
        }

        Glide.with(this)
                .load(genderImageRes)
                .into(mGenderImageView);

        mReportPatientName.setText(patient.name);
        mReportPatientDob.setText(patient.dateOfBirth);
        mReportPatientId.setText(patient.idNumber);
        // Underline and enabled state are restored on each call before setPatientNumber runs,
        // because that method strips both when no number exists; without this, a patient with a
        // number would stay disabled after one without.
        mReportPatientContact.setPaintFlags(mReportPatientContact.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mReportPatientContact.setEnabled(true);
        mReportPatientContact.setText(setPatientNumber(patient.phoneCell, patient.phoneWork, patient.phoneHome));
        // Each header update reattaches these listeners, replacing the previous ones; the contact
        // click dials whatever text is shown.
        mReportPatientContact.setOnClickListener(view -> onPatientContact(mReportPatientContact.getText().toString()));
        mReportShare.setOnClickListener(view -> {
            mReportsHistoryPresenter.onSendMailClick();
        });
        mReportReply.setOnClickListener(v -> {
            Intent intent = new Intent(getBaseContext(), SupportActivity.class);
            intent.putExtra("HIDE_CATEGORY_LIST", true);
            intent.putExtra("REPORT_ID", getReportId());
            startActivity(intent);
        });
        mReportPDF.setOnClickListener(view -> {
            // mReportId must be a decimal integer string here, since Integer.parseInt throws on
            // anything else; the presenter's reply arrives in showPDF.
            mReportsHistoryPresenter.fetchReportDetailForPDF(mCompositeSubscription, Integer.parseInt(mReportId));
        });

        // Only null hides the row; an empty string still shows the label with empty text.
        if (mLastUpdated != null) {
            mLastUpdateLabel.setVisibility(View.VISIBLE);
            mReportLastUpdate.setVisibility(View.VISIBLE);
            mReportLastUpdate.setText(mLastUpdated);
        } else {
            mLastUpdateLabel.setVisibility(View.GONE);
            mReportLastUpdate.setVisibility(View.GONE);
        }

        // Ages below one show as "NA": an age of 0 displays "NA", while 34 displays "34".
        String patientAge = patient.age < 1 ? "NA" : String.valueOf(patient.age);
        mReportPatientAge.setText(patientAge);
    }

    private void onPatientContact(String patientContact) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + patientContact));
        mAnalyticsTracker.sendFirebaseEvent(getResources().getString(R.string.event_call_patient));
        startActivity(intent);
    }

    /**
     * Returns the first non-empty of the patient's contact numbers,
     * or "NA" with the contact text disabled if all are empty.
     */
    private String setPatientNumber(String cellNum, String workNum, String homeNum) {
        // Checks cell, then work, then home: with an empty cell and a non-empty work number, the
        // work number is returned and home is never read. Each argument must be non-null, as
        // isEmpty is called on it.
        if (!cellNum.isEmpty()) {
            return cellNum;
        } else if (!workNum.isEmpty()) {
            return workNum;
        } else if (!homeNum.isEmpty()) {
            return homeNum;
        }

        /*
        * If there is no number available disable the phone number text
        * */
        mReportPatientContact.setPaintFlags(mReportPatientContact.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        // A disabled view does not fire its click listener, so "NA" is never passed to the dialer.
        mReportPatientContact.setEnabled(false);
        return "NA";
    }

    @Override
    public void showEmptyView(boolean isShow) {
        // true hides the report container and shows the no-history message; false shows the
        // container again. The login prompt is hidden either way.
        mLoginViewLayout.setVisibility(View.GONE);
        if (isShow) {
            mReportHistoryContainer.setVisibility(View.GONE);
            mEmptyReportHistoryView.setVisibility(View.VISIBLE);
            if (mEmptyHistoryText != null) mEmptyHistoryText.setText(getResources().getString(R.string.no_history_report_items_message));
        } else {
            mReportHistoryContainer.setVisibility(View.VISIBLE);
            mEmptyReportHistoryView.setVisibility(View.GONE);
        }
    }

    @Override
    public void startRefreshLoader() {
        // The flag changes at once; the spinner appears 50 ms later through mHandler, which was
        // created on the main thread along with the activity.
        mIsLoading = true;
        mHandler.postDelayed(mRunStartRefreshLoader, 50);
    }

    @Override
    public void startPagingLoader() {
        mIsLoading = true;
        mHandler.postDelayed(mRunStartPagingLoader, 50);
    }

    @Override
    public void stopRefreshLoader() {
        mIsLoading = false;
        // The flag clears at once, so paging can resume immediately; the spinner hides 100 ms
        // later, while stopPagingLoader hides the paging bar after 1000 ms.
        mHandler.postDelayed(mRunStopRefreshLoader, 100);
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        mHandler.postDelayed(mRunStopPagingLoader, 1000);
    }

    @Override
    public String getReportId() {
        return mReportId;
    }

    @Override
    public void showPDF(Response response) {
        // The body is read as Base64 text: the raw bytes become a string in the platform default
        // charset and are decoded into the PDF bytes. The cast needs a TypedByteArray body.
        byte[] bytes = ((TypedByteArray) response.getBody()).getBytes();

        byte[] decodedString = android.util.Base64.decode(new String(bytes), android.util.Base64.DEFAULT);

        try {
            // createTempFile puts a unique part between "Report" and ".pdf" in the app's cache
            // directory, so each open writes a new file.
            File pdfFile = File.createTempFile("Report", ".pdf", getCacheDir());

            FileOutputStream fos = new FileOutputStream(pdfFile.getPath());
            fos.write(decodedString);
            fos.flush();
            fos.close();

            startActivity(PdfViewerActivity.Companion.launchPdfFromPath(this, pdfFile.getPath(), mReportPatientName.getText().toString(), null, false, false));

            // deleteOnExit removes the file only when the JVM exits normally, so the file is still
            // there while the viewer reads it.
            pdfFile.deleteOnExit();
        } catch (Exception e) {
            // Failures while writing or launching are only logged; the user sees no message.
            Timber.e("showPDF: %s", e.getMessage());
        }
    }

    private void setupSwipeRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Called from onDestroy: stops the spinner and drops the layout's reference to this activity
     * as its listener.
     */
    private void removeSwipeRefreshLayouts() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setOnRefreshListener(null);
        }
    }

    @Override
    public void onRefresh() {
        // The list is hidden and emptied before the fetch so old rows do not linger;
        // updatePatientReportHistory shows it again.
        mHistoryLinearLayout.setVisibility(View.GONE);
        if (mPatientHistoryAdapter != null) {
            mPatientHistoryAdapter.clearReportHistory();
        }
        // When opened from search, an ID number shorter than 4 characters closes the screen with a
        // toast instead of fetching: "123" closes, "1234" proceeds. mIdNumber must be non-null on
        // this path.
        if (mIsFromSearch && mIdNumber.length() < 4) {
            Toast.makeText(this, "Failed to retrieve history. Unknown patient ID number.", Toast.LENGTH_LONG).show();
            finish();
        } else {
            mReportsHistoryPresenter.fetchReportsHistory(mCompositeSubscription, mReportId, mIdNumber, 0, 20);
        }
    }

    /*
    * Handle History item clicks
    * */
    @Override
    public void onHistoryReportClicked(GlobalLabsReport globalLabsReport) {
        Intent intent = new Intent(this, ReportDetailActivity.class);
        Bundle bundle = new Bundle();
        // The report travels as a Serializable under "bundle_report" for ReportDetailActivity to
        // read.
        bundle.putSerializable("bundle_report", globalLabsReport);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null) {
            // Unsubscribing ends the requests added to this subscription, including the first page
            // and PDF fetches.
            mCompositeSubscription.unsubscribe();
        }

        removeSwipeRefreshLayouts();
    }

    /**
     * These runnables are posted by the loader methods after their delays; each checks its view
     * for null before touching it.
     */
    private final Runnable mRunStartRefreshLoader = () -> {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    };

    private final Runnable mRunStopRefreshLoader = () -> {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    private final Runnable mRunStartPagingLoader = () -> {
        if (mSmoothProgressBar != null) {
            mSmoothProgressBar.progressiveStart();
        }
    };

    private final Runnable mRunStopPagingLoader = () -> {
        if (mSmoothProgressBar != null) {
            mSmoothProgressBar.progressiveStop();
        }
    };
}
