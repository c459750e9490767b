/*
 * Fetches service directory categories with no listener argument, alongside an onDetach hook.
 */
package za.co.immedia.alchemy.interactors.interfaces;

public interface SDCategoriesInteractor {
    void onDetach();
    void fetchServiceDirectoryCategories();
}
