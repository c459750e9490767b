/*
 * Receives the outcome of a category fetch: a list, which may be null or empty, or an error
 * message.
 */
package za.co.immedia.alchemy.ui.services.categories.listeners;

import java.util.List;

import za.co.immedia.alchemy.models.servicedirectory.ServiceDirectoryCategoryResponse;

public interface SDCategoriesInteractorListener {
    void onFetchServiceDirectoryCategories(List<ServiceDirectoryCategoryResponse> categories);

    void onError(String message);
}
