package za.co.immedia.smartbillboards.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import za.co.immedia.smartbillboards.models.FormModel
import za.co.immedia.smartbillboards.models.PollResults
import za.co.immedia.smartbillboards.models.Resource
import za.co.immedia.smartbillboards.models.TelemetryModel
import za.co.immedia.smartbillboards.repo.SmartBillboardsApiRepo
import za.co.immedia.smartbillboards.util.ObserveCall

/**
 * Sends a billboard's poll votes, survey answers and telemetry to the backend at [baseUrl] for the
 * tenant [tenantId], and reads its poll results.
 *
 * @param observeCall told how telemetry posted with `notifyObserver` went; may be null
 */
class SmartBillboardViewModel(
    val context: Context,
    private val baseUrl: String,
    private val tenantId: String,
    private val observeCall: ObserveCall?
) : ViewModel() {

    private val apiRepo: SmartBillboardsApiRepo by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(SmartBillboardsApiRepo::class.java)
    }

    // The results are posted (postValue): Retrofit calls back on the main thread on a device,
    // on its own threads elsewhere.

    /**
     * Posts the answers of the poll or survey at [apiUrl].
     */
    fun postFormOptions(apiUrl: String, formModel: List<FormModel>): LiveData<Resource<ResponseBody>> {
        val data = MutableLiveData<Resource<ResponseBody>>(Resource.loading(null))

        apiRepo.postFormOptions(tenantId, apiUrl, formModel).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    data.postValue(Resource.success(response.body()))
                } else {
                    data.postValue(Resource.error(SEND_ERROR, null))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "Unable to post form to $apiUrl", t)
                data.postValue(Resource.error(SEND_ERROR, null))
            }
        })

        return data
    }

    /**
     * Reads the results of the poll at [apiUrl]; the data turns null if they can't be had.
     */
    fun getPollResults(apiUrl: String): LiveData<PollResults?> {
        val data = MutableLiveData<PollResults?>()

        apiRepo.getPollResults(tenantId, apiUrl).enqueue(object : Callback<PollResults> {

            override fun onResponse(call: Call<PollResults>, response: Response<PollResults>) {
                data.postValue(if (response.isSuccessful) response.body() else null)
            }

            override fun onFailure(call: Call<PollResults>, t: Throwable) {
                Log.w(TAG, "Unable to get poll results of $apiUrl", t)
                data.postValue(null)
            }
        })

        return data
    }

    /**
     * Posts [telemetryModel]; with [notifyObserver] the outcome goes to the [ObserveCall].
     */
    fun postTelemetry(telemetryModel: TelemetryModel, notifyObserver: Boolean) {
        apiRepo.postTelemetry(tenantId, telemetryModel).enqueue(object : Callback<ResponseBody> {

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    if (notifyObserver) observeCall?.onSuccessResponse(Resource.Status.SUCCESS)
                } else {
                    Log.w(TAG, "Telemetry not accepted: HTTP ${response.code()}")
                    if (notifyObserver) observeCall?.onErrorMessage()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "Unable to post telemetry", t)
                if (notifyObserver) observeCall?.onErrorMessage()
            }
        })
    }

    companion object {
        private const val TAG = "SmartBillboardViewModel"
        private const val SEND_ERROR = "Unable to send your answer. Please try again later"
    }
}
