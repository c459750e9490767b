/*
 * Declares tenant-scoped Retrofit calls that list the subscriptions on sale, read the signed-in
 * user and post a store purchase receipt.
 */
package za.co.immedia.alchemy.remote.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto
import za.co.immedia.alchemy.models.user.UserResponse
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata

/**
 * Each call returns a cold Rx source, so no request is sent until it is subscribed.
 */
interface SubscriptionsApi {

    @GET("api/{tenantId}/subscriptions")
    fun getAvailableSubscriptions(@Path("tenantId") tenantId: String): Single<List<SubscriptionMetadata>>

    /** The signed-in user, whose `isSubscribed` and `subscriptions` the backend keeps. */
    @GET("api/{tenantId}/users/me")
    fun getCurrentUser(@Path("tenantId") tenantId: String): Single<UserResponse>

    /**
     * Completable: the caller only learns whether the post succeeded or failed, not any body.
     */
    @POST("api/{tenantId}/subscriptions/receipt")
    fun sendReceipt(@Path("tenantId") tenantId: String,
                    @Body receipt: SubscriptionReceiptDto): Completable
}
