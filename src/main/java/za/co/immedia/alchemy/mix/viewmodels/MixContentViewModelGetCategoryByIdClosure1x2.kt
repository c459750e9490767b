package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import za.co.immedia.alchemy.utils.FileLog

internal class MixContentViewModelGetCategoryByIdClosure1x2(
    private val e: Exception,
    private val model: MixContentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FileLog.e("Unable to get mixed content category by id: {}", e.message, e)
        model._categoryData.postValue(null)
    }
}
