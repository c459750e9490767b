package za.co.immedia.alchemy.remote.auth

import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response

import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.utils.settings.SettingsHelper

/** Sends the signed-in user's access token as `Authorization: Bearer <token>`. */
class TokenAuthorization : Interceptor {

    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        // Read on every call, from the running app: the token changes when it is refreshed or the user signs in / out
        val accessToken = SettingsHelper(App.getAppContext(), gson).accessToken
        if (accessToken.isNullOrEmpty()) {
            return chain.proceed(chain.request())
        }
        val request = chain.request().newBuilder()
                .header("Authorization", "Bearer $accessToken")
                .build()
        return chain.proceed(request)
    }
}
