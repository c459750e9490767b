/*
 * Fetches mix content, adverts, categories and reactions from a remote API and publishes each
 * result through LiveData for the UI to observe. Each public method launches one coroutine on an
 * IO scope owned by completableJob and awaits one MixContentApiFactory.instance call. It then
 * switches to the main thread to publish into the matching MutableLiveData; on any exception it
 * logs through FileLog and publishes null instead. getByCategoryId and getByFeedId share
 * resultData, so whichever request finishes last decides what observers see. onCleared cancels the
 * job, stopping every request still in flight.
 */
package za.co.immedia.alchemy.mix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import za.co.immedia.alchemy.remote.api.factory.MixContentApiFactory
import za.co.immedia.alchemy.remote.model.mix.AdvertModel
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse
import za.co.immedia.alchemy.utils.FileLog
import za.co.immedia.alchemy.utils.TenantConfig

class MixContentViewModel : ViewModel() {
    /**
     * Parent of every coroutine launched here, so cancelling it in onCleared cancels them all at
     * once.
     */
    private val completableJob: CompletableJob = Job()
    /**
     * As a member, this property is used inside the class instead of the androidx viewModelScope
     * extension of the same name, so work runs on Dispatchers.IO under completableJob.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.IO + completableJob)
    /**
     * Each internal mutable holder backs a read-only LiveData; code in the same module can still
     * write to it. A value of null means a failed request or a missing body.
     */
    internal val _resultData = MutableLiveData<MixContentModelResult>()
    val resultData: LiveData<MixContentModelResult> = _resultData

    internal val _mixAdvertResult = MutableLiveData<List<AdvertModel>>()
    val mixAdvert: LiveData<List<AdvertModel>> = _mixAdvertResult

    internal val _categoryData = MutableLiveData<CategoriesDataModel>()
    val categoryData: LiveData<CategoriesDataModel> = _categoryData

    internal val _categoriesData = MutableLiveData<List<CategoriesDataModel>>()
    val categoriesData: LiveData<List<CategoriesDataModel>> = _categoriesData

    internal val _reactionResponseData = MutableLiveData<MixReactionResponse>()
    val reactionResponseData: LiveData<MixReactionResponse> = _reactionResponseData

    internal val _reactionData = MutableLiveData<MixContentReaction>()
    val reactionData: LiveData<MixContentReaction> = _reactionData

    /**
     * Tenant id and premium flag are read once, when the ViewModel is built, so later config
     * changes are not seen by it.
     */
    private val tenantId = TenantConfig.getId()
    private val allowPremium = TenantConfig.hasPremiumForMixContent()
    /**
     * Sent only with the advert request.
     */
    private val apiVersion = "1.18.0"

    /**
     * The nullable tag and the page number go to the API unchanged; the result replaces whatever
     * getByFeedId last published to resultData.
     */
    fun getByCategoryId(categoryId: String, tag: String?, query: String, page: Int) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.getByCategoryId(
                    tenantId,
                    categoryId,
                    query,
                    tag,
                    page,
                    allowPremium = allowPremium,
                )
                withContext(Dispatchers.Main) {
                    // The body is posted as is, null included; the response status is not checked
                    // here.
                    _resultData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content by category id: {}", e.message, e)
                    _resultData.postValue(null)
                }
            }
        }
    }

    fun getByFeedId(feedId: String, page: Int, query: String) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.getByFeedId(
                    tenantId,
                    feedId,
                    query,
                    page,
                    allowPremium = allowPremium,
                )
                withContext(Dispatchers.Main) {
                    _resultData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content by feed id: {}", e.message, e)
                    _resultData.postValue(null)
                }
            }
        }
    }

    /**
     * Unlike the other methods, this one assigns value directly, which LiveData permits only on
     * the main thread, so the Dispatchers.Main switch is required; a null body publishes null.
     */
    fun getAdvert() {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.getMixAdvert(tenantId, apiVersion)
                withContext(Dispatchers.Main) {
                    if (response.body() != null) {
                        _mixAdvertResult.value = response.body()
                    } else {
                        _mixAdvertResult.value = null
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get advert", e.message, e)
                    _mixAdvertResult.value = null
                }
            }
        }
    }

    fun getCategories() {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.getCategories(tenantId)
                withContext(Dispatchers.Main) {
                    _categoriesData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content categories: {}", e.message, e)
                    _categoriesData.postValue(null)
                }
            }
        }
    }

    /**
     * categoryId defaults to null and is forwarded to the API unchanged.
     */
    fun getCategoryById(categoryId: String? = null) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.getCategoryById(tenantId, categoryId)
                withContext(Dispatchers.Main) {
                    _categoryData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to get mixed content category by id: {}", e.message, e)
                    _categoryData.postValue(null)
                }
            }
        }
    }

    /**
     * The server reply goes to reactionResponseData, while deleteReaction publishes to the
     * separate reactionData holder.
     */
    fun react(itemId: String, reaction: MixContentReaction) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.react(tenantId, itemId, reaction)
                withContext(Dispatchers.Main) {
                    _reactionResponseData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to react to mixed content item: {}", e.message, e)
                    _reactionResponseData.postValue(null)
                }
            }
        }
    }

    fun deleteReaction(itemId: String) {
        viewModelScope.launch {
            try {
                val response = MixContentApiFactory.instance.deleteReaction(tenantId, itemId)
                withContext(Dispatchers.Main) {
                    _reactionData.postValue(response.body())
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    FileLog.e("Unable to delete mixed content item reaction: {}", e.message, e)
                    _reactionData.postValue(null)
                }
            }
        }
    }

    /**
     * After this cancel, running requests stop before publishing, and any later launch on this
     * scope is cancelled at once.
     */
    override fun onCleared() {
        super.onCleared()
        completableJob.cancel()
    }
}
