package za.co.immedia.alchemy.remote.model.mix

/** A page of mix items (same paging shape as the other list endpoints of the backend). */
data class MixContentModelResult(
    val result: List<MixContentModel>? = null,
    val nextPage: Int? = null,
    val previousPage: Int? = null,
    val totalCount: Int = 0
)
