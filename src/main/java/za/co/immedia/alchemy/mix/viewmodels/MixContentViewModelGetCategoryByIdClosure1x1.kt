package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel

internal class MixContentViewModelGetCategoryByIdClosure1x1(
    private val model: MixContentViewModel,
    private val response: Response<CategoriesDataModel>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._categoryData.postValue(response.body())
    }
}
