/*
 * Declares Retrofit endpoints for a tenant-scoped API: one apiUrl serves fetching form options,
 * posting answers and reading poll results, while telemetry goes to its own path. Calls come back
 * unexecuted, so the caller picks execute or enqueue.
 */
package za.co.immedia.smartbillboards.repo

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import za.co.immedia.helperkit.model.FormOptions
import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.TelemetryModel

interface SmartBillboardsApiRepo {

    /**
     * A leading slash drops any base-URL path; apiUrl is percent-encoded, so a slash inside it
     * becomes %2F.
     */
    @GET("/api/{tenantId}/{apiUrl}")
    fun getFormOptions(
        @Path("tenantId") tenantId: String,
        @Path("apiUrl") apiUrl: String
    ): Call<List<FormOptions>>

    @POST("/api/{tenantId}/{apiUrl}")
    fun postFormOptions(
        @Path("tenantId") tenantId: String,
        @Path("apiUrl") apiUrl: String, @Body formModel: List<FormModel>
    ): Call<ResponseBody>

    @GET("/api/{tenantId}/{apiUrl}/pollresult")
    fun getPollResults(
        @Path("tenantId") tenantId: String,
        @Path("apiUrl") apiUrl: String
    ): Call<PollResults>

    /**
     * Every telemetry post sends this fixed api-version.
     */
    @POST("/api/{tenantId}/telemetry?api-version=1.17.0")
    fun postTelemetry(
        @Path("tenantId") tenantId: String, @Body telemetryModel: TelemetryModel
    ): Call<ResponseBody>
}
