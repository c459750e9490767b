package za.co.immedia.alchemy.remote.dto

/** A store purchase of a subscription, sent to the backend to validate and activate it. */
data class SubscriptionReceiptDto(
    val productId: String,
    val purchaseToken: String,
    val orderId: String? = null,
    val packageName: String? = null,
    val platform: String = "Android"
)
