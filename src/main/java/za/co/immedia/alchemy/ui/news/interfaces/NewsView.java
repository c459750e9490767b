package za.co.immedia.alchemy.ui.news.interfaces;

public interface NewsView {
}
