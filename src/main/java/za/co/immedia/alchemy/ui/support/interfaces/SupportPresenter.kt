/*
 * Declares the support screen's two presenter actions: sending a request and loading categories.
 */
package za.co.immedia.alchemy.ui.support.interfaces

import za.co.immedia.alchemy.models.SupportRequest

interface SupportPresenter {
    fun sendSupportRequest(requestBody: SupportRequest)
    fun getSupportCategories()
}
