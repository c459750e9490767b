package za.co.immedia.alchemy.ui.services.categories.listeners;

public interface SDCategoriesAdapterListener {
}
