package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import za.co.immedia.alchemy.utils.FileLog

internal class MixContentViewModelReactClosure1x2(
    private val e: Exception,
    private val model: MixContentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FileLog.e("Unable to react to mixed content item: {}", e.message, e)
        model._reactionResponseData.postValue(null)
    }
}
