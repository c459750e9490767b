package za.co.immedia.alchemy.remote.api

import io.reactivex.Single

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import za.co.immedia.helperkit.model.AccessTokenResponse

interface TokenApiV2 {

    /** OAuth refresh-token grant on the same token endpoint as the Retrofit 1 TokenApi. */
    @FormUrlEncoded
    @POST("token")
    fun refreshToken(@Field("grant_type") grantType: String,
                     @Field("refresh_token") refreshToken: String): Single<AccessTokenResponse>
}
