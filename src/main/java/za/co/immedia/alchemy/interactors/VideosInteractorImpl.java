/*
 * Loads the video list and the detail of one video through NetworkManager and reports each result
 * to its listener. Both methods subscribe on a new thread, deliver on the Android main thread, and
 * add their Subscription to the CompositeSubscription the caller passes, so the caller controls
 * cancellation. onCompleted is ignored, so only onSuccess or onError reaches the listener.
 */
package za.co.immedia.alchemy.interactors;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import za.co.immedia.alchemy.interactors.interfaces.VideosInteractor;
import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;
import za.co.immedia.alchemy.network.NetworkManager;
import za.co.immedia.alchemy.ui.video.listeners.GetVideoDetailOnFinishedListener;
import za.co.immedia.alchemy.ui.video.listeners.GetVideosOnFinishedListener;

public class VideosInteractorImpl implements VideosInteractor {

    private final NetworkManager mNetworkManager;

    public VideosInteractorImpl(NetworkManager networkManager) {
        this.mNetworkManager = networkManager;
    }

    @Override
    public void fetchVideoItems(CompositeSubscription compositeSubscription, final GetVideosOnFinishedListener listener) {
        // Each list the Observable emits triggers its own onSuccess. An Observable that completes
        // without emitting produces no callback at all.
        compositeSubscription.add(mNetworkManager.getVideos()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VideoItem>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(List<VideoItem> videoItems) {
                        listener.onSuccess(videoItems);
                    }
                }));
    }

    @Override
    public void fetchVideoDetail(CompositeSubscription compositeSubscription, String videoId,
                                 final GetVideoDetailOnFinishedListener listener) {
        // The videoId is passed to NetworkManager unchanged, with no null or empty check in this
        // method.
        compositeSubscription.add(mNetworkManager.getVideoItemDetail(videoId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VideoItemDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onNext(VideoItemDetail videoItemDetail) {
                        listener.onSuccess(videoItemDetail);
                    }
                }));
    }
}
