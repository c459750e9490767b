/*
 * Exposes two MixContentApi proxies: one with token authorization and response handling, one with
 * only the media-type interceptor.
 */
package za.co.immedia.alchemy.remote.api.factory

import za.co.immedia.alchemy.remote.api.MixContentApi

object MixContentApiFactory : BaseApiFactory() {

    val instance: MixContentApi = createAuthorisedService(MixContentApi::class.java)
    val nonAuthorisedinstance: MixContentApi = createNonAuthorisedService(MixContentApi::class.java)

}
