/*
 * Wraps a playback-control layout whose root is a LinearLayout and gives typed references to its
 * position and duration texts, its time bar, and four image buttons for rewind, play, pause and
 * fast-forward. Inflation always produces a detached root first, then optionally attaches it, then
 * calls bind. Bind resolves the seven children in a fixed order and throws a NullPointerException
 * naming the first missing id; otherwise it returns an immutable holder.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import za.co.immedia.alchemy.R;

public final class ExoPlaybackControlVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final AppCompatImageButton exoFfwd;

  @NonNull
  public final AppCompatImageButton exoPause;

  @NonNull
  public final AppCompatImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final AppCompatImageButton exoRew;

  private ExoPlaybackControlVideoViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exoDuration, @NonNull AppCompatImageButton exoFfwd,
      @NonNull AppCompatImageButton exoPause, @NonNull AppCompatImageButton exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull AppCompatImageButton exoRew) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the control root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off, inflate returns the LinearLayout root itself, which bind casts;
    // attaching with the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.exo_playback_control_video_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlVideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported. If both exo_pause and exo_play are
    // absent, only exo_pause is named, because it is checked first and the break skips the rest.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      AppCompatImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      AppCompatImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      AppCompatImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The time bar must be a DefaultTimeBar; a view of another type under this id makes the
      // typed assignment throw ClassCastException rather than reaching the missing-view path.
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      AppCompatImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      // Runs only after all seven children were found, and it requires the root to be a
      // LinearLayout.
      return new ExoPlaybackControlVideoViewBinding((LinearLayout) rootView, exoDuration, exoFfwd,
          exoPause, exoPlay, exoPosition, exoProgress, exoRew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
