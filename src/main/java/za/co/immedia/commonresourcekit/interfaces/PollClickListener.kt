/*
 * Callback contract that hands the text of a clicked poll option to a listener.
 */
package za.co.immedia.commonresourcekit.interfaces

interface PollClickListener {
    fun onPollOptionClick(text: CharSequence)
}
