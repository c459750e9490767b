/*
 * Callback pair through which the interactor reports a fetched competition page, or the failure,
 * back to the presenter.
 */
package za.co.immedia.alchemy.ui.competition.listeners;

import za.co.immedia.alchemy.models.competitions.CompetitionItemsResponse;

public interface GetCompetitionsOnFinishedListener {
    void onSuccess(CompetitionItemsResponse competitionResponse);

    void onError(Throwable t);
}
