package za.co.immedia.helperkit.auth

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for the backend at [baseUrl] (which ends in '/'); requests carry
 * [accessToken] as a bearer token when there is one.
 */
class APIClient(baseUrl: String, accessToken: String?) {

    val apiService: HelperKitRepo

    init {
        val httpClient = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                if (accessToken.isNullOrEmpty()) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder()
                        .header("Authorization", "Bearer $accessToken")
                        .build())
                }
            }
            .build()

        apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HelperKitRepo::class.java)
    }
}
