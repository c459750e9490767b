/*
 * Contract for a presenter that loads one numbered page of news items.
 */
package za.co.immedia.alchemy.ui.news.interfaces;

public interface NewsPresenter {
    void fetchNewsItems(int pageNumber);
}
