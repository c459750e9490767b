package za.co.immedia.alchemy.remote.interceptors

import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

import okhttp3.Interceptor
import okhttp3.Response

import za.co.immedia.alchemy.remote.misc.ApiException

/**
 * Fails authorized calls the backend refused (HTTP 401: token missing or expired, HTTP 403: session no
 * longer allowed) with an [ApiException]; ApiCallFactory reports them as UnauthorizedException /
 * ForbiddenException like the Retrofit 1 gateways do.
 */
class ResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == HTTP_UNAUTHORIZED || response.code == HTTP_FORBIDDEN) {
            response.close()
            throw ApiException(response.code, response.message)
        }
        return response
    }
}
