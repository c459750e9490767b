package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.MixReactionResponse

internal class MixContentViewModelReactClosure1x1(
    private val model: MixContentViewModel,
    private val response: Response<MixReactionResponse>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._reactionResponseData.postValue(response.body())
    }
}
