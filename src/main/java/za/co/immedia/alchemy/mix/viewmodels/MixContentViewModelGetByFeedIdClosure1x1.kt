package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.MixContentModelResult

internal class MixContentViewModelGetByFeedIdClosure1x1(
    private val model: MixContentViewModel,
    private val response: Response<MixContentModelResult>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._resultData.postValue(response.body())
    }
}
