/*
 * Entry point the competition screen calls to load a page of items.
 */
package za.co.immedia.alchemy.ui.competition.interfaces;

public interface CompetitionPresenter {
    void fetchCompetitionItems(int pageNumber);
}
