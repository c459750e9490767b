// Stand-in for the YouTube Android Player API's YouTubePlayerView, which no registry serves here: the YouTube player is not a Maven artifact: an empty frame.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
