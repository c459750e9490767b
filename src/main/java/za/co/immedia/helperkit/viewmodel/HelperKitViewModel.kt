/*
 * Fetches a new access token with the stored refresh token and writes the result back into the
 * persisted application user. The user is loaded once when the ViewModel is built, and each
 * request builds a fresh API client from that user's current access token. tokenRefresh returns
 * its LiveData at once, before the request completes. The asynchronous callback later fills it,
 * reports to the TokenRefreshListener and, only on success, calls saveTokenData.
 */
package za.co.immedia.helperkit.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import za.co.immedia.helperkit.auth.APIClient
import za.co.immedia.helperkit.auth.HelperKitRepo
import za.co.immedia.helperkit.helper.AppHelper
import za.co.immedia.helperkit.interfaces.TokenRefreshListener
import za.co.immedia.helperkit.model.AccessTokenResponse
import za.co.immedia.helperkit.model.ApplicationUser

class HelperKitViewModel(val context: Context, private val baseUrl: String, internal val tokenRefreshListener: TokenRefreshListener) : ViewModel(){

    /**
     * Read once at construction; saveTokenData changes this same object and then persists it, so
     * later clients pick up the new access token.
     */
    var appUser: ApplicationUser? = AppHelper.getInstance().getApplicationUser(context)

    /**
     * Builds a new client on every call, so the token it carries is whatever appUser holds at that
     * moment. A null result means no request is sent.
     */
    private fun getApiClient(): HelperKitRepo? {

        val apiClient = APIClient(baseUrl,
                appUser?.accessToken)

        return apiClient.apiService
    }

    /**
     * The returned LiveData stays empty until the enqueued call answers. If getApiClient returns
     * null, it stays empty and the listener is never called.
     */
    fun tokenRefresh(): MutableLiveData<AccessTokenResponse> {
        val data = MutableLiveData<AccessTokenResponse>()

        getApiClient()?.postRefreshToken("refresh_token", appUser?.refreshToken)?.enqueue(object: Callback<AccessTokenResponse> {

            override fun onResponse(call: Call<AccessTokenResponse>, response: Response<AccessTokenResponse>) {
                // A successful response with a null body sets nothing and calls no listener. Only
                // non-2xx responses and transport failures reach onTokenError.
                if( response.isSuccessful) {
                    val response = response.body()
                    response?.let {
                        data.value = response
                        data.postValue(response)
                        tokenRefreshListener.onTokenRefresh(response)
                        saveTokenData(it)
                    }
                } else {
                    tokenRefreshListener.onTokenError()
                }
            }

            override fun onFailure(call: Call<AccessTokenResponse>, t: Throwable) {
                tokenRefreshListener.onTokenError()
            }

        })

        return data
    }

    /**
     * Requires appUser to be non-null, because each !! throws otherwise. The expiry is derived
     * from expiresIn inside setAccessTokenExpiryTimeStamp, and the updated user is then stored
     * back through AppHelper.
     */
    internal fun saveTokenData(accessTokenData: AccessTokenResponse) {
        appUser!!.accessToken = accessTokenData.accessToken
        appUser!!.refreshToken = accessTokenData.refreshToken
        appUser!!.setAccessTokenExpiryTimeStamp(accessTokenData.expiresIn)
        AppHelper.getInstance().setApplicationUser(appUser, context)
    }
}
