/*
 * Contract for the video screen's presenter: load the list of videos and fetch one video's detail
 * by id.
 */
package za.co.immedia.alchemy.ui.video.interfaces;

import android.content.Context;

public interface VideosPresenter {
    void fetchVideoItems(Context context);

    void getVideoDetail(String videoId);
}
