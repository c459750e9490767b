package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.AdvertModel

internal class MixContentViewModelGetAdvertClosure1x1(
    private val response: Response<List<AdvertModel>>,
    private val model: MixContentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (response.body() != null) {
            model._mixAdvertResult.value = response.body()
        } else {
            model._mixAdvertResult.value = null
        }
    }
}
