/*
 * Inflates or binds the playback_bar_view layout and exposes a circular progress indicator, a
 * playback button, a text switcher and a stream title text. It also exposes the ConstraintLayout
 * root twice, as rootView and as playbackContainer. bind looks up the indicator, the button, the
 * switcher and the title in that order. It throws a NullPointerException with the resource name of
 * the first absent view. Both inflate overloads return through bind.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import za.co.immedia.alchemy.R;

public final class PlaybackBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ConstraintLayout playbackContainer;

  @NonNull
  public final TextSwitcher playbackTextSwitcher;

  @NonNull
  public final TextView streamTitleTextView;

  private PlaybackBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull ImageView playbackButton,
      @NonNull ConstraintLayout playbackContainer, @NonNull TextSwitcher playbackTextSwitcher,
      @NonNull TextView streamTitleTextView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.playbackButton = playbackButton;
    this.playbackContainer = playbackContainer;
    this.playbackTextSwitcher = playbackTextSwitcher;
    this.streamTitleTextView = streamTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached. The addView below
    // attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackBarViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This id is read from another package's R class rather than this package's. The lookup
      // finds the indicator only if that id matches the one used in the inflated layout.
      id = com.magic828.magic828.R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.playback_button;
      ImageView playbackButton = rootView.findViewById(id);
      if (playbackButton == null) {
        break missingId;
      }

      // The root doubles as the container. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the indicator and button were already found.
      ConstraintLayout playbackContainer = (ConstraintLayout) rootView;

      id = R.id.playback_text_switcher;
      TextSwitcher playbackTextSwitcher = rootView.findViewById(id);
      if (playbackTextSwitcher == null) {
        break missingId;
      }

      // Last lookup. If everything else exists but the title does not, the error names
      // stream_title_text_view.
      id = R.id.stream_title_text_view;
      TextView streamTitleTextView = rootView.findViewById(id);
      if (streamTitleTextView == null) {
        break missingId;
      }

      return new PlaybackBarViewBinding((ConstraintLayout) rootView, loadingIndicator,
          playbackButton, playbackContainer, playbackTextSwitcher, streamTitleTextView);
    }
    // getResourceName resolves whichever id caused the break, including the indicator id from the
    // other R class, into its package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
