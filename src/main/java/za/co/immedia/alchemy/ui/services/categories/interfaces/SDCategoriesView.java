package za.co.immedia.alchemy.ui.services.categories.interfaces;

public interface SDCategoriesView {
}
