/*
 * Holds typed references to the views of the fragment_playback layout so callers can reach them
 * without repeated findViewById calls. Either inflate overload produces the layout root and hands
 * it to bind. bind looks up each required child by id in a fixed order, casts the root itself to
 * ConstraintLayout, and then calls the private constructor. A missing child aborts with an
 * exception naming its id. All fields are final and set once, so a binding always points at the
 * view tree it was bound to and never follows views that are later replaced.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class FragmentPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton multistreamIndicator;

  @NonNull
  public final ImageView playbackButton;

  @NonNull
  public final ConstraintLayout playbackContainer;

  @NonNull
  public final TextSwitcher playbackTextSwitcher;

  @NonNull
  public final PlayerControlView playerControlView;

  /**
   * Not found by id: this is the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvMultistream;

  @NonNull
  public final TextView streamTitleTextView;

  private FragmentPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton multistreamIndicator, @NonNull ImageView playbackButton,
      @NonNull ConstraintLayout playbackContainer, @NonNull TextSwitcher playbackTextSwitcher,
      @NonNull PlayerControlView playerControlView, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvMultistream, @NonNull TextView streamTitleTextView) {
    this.rootView = rootView;
    this.multistreamIndicator = multistreamIndicator;
    this.playbackButton = playbackButton;
    this.playbackContainer = playbackContainer;
    this.playbackTextSwitcher = playbackTextSwitcher;
    this.playerControlView = playerControlView;
    this.rootLayout = rootLayout;
    this.rvMultistream = rvMultistream;
    this.streamTitleTextView = streamTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent. A
    // non-null parent is still used to build matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_playback, parent, false);
    // With attachToParent true and a null parent, parent.addView fails, so a parent is required in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each step stores its id before searching, and the first null breaks past the constructor to
    // the throw, so id names exactly that view. For example, if playback_button is absent, the
    // multistreamIndicator lookup succeeds, id becomes R.id.playback_button, and the error names
    // that resource; later views are not checked.
    missingId: {
      id = R.id.multistreamIndicator;
      MaterialButton multistreamIndicator = rootView.findViewById(id);
      if (multistreamIndicator == null) {
        break missingId;
      }

      id = R.id.playback_button;
      ImageView playbackButton = rootView.findViewById(id);
      if (playbackButton == null) {
        break missingId;
      }

      id = R.id.playback_container;
      ConstraintLayout playbackContainer = rootView.findViewById(id);
      if (playbackContainer == null) {
        break missingId;
      }

      id = R.id.playback_text_switcher;
      TextSwitcher playbackTextSwitcher = rootView.findViewById(id);
      if (playbackTextSwitcher == null) {
        break missingId;
      }

      id = R.id.player_control_view;
      PlayerControlView playerControlView = rootView.findViewById(id);
      if (playerControlView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout; no
      // id is checked for the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_multistream;
      RecyclerView rvMultistream = rootView.findViewById(id);
      if (rvMultistream == null) {
        break missingId;
      }

      id = R.id.stream_title_text_view;
      TextView streamTitleTextView = rootView.findViewById(id);
      if (streamTitleTextView == null) {
        break missingId;
      }

      return new FragmentPlaybackBinding((ConstraintLayout) rootView, multistreamIndicator,
          playbackButton, playbackContainer, playbackTextSwitcher, playerControlView, rootLayout,
          rvMultistream, streamTitleTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
