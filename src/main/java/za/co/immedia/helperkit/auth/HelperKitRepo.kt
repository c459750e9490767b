/*
 * Declares the backend calls made through the Retrofit client: an OAuth refresh-token grant sent
 * as a form, and a telemetry report posted as a body under the tenant's path.
 */
package za.co.immedia.helperkit.auth

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import za.co.immedia.helperkit.model.AccessTokenResponse
import za.co.immedia.helperkit.telemetry.models.TelemetryModel

interface HelperKitRepo {

    @FormUrlEncoded
    @POST("token")
    fun postRefreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String?
    ): Call<AccessTokenResponse>

    /**
     * The API version is fixed in the path, so every telemetry post sends api-version=1.17.0.
     */
    @POST("api/{tenantId}/telemetry?api-version=1.17.0")
    fun postTelemetry(
        @Path("tenantId") tenantId: String,
        @Body telemetryModel: TelemetryModel
    ): Call<ResponseBody>
}
