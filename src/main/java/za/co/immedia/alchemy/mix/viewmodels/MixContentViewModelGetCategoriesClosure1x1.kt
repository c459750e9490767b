package za.co.immedia.alchemy.mix.viewmodels

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response
import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel

internal class MixContentViewModelGetCategoriesClosure1x1(
    private val model: MixContentViewModel,
    private val response: Response<List<CategoriesDataModel>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._categoriesData.postValue(response.body())
    }
}
