package za.co.immedia.alchemy.interactors;

import za.co.immedia.alchemy.interactors.interfaces.VideoPlaybackInteractor;

/**
 * Interactor of the full-screen player: the player streams from the URL it is started with, so there is
 * nothing to fetch.
 */
public class VideoPlaybackInteractorImpl implements VideoPlaybackInteractor {
}
