/*
 * Each constructor fills only the fields for its own screen and leaves the rest null, so only that
 * screen's providers get usable arguments. The constructor that takes only a Context fills none of
 * them. Requests flow from the two gateways into the network manager, then into the interactor,
 * which both listing presenters receive directly. The history and detail presenters instead
 * receive a Provider of the interactor and store themselves in fields that the interactor provider
 * reads. That interactor must therefore be requested only after that presenter is built, or it
 * receives null for it.
 */
package za.co.immedia.alchemy.di;

import android.content.Context;
import android.widget.EditText;

import javax.inject.Provider;

import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.adapters.PatientHistoryAdapter;
import za.co.immedia.alchemy.adapters.ReportsAdapter;
import za.co.immedia.alchemy.interactors.GlobalLabsInteractorImpl;
import za.co.immedia.alchemy.interactors.interfaces.GlobalLabsInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.network.GlobalLabsNetworkManager;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsAuthorizedGateway;
import za.co.immedia.alchemy.network.interfaces.GlobalLabsGateway;
import za.co.immedia.alchemy.ui.patients.PatientListPresenterImpl;
import za.co.immedia.alchemy.ui.patients.interfaces.PatientListPresenter;
import za.co.immedia.alchemy.ui.reports.PatientReportHistoryActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailActivity;
import za.co.immedia.alchemy.ui.reports.ReportDetailPresenterImpl;
import za.co.immedia.alchemy.ui.reports.ReportListingFragment;
import za.co.immedia.alchemy.ui.reports.ReportsHistoryPresenterImpl;
import za.co.immedia.alchemy.ui.reports.ReportsPresenterImpl;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportDetailPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsHistoryPresenter;
import za.co.immedia.alchemy.ui.reports.interfaces.ReportsPresenter;
import za.co.immedia.alchemy.utils.DialogHelper;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.alchemy.utils.url.UrlHelper;
import za.co.immedia.android.analytics.AnalyticsTracker;

/**
 * The GlobalLabs API (its own host, same access tokens) and the reports screens: the module is made for one
 * screen (the report listing, a patient's history or a report's detail) and provides that screen's presenter.
 * The interactor reports the e-mails it sends to the history or detail presenter made here.
 */
@dagger.Module
public class AlchemyGloballabsModule {

    /**
     * On the activity constructors this is the activity itself. Both the network manager and the
     * e-mail field use this context.
     */
    private final Context mContext;
    /**
     * Set only by the listing constructor. The two listing presenters and the reports adapter read
     * it.
     */
    private ReportListingFragment mReportListingFragment;
    /**
     * Null unless the listing constructor was used, in which case ReportsAdapter receives it.
     */
    private AnalyticsTracker mAnalyticsTracker;
    /**
     * Set only by the matching activity constructor; the history presenter uses it.
     */
    private PatientReportHistoryActivity mPatientReportHistoryActivity;
    /**
     * Set only by the detail-activity constructor; the detail presenter uses it.
     */
    private ReportDetailActivity mReportDetailActivity;
    /**
     * Assigned inside the two presenter providers and read by the interactor provider. Before
     * those providers run, and on other screens, these fields are null.
     */
    private ReportsHistoryPresenterImpl mReportsHistoryPresenter;
    private ReportDetailPresenterImpl mReportDetailPresenter;

    public AlchemyGloballabsModule(Context context) {
        mContext = context;
    }

    public AlchemyGloballabsModule(Context context, ReportListingFragment reportListingFragment, AnalyticsTracker analyticsTracker) {
        mContext = context;
        mReportListingFragment = reportListingFragment;
        mAnalyticsTracker = analyticsTracker;
    }

    public AlchemyGloballabsModule(PatientReportHistoryActivity patientReportHistoryActivity) {
        mContext = patientReportHistoryActivity;
        mPatientReportHistoryActivity = patientReportHistoryActivity;
    }

    public AlchemyGloballabsModule(ReportDetailActivity reportDetailActivity) {
        mContext = reportDetailActivity;
        mReportDetailActivity = reportDetailActivity;
    }

    @Provides
    GlobalLabsGateway providesGlobalLabsGateway(Context context) {
        // Unlike the authorized gateway below, this one is created with no settings helper.
        return AlchemyModule.createGateway(new UrlHelper().getGlobalLabsUrl(), GlobalLabsGateway.class, null);
    }

