/*
 * Callback for a tap on a category, giving its id and name.
 */
package za.co.immedia.alchemy.ui.services.categories.listeners;

public interface SDCategoriesAdapterListener {

    void onClickCategory(String categoryId, String categoryName);
}
