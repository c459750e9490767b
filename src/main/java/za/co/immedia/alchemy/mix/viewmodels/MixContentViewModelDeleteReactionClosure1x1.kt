package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.MixContentReaction

internal class MixContentViewModelDeleteReactionClosure1x1(
    private val model: MixContentViewModel,
    private val response: Response<MixContentReaction>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._reactionData.postValue(response.body())
    }
}
