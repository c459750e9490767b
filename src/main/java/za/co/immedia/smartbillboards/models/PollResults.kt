package za.co.immedia.smartbillboards.models

/**
 * The votes of a poll billboard so far.
 *
 * @param resultCount total number of votes
 * @param pollResults votes per option, in the order of the poll's options
 */
data class PollResults(
    val resultCount: Int,
    val pollResults: List<PollResult>?
) {

    /** @param results number of votes for the option */
    data class PollResult(
        val results: Int
    )
}
