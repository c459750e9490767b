/*
 * Binds the report comment list item: a linear layout root holding one text view for the comment
 * and one for the department. inflate builds the view tree and hands it to bind, which requires
 * both text views by id and throws on the first one missing. Once bind returns, both fields are
 * non-null.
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

public final class ListItemReportCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idReportComment;

  @NonNull
  public final TextView idReportDepartment;

  private ListItemReportCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idReportComment, @NonNull TextView idReportDepartment) {
    this.rootView = rootView;
    this.idReportComment = idReportComment;
    this.idReportDepartment = idReportDepartment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReportCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReportCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view is left to the attachToParent
    // branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_report_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReportCommentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The comment view is checked before the department view, so if both are missing the error
      // names the comment view.
      id = R.id.id_report_comment;
      TextView idReportComment = rootView.findViewById(id);
      if (idReportComment == null) {
        break missingId;
      }

      id = R.id.id_report_department;
      TextView idReportDepartment = rootView.findViewById(id);
      if (idReportDepartment == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ListItemReportCommentsBinding((LinearLayout) rootView, idReportComment,
          idReportDepartment);
    }
    // Reached only through a break, with id set to the missing view's id, which is converted to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
