/*
 * Fetches a tenant's billboards as a suspend Retrofit call that returns the raw Response, so
 * callers check the status and body themselves. getBillboards only reorders its arguments and
 * delegates, and a null deviceId leaves that query parameter out.
 */
package za.co.immedia.alchemy.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import za.co.immedia.helperkit.model.SmartBillboardModel

interface BillboardApi {

    @GET("api/{tenantId}/smartbillboards")
    suspend fun getTenantBillboards(@Path("tenantId") tenantId: String,
                                    @Query("api-version") apiVersion: String,
                                    @Query("deviceID") deviceId: String?): Response<List<SmartBillboardModel>>

    /** The splash's call form; Retrofit takes a @Path only before the @Query parameters. */
    suspend fun getBillboards(apiVersion: String, tenantId: String, deviceId: String?): Response<List<SmartBillboardModel>> =
        getTenantBillboards(tenantId, apiVersion, deviceId)
}
