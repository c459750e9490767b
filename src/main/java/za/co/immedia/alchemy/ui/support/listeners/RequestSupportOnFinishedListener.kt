/*
 * Receives the outcome of posting a support request: success or an error.
 */
package za.co.immedia.alchemy.ui.support.listeners

import za.co.immedia.alchemy.models.SupportRequest

interface RequestSupportOnFinishedListener {
    fun onSuccess(supportRequest: SupportRequest?)
    fun onError(e: Throwable)
}
