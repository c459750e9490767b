package za.co.immedia.alchemy.remote.model.mix

/** A mix category; categories nest through [children]. */
data class CategoriesDataModel(
    val feedId: String? = null,
    val id: String = "",
    val parentId: String? = null,
    val tags: List<String>? = null,
    val title: String = "",
    val children: List<CategoriesDataModel>? = null
)
