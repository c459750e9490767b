package za.co.immedia.alchemy.remote.model

/** A subscription the tenant sells; [productId] is the store product (SKU) to buy it with. */
data class SubscriptionMetadata(
    val id: String? = null,
    val productId: String? = null,
    val name: String? = null,
    val description: String? = null
)
