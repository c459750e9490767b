/*
 * Shows a paged list of lab reports, or of patients found by a search query, in a swipe-to-refresh
 * recycler view, and switches between that list, an empty or error view and a login prompt. Dagger
 * injects the adapter and two presenters in onCreate, which then reads the arguments set by the
 * newInstance factories. onViewCreated binds the views, wires the adapter and a scroll listener,
 * then starts the first fetch. The presenters answer through the ReportsView callbacks, which fill
 * the adapter, record the next page and show or hide the loaders. Those callbacks and the scroll
 * listener share mIsLoading, mNextPageNumber, mIsSearchPaging and mQuery, and every request joins
 * one CompositeSubscription that is unsubscribed in onDestroyView.
 */
package za.co.immedia.alchemy.ui.reports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;
import fr.castorflex.android.smoothprogressbar.SmoothProgressDrawable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.alchemy.di.AlchemyGloballabsModule;
import za.co.immedia.alchemy.di.AlchemyModule;
import za.co.immedia.alchemy.di.interfaces.DaggerAlchemyGloballabsComponent;
import za.co.immedia.alchemy.models.reports.GlobalLabsPatient;
import za.co.immedia.alchemy.models.reports.GlobalLabsReport;
import za.co.immedia.alchemy.ui.base.BaseFragment;
import za.co.immedia.alchemy.ui.patients.interfaces.PatientListPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsView;

/**
 * A fragment that lists reports, or patients found by a search.
 * Use the {@link ReportListingFragment#newInstance} factory methods to
 * create an instance of this fragment.
 */
public class ReportListingFragment extends BaseFragment implements ReportsView, ReportsAdapter.ReportsAdapterInteractor, SwipeRefreshLayout.OnRefreshListener {

    /**
     * EXTRA_REPORT_ID, EXTRA_PATIENT_ID_NUMBER, ARG_REPORT_DATE and ARG_IS_FROM_SEARCH key the
     * extras built in onItemSelected; ARG_SEARCH_QUERY and ARG_IS_FROM_SEARCH also key the
     * fragment arguments read in onCreate.
     */
    public static final String EXTRA_REPORT_ID = "extra_report_id";
    public static final String EXTRA_PATIENT_ID_NUMBER = "extra_patient_id_number";
    public static final String ARG_REPORT_DATE = "bundle_report_last_update";
    public static final String ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY";
    public static final String ARG_IS_FROM_SEARCH = "ARG_IS_FROM_SEARCH";
    /**
     * Keys for the private entries of the argument Bundle built by the newInstance overloads.
     */
    private static final String ARG_IS_PATIENT_REPORT = "arg_is_patient_report_only";
    private static final String ARG_REPORTS = "arg_reports";
    private static final String ARG_IS_REPORT_EXPANDED = "arg_is_report_expanded";
    private static final String ARG_PRIORITY = "arg_priority";
    /**
     * ButterKnife fills these views in onViewCreated, so they must not be touched before then.
     */
    @BindView(R.id.fragment_emptyView_textView)
    TextView mEmptyViewText;
    @BindView(R.id.fragment_reports_listing_smooth_progress)
    SmoothProgressBar mSmoothProgressBar;
    @BindView(R.id.fragment_reports_swipe_to_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recent_reports_recycler_view_container)
    RelativeLayout mRecentReportsViewContainer;
    @BindView(R.id.id_reports_list_view)
    RecyclerView mReportsRecyclerView;
    @BindView(R.id.include_user_login_view_container)
    View mLoginViewLayout;
    @BindView(R.id.include_empty_view_container)
    View mEmptyViewLayout;
    @BindView(R.id.login_prompt_button)
    Button mGoToLoginButton;
    /**
     * Dagger sets these three fields through the component built in onCreate, so they are ready
     * before onViewCreated uses them.
     */
    @Inject
    ReportsAdapter mReportsAdapter;
    @Inject
    ReportsPresenter mReportsPresenter;
    @Inject
    PatientListPresenter mPatientListPresenter;
    private final String TAG = getClass().getSimpleName();
    /**
     * Page index sent with every refresh; paging starts from this first page.
     */
    private static final int ARG_FIRST_PAGE_NUMBER = 0;
    private ArrayList<GlobalLabsReport> mReports;
    /**
     * Next page to request, as reported by the presenters; the scroll listener fetches only while
     * this is above 0, so a value of 0 or less ends paging.
     */
    private int mNextPageNumber;

