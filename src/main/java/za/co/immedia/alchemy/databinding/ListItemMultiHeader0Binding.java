/*
 * Gives typed access to a header list item whose root is a LinearLayout holding an inner
 * LinearLayout and a TextView. inflate builds the layout and hands the root to bind, which
 * requires both children and otherwise reports the first missing id.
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

public final class ListItemMultiHeader0Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idTestsListHeader;

  @NonNull
  public final TextView textView;

  private ListItemMultiHeader0Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idTestsListHeader, @NonNull TextView textView) {
    this.rootView = rootView;
    this.idTestsListHeader = idTestsListHeader;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMultiHeader0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMultiHeader0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own LinearLayout rather than the parent, so the
    // cast in bind sees the right view. Attaching by hand needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_multi_header_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a LinearLayout or a found child has an
   * incompatible type.
   */
  @NonNull
  public static ListItemMultiHeader0Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.id_tests_list_header;
      // findViewById also matches rootView itself, so if the root carries this id,
      // idTestsListHeader is the same object as the root.
      LinearLayout idTestsListHeader = rootView.findViewById(id);
      if (idTestsListHeader == null) {
        break missingId;
      }

      // If both ids are absent, only id_tests_list_header is reported, since it is checked first.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemMultiHeader0Binding((LinearLayout) rootView, idTestsListHeader, textView);
    }
    // getResourceName gives the package:id/entry form, for example a name ending in id/textView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
