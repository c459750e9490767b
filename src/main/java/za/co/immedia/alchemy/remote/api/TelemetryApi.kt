package za.co.immedia.alchemy.remote.api

import com.google.gson.JsonElement

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TelemetryApi {

    /** Posts one telemetry event, given as its JSON (as kept in the telemetry queue). */
    @POST("api/{tenantId}/telemetry")
    suspend fun postTelemetry(@Path("tenantId") tenantId: String,
                              @Query("api-version") apiVersion: String,
                              @Body telemetry: JsonElement): Response<Unit>
}
