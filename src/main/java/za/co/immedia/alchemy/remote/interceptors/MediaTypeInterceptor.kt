/*
 * Adds an Accept: application/json header to every request passing through the OkHttp chain.
 */
package za.co.immedia.alchemy.remote.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the backend for JSON answers. */
class MediaTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept value already set.
        val request = chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        return chain.proceed(request)
    }
}
