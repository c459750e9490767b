/*
 * Declares read-only Retrofit calls for a tenant's content: the dial board, directory categories,
 * the businesses in one category, paged news and competitions, and live streams. Every method is a
 * GET whose only inputs are the tenant id, a path id, or page and limit.
 */
package za.co.immedia.alchemy.network.interfaces;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

import za.co.immedia.alchemy.models.competitions.CompetitionItemsResponse;
import za.co.immedia.alchemy.models.dialboard.DialBoardItem;
import za.co.immedia.alchemy.models.news.NewsItemsResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryBusinessResponse;
import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryCategoryResponse;
import za.co.immedia.alchemy.models.websocket.livestreamresponse.MultiStreamResponse;

public interface AlchemyStaticGateway {
    @GET("/api/{tenantId}/directory/dialboard")
    Observable<List<DialBoardItem>> getDialBoardItems(@Path("tenantId") String tenantId);

    @GET("/api/{tenantId}/directory") Observable<List<ServiceDirectoryCategoryResponse>> getBusinessDirCategories(@Path("tenantId")String tenantId);

    /**
     * categoryId fills the segment directly under /directory, the same level as the literal
     * dialboard path above. A categoryId of "dialboard" therefore yields the same URL as
     * getDialBoardItems.
     */
    @GET("/api/{tenantId}/directory/{categoryId}") Observable<List<ServiceDirectoryBusinessResponse>> getBusinesses(@Path("tenantId")String tenantId, @Path("categoryId")String categoryId);

    /**
     * page and limit are primitive ints and always go into the query. Competitions page the same
     * way.
     */
    @GET("/api/{tenantId}/news") Observable<NewsItemsResponse> getNews(@Path("tenantId") String tenantId,
                                                                       @Query("page") int page,
                                                                       @Query("limit") int limit);

    @GET("/api/{tenantId}/competitions") Observable<CompetitionItemsResponse> getCompetitionItems(@Path("tenantId") String tenantId,
                                                                                                  @Query("page") int page,
                                                                                                  @Query("limit") int limit);

    /**
     * Live streams come back as a list with no paging parameters.
     */
    @GET("/api/{tenantId}/live") Observable<List<MultiStreamResponse>> getLiveStream(@Path("tenantId") String tenantId);
}
