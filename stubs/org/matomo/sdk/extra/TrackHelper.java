// Stand-in for the Matomo Android SDK's TrackHelper, which no registry serves here: builds screen and
// event hits and hands them to the Tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.TrackMe;
import org.matomo.sdk.Tracker;

/**
 * Builds hits by writing Matomo parameter keys into one TrackMe, which every builder made from the
 * same helper changes in place and hands as is to Tracker.track.
 */
public class TrackHelper {
    private final TrackMe base;

    private TrackHelper(TrackMe base) {
        this.base = base;
    }

    public static TrackHelper track() {
        return new TrackHelper(new TrackMe());
    }

    public static TrackHelper track(TrackMe base) {
        return new TrackHelper(base);
    }

    public Screen screen(String path) {
        return new Screen(base.set("url", path));
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(base.set("e_c", category).set("e_a", action));
    }

    public static class Screen {
        private final TrackMe trackMe;

        Screen(TrackMe trackMe) {
            this.trackMe = trackMe;
        }

        public Screen title(String title) {
            trackMe.set("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }

    public static class EventBuilder {
        private final TrackMe trackMe;

        EventBuilder(TrackMe trackMe) {
            this.trackMe = trackMe;
        }

        public EventBuilder name(String name) {
            trackMe.set("e_n", name);
            return this;
        }

        public EventBuilder path(String path) {
            trackMe.set("url", path);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(trackMe);
        }
    }
}
