/*
 * Receives a category fetch's outcome: the list on success, the throwable on failure.
 */
package za.co.immedia.alchemy.ui.support.listeners

import za.co.immedia.alchemy.models.SupportCategories

interface RequestSupportCategoriesOnFinishedListener {
    fun onSuccess(categories: MutableList<SupportCategories>)
    fun onError(e: Throwable)
}
