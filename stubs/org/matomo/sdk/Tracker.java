// Stand-in for the Matomo Android SDK's Tracker, which no registry serves here. The analytics server
// can't be had, so the hits are kept in memory, in the order they were tracked.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.List;

public class Tracker {
    private final String apiUrl;
    private final int siteId;
    private final List<TrackMe> hits = new ArrayList<>();

    public Tracker(String apiUrl, int siteId) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public synchronized void track(TrackMe trackMe) {
        hits.add(trackMe);
    }

    public synchronized List<TrackMe> getHits() {
        return new ArrayList<>(hits);
    }
}
