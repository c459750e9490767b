/*
 * Fetches the billboard list from the remote API on a background coroutine and exposes the result
 * through billboardData. A failed call is logged and null is published instead, so observers must
 * handle a null list. getFeaturedCampaigns starts the fetch and keeps its job, which onCleared
 * cancels when the ViewModel is discarded.
 */
package za.co.immedia.alchemy.ui.splash.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import za.co.immedia.alchemy.App
import za.co.immedia.alchemy.remote.api.factory.BillboardApiFactory
import za.co.immedia.alchemy.utils.Device
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig
import za.co.immedia.helperkit.model.SmartBillboardModel

class SplashViewModel : ViewModel() {

    private val _billboardData = MutableLiveData<List<SmartBillboardModel>>()
    val billboardData: LiveData<List<SmartBillboardModel>> = _billboardData

    private var loadJob: Job? = null

    fun getFeaturedCampaigns() {

        // Each call overwrites loadJob, so onCleared can only cancel the most recently started
        // fetch.
        loadJob = CoroutineScope(Dispatchers.IO).launch {

            try {

                val smartAdAPI = BillboardApiFactory.instance
                val response: Response<List<SmartBillboardModel>> = smartAdAPI.getBillboards("1.18.0", TenantConfig.getId(), Device.getId(App.getAppContext()))

                // Retrofit's body() is null for a non-2xx response, so observers get null then as
                // well as on an exception.
                withContext(Dispatchers.Main) { _billboardData.postValue(response.body()) }

            } catch (e: Exception) {

                FileLog.e("Unable to get billboards: {}", e.message, e)

                //Return null
                withContext(Dispatchers.Main) { _billboardData.postValue(null) }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
    }

}
