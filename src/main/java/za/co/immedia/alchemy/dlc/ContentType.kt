package za.co.immedia.alchemy.dlc

/** What a download ([za.co.immedia.alchemy.dlc.database.entities.OfflineContent.type]) was kept from. */
enum class ContentType {
    /** An item of a mix tab's feed. */
    MIX_CONTENT
}
