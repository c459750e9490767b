/*
 * Starts subscription API calls on the singleton SubscriptionsApi and hands each returned call,
 * with its callback, to the inherited subscribe.
 */
package za.co.immedia.alchemy.remote.api.factory

import kotlin.jvm.JvmStatic

import za.co.immedia.alchemy.remote.dto.SubscriptionReceiptDto
import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.alchemy.remote.misc.NoResponseBodyApiCallback
import za.co.immedia.alchemy.remote.model.SubscriptionMetadata

object SubscriptionsApiCallFactory : ApiCallFactory() {

    @JvmStatic
    fun getSubscriptionsMetadata(tenantId: String,
                                 callback: ApiCallback<List<SubscriptionMetadata>>) {
        subscribe(SubscriptionsApiFactory.getInstance().api
                .getAvailableSubscriptions(tenantId), callback)
    }

    /**
     * Posts the receipt for the tenant; the callback type expects no response body.
     */
    @JvmStatic
    fun sendReceipt(tenantId: String, receipt: SubscriptionReceiptDto,
                    callback: NoResponseBodyApiCallback) {
        subscribe(SubscriptionsApiFactory.getInstance().api.sendReceipt(tenantId, receipt),
                callback)
    }
}
