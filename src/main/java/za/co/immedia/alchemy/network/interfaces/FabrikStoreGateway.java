/*
 * Declares two Retrofit GET calls scoped by tenant: one lists videos, the other fetches playback
 * URLs for one video id. Each returns an RxJava Observable that makes its request when subscribed.
 */
package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

import za.co.immedia.alchemy.models.video.VideoItem;
import za.co.immedia.alchemy.models.video.VideoItemDetail;

public interface FabrikStoreGateway {
    @GET("/api/{tenantId}/videos")
    Observable<List<VideoItem>> getVideos(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/videos/{videoId}")
    Observable<VideoItemDetail> getVideoDetail(@Path("tenantId") String tenantId, @Path("videoId") String videoId);
}
