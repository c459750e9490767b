package za.co.immedia.alchemy.remote.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.immedia.alchemy.remote.model.mix.AdvertModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse

interface MixContentApi {

    /** A page of a feed's items, filtered by the search [query]. */
    @GET("api/{tenantId}/mix/feeds/{feedId}")
    suspend fun getByFeedId(@Path("tenantId") tenantId: String,
                            @Path("feedId") feedId: String,
                            @Query("query") query: String?,
                            @Query("page") page: Int,
                            @Query("allowPremium") allowPremium: Boolean): Response<MixContentModelResult>

    /** A page of a category's items, filtered by the search [query] and an optional [tag]. */
    @GET("api/{tenantId}/mix/categories/{categoryId}")
    suspend fun getByCategoryId(@Path("tenantId") tenantId: String,
                                @Path("categoryId") categoryId: String,
                                @Query("query") query: String?,
                                @Query("tag") tag: String?,
                                @Query("page") page: Int,
                                @Query("allowPremium") allowPremium: Boolean): Response<MixContentModelResult>

    @GET("api/{tenantId}/mix/adverts")
    suspend fun getMixAdvert(@Path("tenantId") tenantId: String,
                             @Query("api-version") apiVersion: String): Response<List<AdvertModel>>

    /** The category tree (top-level categories with their children). */
    @GET("api/{tenantId}/mix/categories")
    suspend fun getCategories(@Path("tenantId") tenantId: String): Response<List<CategoriesDataModel>>

    /** One category with its children; without [categoryId] the top-level (root) category. */
    @GET("api/{tenantId}/mix/category")
    suspend fun getCategoryById(@Path("tenantId") tenantId: String,
                                @Query("categoryId") categoryId: String?): Response<CategoriesDataModel>

    @PUT("api/{tenantId}/mix/items/{itemId}/react")
    suspend fun react(@Path("tenantId") tenantId: String,
                      @Path("itemId") itemId: String,
                      @Body reaction: MixContentReaction): Response<MixReactionResponse>

    /** Removes the user's reaction; answers the reaction that was removed. */
    @DELETE("api/{tenantId}/mix/items/{itemId}/react")
    suspend fun deleteReaction(@Path("tenantId") tenantId: String,
                               @Path("itemId") itemId: String): Response<MixContentReaction>
}
