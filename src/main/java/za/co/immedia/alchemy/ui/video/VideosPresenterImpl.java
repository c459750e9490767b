/*
 * Sends the video list and video-detail requests through the interactor, tying each to the view's
 * composite subscription. Results and failures go back to the view. Both request kinds share
 * handleError. On the first UnauthorizedException it asks the account interactor for a new token
 * and, if that succeeds, resends the same request with retried set to true. A second 401, a 403,
 * or a failed refresh all lead to signOut. Any other error goes to the view through the error
 * action each caller passes in.
 */
package za.co.immedia.alchemy.ui.video;

import android.content.Context;

import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.exceptions.ForbiddenException;
import za.co.immedia.alchemy.exceptions.UnauthorizedException;
import za.co.immedia.alchemy.interactors.interfaces.UserAccountInteractor;
import za.co.immedia.alchemy.interactors.interfaces.VideosInteractor;
import za.co.immedia.alchemy.interactors.listeners.RefreshAccessTokenOnFinishedListener;
import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;
import za.co.immedia.alchemy.ui.video.interfaces.VideosPresenter;
import za.co.immedia.alchemy.ui.video.interfaces.VideosView;
import za.co.immedia.alchemy.ui.video.listeners.GetVideoDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.video.listeners.GetVideosOnFinishedListener;
import za.co.immedia.helperkit.utils.FabrikConnectivityManager;

/**
 * Loads the tenant's videos into the list and the playback URLs of the one tapped. A refused token (401) is
 * refreshed and the request sent once more; a refused session (403) or a failed refresh signs the user out.
 */
public class VideosPresenterImpl implements VideosPresenter {

    /**
     * The view, interactor and account interactor are fixed at construction. Every callback below
     * uses them directly, with no check that the view is still attached.
     */
    private final VideosView mVideosView;
    private final VideosInteractor mVideosInteractor;
    private final UserAccountInteractor mUserAccountInteractor;

    public VideosPresenterImpl(VideosView videosView, VideosInteractor videosInteractor,
                               UserAccountInteractor userAccountInteractor) {
        this.mVideosView = videosView;
        this.mVideosInteractor = videosInteractor;
        this.mUserAccountInteractor = userAccountInteractor;
    }

    @Override
    public void fetchVideoItems(Context context) {
        // The offline check runs only when a context is given. With a null context the request is
        // sent anyway, and a failure comes back through onError instead.
        if (context != null && FabrikConnectivityManager.getNetworkStatus(context)
                == FabrikConnectivityManager.NETWORK_STATUS_NOT_CONNECTED) {
            mVideosView.hideContentViews();
            // The message is built as the exception class name, a colon, then the localised
            // connectivity text, so the view gets the same kind of exception as a real lookup
            // failure.
            mVideosView.showError(new UnknownHostException(UnknownHostException.class.getName() + ": "
                    + context.getString(R.string.network_connectivity_error)));
            return;
        }
        fetchVideoItems(false);
    }

    /**
     * The retried flag travels with the request into handleError, which limits each call to at
     * most one refresh and one resend.
     */
    private void fetchVideoItems(final boolean retried) {
        mVideosView.startRefreshLoader();
        mVideosInteractor.fetchVideoItems(mVideosView.getCompositeSubscription(), new GetVideosOnFinishedListener() {
            @Override
            public void onSuccess(List<VideoItem> videoItems) {
                mVideosView.stopRefreshLoader();
                // A null or empty list shows the no-content view. Otherwise the content views are
                // cleared before the items are added.
                if (videoItems == null || videoItems.isEmpty()) {
                    mVideosView.showNoContentView();
                } else {
                    mVideosView.hideContentViews();
                }
                // A null list becomes an empty one, so the view is always given a non-null list.
                mVideosView.addVideoItems(videoItems == null ? Collections.<VideoItem>emptyList() : videoItems);
            }

            @Override
            public void onError(Throwable e) {
                mVideosView.stopRefreshLoader();
                // For example: the first 401 refreshes the token and calls fetchVideoItems(true).
                // If that resend also returns 401, handleError sees retried as true and signs the
                // user out.
                handleError(e, retried, () -> fetchVideoItems(true), () -> {
                    mVideosView.hideContentViews();
                    mVideosView.showError(e);
                });
            }
        });
    }

    @Override
    public void getVideoDetail(String videoId) {
        getVideoDetail(videoId, false);
    }

    /**
     * Uses the paging loader rather than the refresh loader, so the list stays visible while the
     * detail loads.
     */
    private void getVideoDetail(final String videoId, final boolean retried) {
        mVideosView.startPagingLoader();
        mVideosInteractor.fetchVideoDetail(mVideosView.getCompositeSubscription(), videoId,
                new GetVideoDetailOnFinishedListener() {
                    @Override
                    public void onSuccess(VideoItemDetail videoItemDetail) {
                        mVideosView.stopPagingLoader();
                        // The detail is passed on as received, with no null check.
                        mVideosView.playVideo(videoItemDetail);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mVideosView.stopPagingLoader();
                        // A detail failure is shown as a message, whereas a list failure clears
                        // the content views and shows the full error view.
                        handleError(e, retried, () -> getVideoDetail(videoId, true),
                                () -> mVideosView.showErrorMessage(e));
                    }
                });
    }

    /** Retries once after a token refresh on 401, signs out on 403 or a failed refresh, else shows the error. */
    private void handleError(Throwable error, boolean retried, Runnable retry, Runnable showError) {
        // Only the first 401 triggers a refresh. The retry Runnable resends the original request
        // with retried set to true.
        if (error instanceof UnauthorizedException && !retried) {
            mUserAccountInteractor.refreshAccessToken(mVideosView.getCompositeSubscription(),
                    new RefreshAccessTokenOnFinishedListener() {
                        @Override
                        public void onSuccess() {
                            retry.run();
                        }

                        @Override
                        public void onError(Throwable refreshError) {
                            // A failed refresh hands the refresh error to signOut, not the
                            // original 401.
                            signOut(refreshError);
                        }
                    });
        } else if (error instanceof UnauthorizedException || error instanceof ForbiddenException) {
            signOut(error);
        } else {
            showError.run();
        }
    }

    /**
     * The view is cleared and shown the error even when no user is signed in. In that case only
     * the sign-out call itself is skipped.
     */
    private void signOut(Throwable error) {
        if (mUserAccountInteractor.isUserSignedIn()) {
            mUserAccountInteractor.signOut();
        }
        mVideosView.hideContentViews();
        mVideosView.showError(error);
    }
}
