/*
 * Callbacks for picking a category by name and id and for receiving category lists.
 */
package za.co.immedia.alchemy.mix.listeners

import za.co.immedia.alchemy.remote.model.mix.CategoriesDataModel

interface MixCategoryActionListener{

    fun onCategorySelected(name: String, id: String)

    fun onCategoriesRetrieved(categories: List<CategoriesDataModel>)
}
