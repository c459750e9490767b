/*
 * Holds typed references to the views of the include_attachment_layout_audio layout: play and stop
 * images, a CircularProgressBar, an equalizer image, a separator, a duration text and a
 * Chronometer for elapsed time. inflate inflates the layout and passes the root to bind. bind
 * takes the ConstraintLayout root itself as the parent-layout field and then looks up the other
 * nine ids in order, throwing on the first one it cannot find. An instance therefore exists only
 * when every field has a view.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.chat.attachmentpopup.CircularProgressBar;

public final class IncludeAttachmentLayoutAudioBinding implements ViewBinding {
  /**
   * The same object as audioAttachmentParentLayout, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself, not looked up by id, so it is always the outermost view of the
   * layout.
   */
  @NonNull
  public final ConstraintLayout audioAttachmentParentLayout;

  @NonNull
  public final ImageView audioControlPlay;

  /**
   * Must be an instance of the CircularProgressBar class from the app's attachment popup package;
   * a different view class under this id fails the cast in bind.
   */
  @NonNull
  public final CircularProgressBar audioControlProgress;

  @NonNull
  public final ImageView audioControlStop;

  @NonNull
  public final ConstraintLayout audioControlsLayout;

  @NonNull
  public final RelativeLayout audioControlsParentLayout;

  @NonNull
  public final AppCompatImageView icEqualizerImageView;

  @NonNull
  public final TextView separator;

  @NonNull
  public final TextView timeDurationTextView;

  /**
   * Declared as a Chronometer, so the view under this id must be a Chronometer even though the
   * field's name says text view.
   */
  @NonNull
  public final Chronometer timeElapsedTextView;

  private IncludeAttachmentLayoutAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioAttachmentParentLayout, @NonNull ImageView audioControlPlay,
      @NonNull CircularProgressBar audioControlProgress, @NonNull ImageView audioControlStop,
      @NonNull ConstraintLayout audioControlsLayout,
      @NonNull RelativeLayout audioControlsParentLayout,
      @NonNull AppCompatImageView icEqualizerImageView, @NonNull TextView separator,
      @NonNull TextView timeDurationTextView, @NonNull Chronometer timeElapsedTextView) {
    this.rootView = rootView;
    this.audioAttachmentParentLayout = audioAttachmentParentLayout;
    this.audioControlPlay = audioControlPlay;
    this.audioControlProgress = audioControlProgress;
    this.audioControlStop = audioControlStop;
    this.audioControlsLayout = audioControlsLayout;
    this.audioControlsParentLayout = audioControlsParentLayout;
    this.icEqualizerImageView = icEqualizerImageView;
    this.separator = separator;
    this.timeDurationTextView = timeDurationTextView;
    this.timeElapsedTextView = timeElapsedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the audio layout's own root, which bind then
    // casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.include_attachment_layout_audio, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAttachmentLayoutAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately rather than reaching the missing-view error.
      ConstraintLayout audioAttachmentParentLayout = (ConstraintLayout) rootView;

      // The id value for this lookup comes from com.magic828.magic828.R, not the R imported above.
      // The same holds for audio_control_progress, audio_control_stop, time_duration_text_view and
      // time_elapsed_text_view, so those views must carry that class's id values to be found.
      id = com.magic828.magic828.R.id.audio_control_play;
      ImageView audioControlPlay = rootView.findViewById(id);
      if (audioControlPlay == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.audio_control_progress;
      CircularProgressBar audioControlProgress = rootView.findViewById(id);
      if (audioControlProgress == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.audio_control_stop;
      ImageView audioControlStop = rootView.findViewById(id);
      if (audioControlStop == null) {
        break missingId;
      }

      // This lookup and the next three use the imported R class again.
      id = R.id.audio_controls_layout;
      ConstraintLayout audioControlsLayout = rootView.findViewById(id);
      if (audioControlsLayout == null) {
        break missingId;
      }

      id = R.id.audio_controls_parent_layout;
      RelativeLayout audioControlsParentLayout = rootView.findViewById(id);
      if (audioControlsParentLayout == null) {
        break missingId;
      }

      id = R.id.ic_equalizer_image_view;
      AppCompatImageView icEqualizerImageView = rootView.findViewById(id);
      if (icEqualizerImageView == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.time_duration_text_view;
      TextView timeDurationTextView = rootView.findViewById(id);
      if (timeDurationTextView == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.time_elapsed_text_view;
      Chronometer timeElapsedTextView = rootView.findViewById(id);
      if (timeElapsedTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; the root is passed twice, as the
      // binding's root and as audioAttachmentParentLayout.
      return new IncludeAttachmentLayoutAudioBinding((ConstraintLayout) rootView,
          audioAttachmentParentLayout, audioControlPlay, audioControlProgress, audioControlStop,
          audioControlsLayout, audioControlsParentLayout, icEqualizerImageView, separator,
          timeDurationTextView, timeElapsedTextView);
    }
    // The name is resolved through the root's Resources, whichever R class supplied the failed id,
    // and becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
