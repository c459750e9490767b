/*
 * Presenter for the panic alert screen. It sends three kinds of request through the interactor and
 * reports each result to the view. Each request stores its kind in currentAction before it starts,
 * and the view can read that back. Failures go through retryOrFail: an UnauthorizedException
 * refreshes the access token and runs the same method again, which sends a new request. Other
 * errors show their message, except that a failed status fetch calls getPanicStatusFail instead.
 * All requests and token refreshes share the CompositeSubscription passed in at construction.
 */
package za.co.immedia.alchemy.ui.contact;

import com.google.gson.internal.LinkedTreeMap;

import retrofit.client.Response;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.PanicButtonInteractor;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonPresenter;
import za.co.immedia.alchemy.ui.contact.interfaces.PanicButtonView;
import za.co.immedia.alchemy.ui.contact.listeners.GetPanicAlertOnFinishListener;
import za.co.immedia.alchemy.ui.contact.listeners.PanicAlertOnFinishedListener;
import za.co.immedia.android.analytics.AnalyticsTracker;

public class PanicButtonPresenterImpl implements PanicButtonPresenter {

    /**
     * Values for currentAction; ACTION_NONE holds until this instance sends its first request.
     */
    public static final int ACTION_NONE = 0;
    public static final int ACTION_GET = 1;
    public static final int ACTION_ACTIVATE = 2;
    public static final int ACTION_DELETE = 3;

    private final PanicButtonView mPanicButtonView;
    private final PanicButtonInteractor mPanicButtonInteractor;
    private final UserAccountInteractor mUserAccountInteractor;
    private final CompositeSubscription mCompositeSubscription;
    private final AnalyticsTracker mAnalyticsTracker;
    /**
     * Set at the start of each request and never cleared, so after a request finishes it still
     * names the last one tried.
     */
    private int currentAction = ACTION_NONE;

    public PanicButtonPresenterImpl(PanicButtonView view, PanicButtonInteractor interactor,
                                    UserAccountInteractor userAccountInteractor,
                                    CompositeSubscription compositeSubscription,
                                    AnalyticsTracker analyticsTracker) {
        this.mPanicButtonView = view;
        this.mPanicButtonInteractor = interactor;
        this.mUserAccountInteractor = userAccountInteractor;
        this.mCompositeSubscription = compositeSubscription;
        this.mAnalyticsTracker = analyticsTracker;
    }

    @Override
    public void activatePanicAlert() {
        currentAction = ACTION_ACTIVATE;
        mPanicButtonInteractor.activatePanicAlert(mCompositeSubscription, new PanicAlertOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                mPanicButtonView.setPanicStatusActivate(true);
            }

            @Override
            public void onError(Throwable throwable) {
                // The method reference runs activatePanicAlert again from the start, setting
                // currentAction anew, once the token is refreshed.
                retryOrFail(throwable, PanicButtonPresenterImpl.this::activatePanicAlert);
            }
        });
    }

    @Override
    public void deletePanicAlert() {
        currentAction = ACTION_DELETE;
        mPanicButtonInteractor.deletePanicAlert(mCompositeSubscription, new PanicAlertOnFinishedListener() {
            @Override
            public void onSuccess(Response response) {
                // A successful delete reports false to the view.
                mPanicButtonView.setPanicStatusDelete(false);
            }

            @Override
            public void onError(Throwable throwable) {
                // Same retry path as activation, with deletePanicAlert run again after a token
                // refresh.
                retryOrFail(throwable, PanicButtonPresenterImpl.this::deletePanicAlert);
            }
        });
    }

    @Override
    public void getPanicAlert() {
        currentAction = ACTION_GET;
        mPanicButtonInteractor.getPanicAlert(mCompositeSubscription, new GetPanicAlertOnFinishListener() {
            @Override
            public void onSuccess(LinkedTreeMap<String, Boolean> panicAlert) {
                // The response is a map whose keys are not read: the status is active if any value
                // is TRUE. {x=false, y=true} gives true; an empty map gives false.
                mPanicButtonView.setPanicStatus(panicAlert.containsValue(Boolean.TRUE));
            }

            @Override
            public void onError(Throwable throwable) {
                // Only UnauthorizedException goes to retryOrFail here, because its other branch
                // would show a message instead of the status failure.
                if (throwable instanceof UnauthorizedException) {
                    retryOrFail(throwable, PanicButtonPresenterImpl.this::getPanicAlert);
                } else {
                    mPanicButtonView.getPanicStatusFail();
                }
            }
        });
    }

    @Override
    public int getCurrentAction() {
        return currentAction;
    }

    @Override
    public boolean isUserSignedIn() {
        // Passed straight to the account interactor; this presenter keeps no sign-in state.
        return mUserAccountInteractor.isUserSignedIn();
    }

    /** On 401 the access token is refreshed and the request made again; any other error is shown. */
    private void retryOrFail(Throwable throwable, Runnable retry) {
        // Errors other than UnauthorizedException show throwable.getMessage(), which may be null.
        if (!(throwable instanceof UnauthorizedException)) {
            mPanicButtonView.setErrorMessageOnFail(throwable.getMessage());
            return;
        }
        // The refresh uses the same subscription group as the request it retries.
        mUserAccountInteractor.refreshAccessToken(mCompositeSubscription, new RefreshAccessTokenOnFinishedListener() {
            @Override
            public void onSuccess() {
                // The retry runs only after a successful refresh.
                retry.run();
            }

            @Override
            public void onError(Throwable error) {
                // A failed refresh shows the refresh error's message, not the original request's.
                mPanicButtonView.setErrorMessageOnFail(error.getMessage());
            }
        });
    }
}
