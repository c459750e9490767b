/*
 * Gives typed access to the views of one list_item_test row: six text fields and a table, all
 * below a LinearLayout root. Both inflate overloads create the tree and call bind. bind finds each
 * child by id in a fixed order and stops at the first absent one with a NullPointerException
 * naming it; otherwise it hands every view to the private constructor. No public field aliases the
 * root, which is reached only through getRoot.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemTestBinding implements ViewBinding {
  /**
   * Kept private; the LinearLayout cast happens only when the binding is built, after all seven
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTestDepartment;

  @NonNull
  public final TextView idTestFlagField;

  @NonNull
  public final TextView idTestName;

  @NonNull
  public final TextView idTestRangeField;

  @NonNull
  public final TextView idTestResultField;

  @NonNull
  public final TextView idTestUnitField;

  @NonNull
  public final TableLayout tlTable01;

  /**
   * Receives only views that bind has already checked for null.
   */
  private ListItemTestBinding(@NonNull LinearLayout rootView, @NonNull TextView idTestDepartment,
      @NonNull TextView idTestFlagField, @NonNull TextView idTestName,
      @NonNull TextView idTestRangeField, @NonNull TextView idTestResultField,
      @NonNull TextView idTestUnitField, @NonNull TableLayout tlTable01) {
    this.rootView = rootView;
    this.idTestDepartment = idTestDepartment;
    this.idTestFlagField = idTestFlagField;
    this.idTestName = idTestName;
    this.idTestRangeField = idTestRangeField;
    this.idTestResultField = idTestResultField;
    this.idTestUnitField = idTestUnitField;
    this.tlTable01 = tlTable01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null when attachToParent is false. The inflater is always told not to attach, so
   * the returned view is the row itself.
   */
  @NonNull
  public static ListItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are seven lookups, each assigning id first, and the first null breaks out with that
    // id. For example, a layout with the department, flag and name views but no range field stops
    // at the fourth step and reports id_test_range_field; the result, unit and table lookups never
    // run.
    missingId: {
      id = R.id.id_test_department;
      TextView idTestDepartment = rootView.findViewById(id);
      if (idTestDepartment == null) {
        break missingId;
      }

      id = R.id.id_test_flag_field;
      TextView idTestFlagField = rootView.findViewById(id);
      if (idTestFlagField == null) {
        break missingId;
      }

      id = R.id.id_test_name;
      TextView idTestName = rootView.findViewById(id);
      if (idTestName == null) {
        break missingId;
      }

      id = R.id.id_test_range_field;
      TextView idTestRangeField = rootView.findViewById(id);
      if (idTestRangeField == null) {
        break missingId;
      }

      id = R.id.id_test_result_field;
      TextView idTestResultField = rootView.findViewById(id);
      if (idTestResultField == null) {
        break missingId;
      }

      id = R.id.id_test_unit_field;
      TextView idTestUnitField = rootView.findViewById(id);
      if (idTestUnitField == null) {
        break missingId;
      }

      id = R.id.tlTable01;
      // The only child here that is not a TextView; a view with this id of another type fails with
      // ClassCastException on assignment.
      TableLayout tlTable01 = rootView.findViewById(id);
      if (tlTable01 == null) {
        break missingId;
      }

      // The root cast comes last, so a tree with every id but a root that is not a LinearLayout
      // still fails, with ClassCastException instead of the missing-view error.
      return new ListItemTestBinding((LinearLayout) rootView, idTestDepartment, idTestFlagField,
          idTestName, idTestRangeField, idTestResultField, idTestUnitField, tlTable01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
