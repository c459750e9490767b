/*
 * Builds Retrofit service proxies. All of them share one Retrofit builder with a fixed base URL,
 * an RxJava2 call adapter and a Gson converter. The two OkHttp builders differ only in
 * interceptors: the authorised one adds response handling and token authorization after media-type
 * handling. Each create call builds a fresh client, sets it on the shared Retrofit builder and
 * builds from it at once.
 */
package za.co.immedia.alchemy.remote.api.factory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import za.co.immedia.alchemy.BuildConfig
import za.co.immedia.alchemy.remote.auth.TokenAuthorization
import za.co.immedia.alchemy.remote.interceptors.MediaTypeInterceptor
import za.co.immedia.alchemy.remote.interceptors.ResponseInterceptor
import za.co.immedia.alchemy.remote.misc.JSON

abstract class BaseApiFactory {
    companion object {
        private val adapterBuilder: Retrofit.Builder = Retrofit.Builder()
                .baseUrl(BuildConfig.FABRIK_APP_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonCustomConverterFactory.create(JSON().gson))
        /**
         * OkHttp calls these in the order added, so TokenAuthorization is the last to see each
         * request before it is sent.
         */
        private val authorizedOkBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(MediaTypeInterceptor())
                .addInterceptor(ResponseInterceptor())
                .addInterceptor(TokenAuthorization())
        private val nonAuthorizedOkBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(MediaTypeInterceptor())

        fun <S> createAuthorisedService(serviceClass: Class<S>): S {
            val httpClient = authorizedOkBuilder.build()
            // The client must be set just before build(), because both methods use the same
            // Retrofit builder.
            return adapterBuilder.client(httpClient).build().create(serviceClass)
        }

        fun <S> createNonAuthorisedService(serviceClass: Class<S>): S {
            val httpClient = nonAuthorizedOkBuilder.build()
            return adapterBuilder.client(httpClient).build().create(serviceClass)
        }
    }
}
