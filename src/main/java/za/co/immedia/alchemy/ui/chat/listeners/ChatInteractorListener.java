package za.co.immedia.alchemy.ui.chat.listeners;

import android.net.Uri;

/**
 * Results of the chat interactor's media processing; a null uri/path means the media could not be processed.
 */
public interface ChatInteractorListener {
    void onGetImageUri(Uri uri);

    void onGetVideoUri(Uri uri);

    void onGetAudioUri(Uri uri);

    void onGetImage(Uri uri, String groupId);

    void onGetVideo(String uri, String groupId);

    void onGetAudio(String uri, String groupId);
}
