/*
 * Contract for the video list screen that the presenter drives. It shows loaders for refresh and
 * paging, the fetching, empty and error states, and the items. It also starts playback once a
 * video's detail is known. getCompositeSubscription gives the presenter a container, owned by the
 * view, for its RxJava subscriptions.
 */
package za.co.immedia.alchemy.ui.video.interfaces;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;

public interface VideosView {
    CompositeSubscription getCompositeSubscription();

    void addVideoItems(List<VideoItem> videoItems);

    void startRefreshLoader();

    void stopRefreshLoader();

    void startPagingLoader();

    void stopPagingLoader();

    void showFetchingContentView();

    void showNoContentView();

    void hideContentViews();

    void showError(Throwable error);

    void showErrorMessage(Throwable error);

    void startVideoPlayback(String videoId);

    void setVideoResponse(VideoItemDetail videoItemDetail);

    void playVideo(VideoItemDetail videoItemDetail);
}
