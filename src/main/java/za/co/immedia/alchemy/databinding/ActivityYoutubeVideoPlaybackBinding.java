/*
 * Holds the views of a YouTube playback screen: a FrameLayout root, a WebView and a
 * YouTubePlayerView. inflate loads R.layout.activity_youtube_video_playback and calls bind. bind
 * takes the surface container straight from the root and looks up only the two player views by id.
 * The same FrameLayout is therefore stored twice, once as the private root and once as the public
 * container field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.youtube.player.YouTubePlayerView;

import za.co.immedia.alchemy.R;

public final class ActivityYoutubeVideoPlaybackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentVideoPlaybackSurfaceContainer;

  @NonNull
  public final WebView webViewYoutube;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityYoutubeVideoPlaybackBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentVideoPlaybackSurfaceContainer, @NonNull WebView webViewYoutube,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.fragmentVideoPlaybackSurfaceContainer = fragmentVideoPlaybackSurfaceContainer;
    this.webViewYoutube = webViewYoutube;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeVideoPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater only uses the parent to build layout
    // params for the root. When attachToParent is true, a null parent leads to addView on null.
    View root = inflater.inflate(R.layout.activity_youtube_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeVideoPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup happens for the container: it is the root itself, cast to FrameLayout. So
      // fragmentVideoPlaybackSurfaceContainer and getRoot return the same object, and a root of
      // another type throws ClassCastException before any lookup.
      FrameLayout fragmentVideoPlaybackSurfaceContainer = (FrameLayout) rootView;

      // The WebView is checked first, so when both player views are absent, the exception names
      // webView_youtube.
      id = R.id.webView_youtube;
      WebView webViewYoutube = rootView.findViewById(id);
      if (webViewYoutube == null) {
        break missingId;
      }

      id = R.id.youtubePlayerView;
      YouTubePlayerView youtubePlayerView = rootView.findViewById(id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Passing rootView and the container means both fields refer to one view; changes made
      // through either are visible through the other.
      return new ActivityYoutubeVideoPlaybackBinding((FrameLayout) rootView,
          fragmentVideoPlaybackSurfaceContainer, webViewYoutube, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
