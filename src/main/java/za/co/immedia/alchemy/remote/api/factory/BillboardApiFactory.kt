/*
 * Holds one BillboardApi proxy, created with the authorised client when the object first
 * initialises.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.BillboardApi

object BillboardApiFactory : BaseApiFactory() {

    val instance: BillboardApi = createAuthorisedService(BillboardApi::class.java)

}
