/*
 * Requests a new access token from the singleton token API and passes the call and callback to the
 * inherited subscribe.
 */
package za.co.immedia.alchemy.remote.api.factory

import kotlin.jvm.JvmStatic

import za.co.immedia.alchemy.remote.misc.ApiCallback
import za.co.immedia.helperkit.model.AccessTokenResponse

object TokenApiCallFactory : ApiCallFactory() {

    @JvmStatic
    fun refreshToken(grantType: String = "refresh_token",
                     expiredToken: String,
                     callback: ApiCallback<AccessTokenResponse>) {
        subscribe(TokenApiFactory.getInstance().api
                .refreshToken(grantType, expiredToken), callback)
    }
}