    CompositeSubscription mCompositeSubscription;
    private OnFragmentInteractionListener mListener;

    private Boolean mIsExpandedReport = false;
    private View mContainer;
    /**
     * Posts the delayed loader runnables below; the no-argument Handler uses the Looper of the
     * thread that builds the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * An empty query means recent-reports mode, and any other value means patient-search mode.
     */
    private String mQuery = "";
    /**
     * Set once search results arrive, so later scroll pages call fetchPatients instead of
     * fetchRecentReports.
     */
    private boolean mIsSearchPaging = false;
    /**
     * Page size for patient searches, which also sets the scroll threshold of 20 / 4 = 5 items;
     * report pages use R.integer.page_size_report instead.
     */
    private final int PAGE_SIZE = 20;
    private boolean mIsFromSearch;
    /**
     * True from a start*Loader call until the matching stop*Loader call, so the scroll listener
     * cannot start a second page request while one is running.
     */
    private boolean mIsLoading;
    private GlobalLabsPatient mPatient;

    public ReportListingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment without arguments.
     *
     * @return A new instance of fragment ReportListingFragment.
     */
    public static ReportListingFragment newInstance() {
        return new ReportListingFragment();
    }

    /**
     * Stores a report list, a patient and two display options; mQuery stays empty, so
     * onViewCreated takes the onRefresh path.
     */
    public static ReportListingFragment newInstance(int priority, Boolean isExpandedReport, ArrayList<GlobalLabsReport> reports, GlobalLabsPatient isPatientReportOnly) {
        ReportListingFragment fragment = new ReportListingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_REPORTS, reports);
        args.putSerializable(ARG_IS_PATIENT_REPORT, isPatientReportOnly);
        args.putInt(ARG_PRIORITY, priority);
        args.putBoolean(ARG_IS_REPORT_EXPANDED, isExpandedReport);
        fragment.setArguments(args);
        return fragment;
    }

    public static ReportListingFragment newInstance(ArrayList<GlobalLabsReport> reports, GlobalLabsPatient isPatientReportOnly) {
        ReportListingFragment fragment = new ReportListingFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_REPORTS, reports);
        args.putSerializable(ARG_IS_PATIENT_REPORT, isPatientReportOnly);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty query makes onViewCreated fetch patient page 0 instead of calling onRefresh.
     */
    public static ReportListingFragment newInstance(String query, boolean isFromSearch) {
        ReportListingFragment fragment = new ReportListingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_QUERY, query);
        args.putBoolean(ARG_IS_FROM_SEARCH, isFromSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must finish before the argument handling and view setup below; the module gets
        // this fragment as the view that its presenters call back.
        DaggerAlchemyGloballabsComponent.builder()
                .alchemyModule(new AlchemyModule(getContext()))
                .alchemyGloballabsModule(new AlchemyGloballabsModule(getContext(), this, analyticsTracker))
                .alchemyComponent(App.alchemyComponent)
                .build().inject(this);

        if (getArguments() != null) {
            // The generic cast is unchecked, and a value that is not an ArrayList is only logged,
            // which leaves mReports null.
            try {
                mReports = (ArrayList<GlobalLabsReport>) getArguments().getSerializable(ARG_REPORTS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Missing keys fall back to an empty query, false for both flags and a null patient.
            mQuery = getArguments().getString(ARG_SEARCH_QUERY, "");
            mIsFromSearch = getArguments().getBoolean(ARG_IS_FROM_SEARCH, false);
            mPatient = (GlobalLabsPatient) getArguments().getSerializable(ARG_IS_PATIENT_REPORT);
            mIsExpandedReport = getArguments().getBoolean(ARG_IS_REPORT_EXPANDED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root because onViewCreated binds ButterKnife to it.
        return mContainer = inflater.inflate(R.layout.fragment_report_listing, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // The null check covers calls that arrive before onCreate has injected the tracker.
        if (isVisible) {
            if (analyticsTracker != null) {
                analyticsTracker.sendFirebaseScreenView(getResources().getString(R.string.screen_name_reports));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every step below uses the bound views.
        ButterKnife.bind(this, mContainer);


        // A new composite is made for each view because onDestroyView unsubscribes the old one,
        // and an unsubscribed CompositeSubscription would cancel anything added to it later.
        mCompositeSubscription = new CompositeSubscription();
        setupSwipeRefreshLayout();

        mSmoothProgressBar.setVisibility(View.GONE);
        // Ties the bar's visibility to its drawable: progressiveStart in mRunStartPagingLoader
        // shows it and the end of progressiveStop hides it again.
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

        mReportsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter sends item taps back to onItemSelected.
        mReportsAdapter.setReportsAdapterInteractor(this, mIsExpandedReport);
        mReportsRecyclerView.setAdapter(mReportsAdapter);
        mReportsRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(requireContext())
                        .color(Color.WHITE)
                        .marginResId(R.dimen.margin_x_small, R.dimen.margin_x_small)
                        .build());
        mReportsRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pages when the last visible position plus 5 reaches the item count; for example,
                // with 40 items the last visible index 35 gives 35 + 5 = 40 and fetches, while 34
                // gives 39 and waits.
                int totalItemCount = mReportsRecyclerView.getLayoutManager().getItemCount();
                int lastVisibleItem = ((LinearLayoutManager) mReportsRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int height = PAGE_SIZE;
                int remainingItemsCount = height / 4;
                // Load the next page when scrolling down near the end of the list
                if (lastVisibleItem + remainingItemsCount >= totalItemCount) {
                    // Only downward scrolls page, and only when no load is running and a next page
                    // exists.
                    if (dy > 0) {
                        if (!mIsLoading && mNextPageNumber > 0) {
                            if (mIsSearchPaging && !mQuery.isEmpty()) {
                                mPatientListPresenter.fetchPatients(mCompositeSubscription, mQuery, mNextPageNumber, PAGE_SIZE);
                            } else {
                                mReportsPresenter.fetchRecentReports(mCompositeSubscription, mNextPageNumber, getResources().getInteger(R.integer.page_size_report));
                            }
                        }
                    }
                }
            }
        });

        // First load: recent reports through onRefresh when there is no query, otherwise patient
        // page 0.
        if (mQuery.equals("")) {
            onRefresh();
        } else {
            mPatientListPresenter.fetchPatients(mCompositeSubscription, mQuery, 0, PAGE_SIZE);
        }
    }

    /**
     * Forwards to the host listener and does nothing after onDetach has cleared it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spinner and drops this listener, then unsubscribing cancels the requests still
        // held in the composite.
        removeSwipeRefreshLayouts();
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener, or attaching fails with
        // a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onItemSelected(String reportId, String idNumber, String reportDate, boolean isFromSearch) {
        Intent reportIntent = new Intent(getActivity(), PatientReportHistoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_REPORT_ID, reportId);
        bundle.putString(EXTRA_PATIENT_ID_NUMBER, idNumber);
        bundle.putString(ARG_REPORT_DATE, reportDate);
        bundle.putBoolean(ARG_IS_FROM_SEARCH, mIsFromSearch);
        reportIntent.putExtras(bundle);
        startActivity(reportIntent);
    }

    @Override
    public void updateReportListingForPriority(ArrayList<GlobalLabsReport> reports, int nextPage, boolean isRefresh) {
        removeEmptyView();
        removeLoginView();
        mReportsRecyclerView.setVisibility(View.VISIBLE);
        mNextPageNumber = nextPage;
        if (isRefresh) {
            mReportsAdapter.clearReports();
        }
        mReportsAdapter.setReports(reports);

    }

    @Override
    public void showSearchPatientList(List<GlobalLabsPatient> patientList, int nextPageNumber) {
        removeEmptyView();
        mNextPageNumber = nextPageNumber;
        mIsSearchPaging = true;
        List<GlobalLabsReport> globalLabsReportList = new ArrayList<>();
        for (GlobalLabsPatient globalLabsPatient : patientList) {
            GlobalLabsReport globalLabsReport = new GlobalLabsReport();
            globalLabsReport.idNumber = globalLabsPatient.idNumber;
            globalLabsReport.name = globalLabsPatient.name;
            globalLabsReport.gender = globalLabsPatient.gender;
            globalLabsReport.age = String.valueOf(globalLabsPatient.age);
            globalLabsReport.dateOfBirth = globalLabsPatient.dateOfBirth;
            globalLabsReportList.add(globalLabsReport);
        }
        mReportsAdapter.setIsFromSearch(true);
        mReportsAdapter.setReports(globalLabsReportList);
    }

    private void removeEmptyView() {
        // Hides the view unless it is already GONE; the result matches an unconditional
        // setVisibility(GONE).
        if (mEmptyViewLayout.getVisibility() == View.VISIBLE || mEmptyViewLayout.getVisibility() == View.INVISIBLE) {
            mEmptyViewLayout.setVisibility(View.GONE);
        }
    }

    private void removeLoginView() {
        if (mLoginViewLayout.getVisibility() == View.VISIBLE || mLoginViewLayout.getVisibility() == View.INVISIBLE) {
            mLoginViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // Replaces the list with the empty view and shows the error text in it.
        removeLoginView();
        mRecentReportsViewContainer.setVisibility(View.GONE);
        mEmptyViewLayout.setVisibility(View.VISIBLE);
        if (mEmptyViewText != null) {
            mEmptyViewText.setText(errorMessage);
        }
    }

    @Override
    public void showEmptyView(boolean isEmptyList, boolean isFromSearch) {
        String message;
        if (isEmptyList) {
            // The list is empty
            mRecentReportsViewContainer.setVisibility(View.GONE);
            mEmptyViewLayout.setVisibility(View.VISIBLE);
            mLoginViewLayout.setVisibility(View.GONE);
            // Picks the text by isFromSearch: false gives the empty-report label and true gives
            // the no-search-results message.
            message = !isFromSearch ? getString(R.string.label_empty_report_list) : getString(R.string.no_search_items_found_message);
            if (mEmptyViewText != null) {
                mEmptyViewText.setText(message);
            }
        } else {
            // The list is not empty
            mRecentReportsViewContainer.setVisibility(View.VISIBLE);
            mEmptyViewLayout.setVisibility(View.GONE);
            mLoginViewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoginRequired() {
        mRecentReportsViewContainer.setVisibility(View.GONE);
        mEmptyViewLayout.setVisibility(View.GONE);
        mLoginViewLayout.setVisibility(View.VISIBLE);
        // Each call sets the click listener again, replacing the earlier one.
        mGoToLoginButton.setOnClickListener(v -> {
            if (mListener != null) mListener.navigateToLoginScreen();
        });
    }

    @Override
    public void startRefreshLoader() {
        // The flag is set at once, and the refresh spinner appears after 50 ms.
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
        // The flag is cleared at once so scrolling can page again, while the spinner stays for
        // another 1000 ms.
        mIsLoading = false;
        mHandler.postDelayed(mRunStopRefreshLoader, 1000);
    }

    @Override
    public void stopPagingLoader() {
        mIsLoading = false;
        mHandler.postDelayed(mRunStopPagingLoader, 1000);
    }

    @Override
    public void onRefresh() {
        removeEmptyView();
        removeLoginView();
        mRecentReportsViewContainer.setVisibility(View.VISIBLE);
        if (mCompositeSubscription == null) {
            new CompositeSubscription();
        }
        mReportsAdapter.clearReports();

        if (mQuery.length() < 1) {
            mReportsPresenter.fetchRecentReports(mCompositeSubscription, ARG_FIRST_PAGE_NUMBER, getResources().getInteger(R.integer.page_size_report));
        } else {
            mPatientListPresenter.fetchPatients(mCompositeSubscription, mQuery, ARG_FIRST_PAGE_NUMBER, PAGE_SIZE);
        }
    }

    // Loader tasks posted through mHandler
    private Runnable mRunStartRefreshLoader = () -> {
        // Runs on mHandler after the delay set in startRefreshLoader; the null check guards the
        // view reference.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
    };

    private Runnable mRunStopRefreshLoader = () -> {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * progressiveStart fires the onStart callback set in onViewCreated, which makes the bar
     * visible.
     */
    private Runnable mRunStartPagingLoader = () -> {
        if (mSmoothProgressBar != null) {
            mSmoothProgressBar.progressiveStart();
        }
    };

    /**
     * progressiveStop lets the animation wind down, then the onStop callback hides the bar.
     */
    private Runnable mRunStopPagingLoader = () -> {
        if (mSmoothProgressBar != null) {
            mSmoothProgressBar.progressiveStop();
        }
    };


    /**
     * Registers this fragment so a pull-down gesture calls onRefresh.
     */
    private void setupSwipeRefreshLayout() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorAccent);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Undoes setupSwipeRefreshLayout, so a spinner that is still running stops and later pulls are
     * ignored.
     */
    private void removeSwipeRefreshLayouts() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setOnRefreshListener(null);
        }
    }

    /**
     * Contract the host activity must implement, which onAttach enforces.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);

        void navigateToLoginScreen();
    }


}