    @Provides
    GlobalLabsAuthorizedGateway provideAlchemyAuthorizedGateway(Context context, SettingsHelper settingsHelper) {
        // Uses the same base URL as the plain gateway, but passes the settings helper to
        // createGateway.
        return AlchemyModule.createGateway(new UrlHelper().getGlobalLabsUrl(), GlobalLabsAuthorizedGateway.class, settingsHelper);
    }

    @Provides
    GlobalLabsNetworkManager providesGlobalLabsNetworkManager(Context context,
                                                              GlobalLabsGateway globalLabsGateway,
                                                              GlobalLabsAuthorizedGateway globalLabsAuthorizedGateway) {
        return new GlobalLabsNetworkManager(context, globalLabsGateway, globalLabsAuthorizedGateway);
    }

    /** The e-mail results go to this screen's history or detail presenter (none on the listing). */
    @Provides
    GlobalLabsInteractor providesGlobalLabsInteractor(GlobalLabsNetworkManager globalLabsNetworkManager,
                                                      Provider<CompositeSubscription> compositeSubscriptionProvider) {
        // Both presenter fields are read at the moment this runs, so the result depends on which
        // presenters were already provided. The fourth argument is always null here.
        return new GlobalLabsInteractorImpl(globalLabsNetworkManager, mReportsHistoryPresenter, mReportDetailPresenter,
                null, compositeSubscriptionProvider);
    }

    @Provides
    ReportsAdapter providesReportsAdapter() {
        return new ReportsAdapter(mAnalyticsTracker);
    }

    @Provides
    ReportsPresenter providesReportsPresenter(GlobalLabsInteractor globalLabsInteractor, UserAccountInteractor userAccountInteractor) {
        // The listing fragment is the view for both this presenter and the patient-list one. On
        // any other screen it is null.
        return new ReportsPresenterImpl(mReportListingFragment, globalLabsInteractor, userAccountInteractor);
    }

    @Provides
    PatientListPresenter providesPatientListPresenter(GlobalLabsInteractor globalLabsInteractor, UserAccountInteractor userAccountInteractor) {
        return new PatientListPresenterImpl(mReportListingFragment, globalLabsInteractor, userAccountInteractor);
    }

    @Provides
    PatientHistoryAdapter providesPatientHistoryAdapter() {
        return new PatientHistoryAdapter();
    }

    @Provides
    ReportsHistoryPresenter providesReportsHistoryPresenter(Provider<GlobalLabsInteractor> globalLabsInteractorProvider,
                                                            UserAccountInteractor userAccountInteractor,
                                                            Provider<EditText> editTextProvider,
                                                            ResourceHelper resourceHelper, DialogHelper dialogHelper) {
        // The activity is passed for two parameters. Storing the presenter before returning it
        // matters: the presenter later asks globalLabsInteractorProvider for an interactor, and
        // providesGlobalLabsInteractor reads this field. Another call replaces the stored
        // presenter.
        mReportsHistoryPresenter = new ReportsHistoryPresenterImpl(mPatientReportHistoryActivity, mPatientReportHistoryActivity,
                globalLabsInteractorProvider, userAccountInteractor, editTextProvider, resourceHelper, dialogHelper);
        return mReportsHistoryPresenter;
    }

    @Provides
    ReportDetailPresenter providesReportDetailPresenter(Provider<GlobalLabsInteractor> globalLabsInteractorProvider,
                                                        UserAccountInteractor userAccountInteractor,
                                                        Provider<EditText> editTextProvider, ResourceHelper resourceHelper) {
        // The field must be set before the presenter first calls its interactor provider, or the
        // interactor gets a null detail presenter.
        mReportDetailPresenter = new ReportDetailPresenterImpl(mReportDetailActivity, globalLabsInteractorProvider,
                userAccountInteractor, editTextProvider, resourceHelper);
        return mReportDetailPresenter;
    }

    /** The e-mail address field of the send-report dialog, themed as the screen. */
    @Provides
    EditText providesEditText() {
        // Each request makes a new EditText on mContext.
        return new EditText(mContext);
    }
}
