/*
 * Callback pair for an asynchronous operation: success with no data, or failure with a Throwable.
 */
package za.co.immedia.alchemy.ui.contentmoderation.listeners

interface BaseFinishedInterface {
    fun onSuccess()
    fun onError(e: Throwable)
}
