/*
 * Wraps the reports empty-state layout: a LinearLayout root that also serves as the container,
 * plus a message text. inflate builds the tree and passes it to bind. bind reuses the root as the
 * container and needs one lookup, so the text view is the only child whose absence can trigger the
 * missing-view exception.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class IncludeEmptyViewReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView, since bind assigns it from a cast of the root rather than
   * from a lookup.
   */
  @NonNull
  public final LinearLayout emptyViewContainer;

  @NonNull
  public final TextView fragmentEmptyViewTextView;

  private IncludeEmptyViewReportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewContainer, @NonNull TextView fragmentEmptyViewTextView) {
    this.rootView = rootView;
    this.emptyViewContainer = emptyViewContainer;
    this.fragmentEmptyViewTextView = fragmentEmptyViewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the view is added by the branch below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.include_empty_view_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyViewReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException, ahead of the text view check.
      LinearLayout emptyViewContainer = (LinearLayout) rootView;

      // The only assignment of id in the block, so whenever the failure path runs, it names this
      // text view.
      id = R.id.fragment_emptyView_textView;
      TextView fragmentEmptyViewTextView = rootView.findViewById(id);
      if (fragmentEmptyViewTextView == null) {
        break missingId;
      }

      return new IncludeEmptyViewReportsBinding((LinearLayout) rootView, emptyViewContainer,
          fragmentEmptyViewTextView);
    }
    // Reached only when the text view lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
