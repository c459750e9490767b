/*
 * Holds one TelemetryApi proxy, created with the authorised client when the object first
 * initialises.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.TelemetryApi

object TelemetryApiFactory : BaseApiFactory() {

    val instance: TelemetryApi = createAuthorisedService(TelemetryApi::class.java)

}
