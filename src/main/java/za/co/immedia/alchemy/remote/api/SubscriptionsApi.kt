package za.co.immedia.alchemy.remote.api

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata

interface SubscriptionsApi {

    @GET("api/{tenantId}/subscriptions")
    fun getAvailableSubscriptions(@Path("tenantId") tenantId: String): Single<List<SubscriptionMetadata>>

    @POST("api/{tenantId}/subscriptions/receipt")
    fun sendReceipt(@Path("tenantId") tenantId: String,
                    @Body receipt: SubscriptionReceiptDto): Completable
}
