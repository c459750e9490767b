/*
 * Sends telemetry reports to the tenant's backend in the background and only logs the outcome, so
 * the caller gets no result.
 */
package za.co.immedia.helperkit.telemetry.viemodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import za.co.immedia.helperkit.auth.APIClient
import za.co.immedia.helperkit.telemetry.models.TelemetryModel

class TelemetryViewModel(val context: Context, private val baseUrl: String, private val tenantId: String) : ViewModel() {

    /**
     * The client is built on the first post and has no access token, so telemetry requests carry
     * no Authorization header.
     */
    private val apiService by lazy { APIClient(baseUrl, null).apiService }

    fun postTelemetry(telemetryModel: TelemetryModel) {
        apiService.postTelemetry(tenantId, telemetryModel).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A reply outside 2xx is logged with its code, for example "HTTP 500", and is not
                // retried.
                if (!response.isSuccessful) {
                    Log.w(TAG, "Telemetry not accepted: HTTP ${response.code()}")
                }
            }

            // Called when no reply arrives at all, for example on a network error.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "Unable to post telemetry", t)
            }
        })
    }

    companion object {
        private const val TAG = "TelemetryViewModel"
    }
}
