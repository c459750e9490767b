/*
 * Wraps the fragment_playback_expanded layout, whose root is itself a RecyclerListView, so there
 * are no child lookups. inflate produces the root, and bind null-checks and casts it. After that,
 * getRoot and recyclerView return the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.recyclerview.RecyclerListView;

public final class FragmentPlaybackExpandedBinding implements ViewBinding {
  @NonNull
  private final RecyclerListView rootView;

  @NonNull
  public final RecyclerListView recyclerView;

  private FragmentPlaybackExpandedBinding(@NonNull RecyclerListView rootView,
      @NonNull RecyclerListView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playback_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackExpandedBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would fail on a null root, so this check reports it up
    // front with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the view is any other type.
    RecyclerListView recyclerView = (RecyclerListView) rootView;

    return new FragmentPlaybackExpandedBinding((RecyclerListView) rootView, recyclerView);
  }
}
