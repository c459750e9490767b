/*
 * Callback contract reporting either a call's failure or its resulting status.
 */
package za.co.immedia.smartbillboards.util

import za.co.immedia.smartbillboards.models.Resource

interface ObserveCall {

    fun onErrorMessage()
    fun onSuccessResponse(status: Resource.Status)

}
