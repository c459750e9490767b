/*
 * Binds the expanded report list item, whose root is a RelativeLayout, to typed fields. inflate
 * inflates the layout and passes its root to bind. bind finds eleven required children by id and
 * throws a NullPointerException naming the first one absent, and it fills reportExpandedCell with
 * the root itself. A successful binding therefore has all twelve public view fields non-null, and
 * getRoot and reportExpandedCell return the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Fields are set once in the private constructor, so every instance has passed the checks in bind.
 */
public final class ListItemReportExpandedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView chevronImageView;

  @NonNull
  public final TextView completeReportLabel;

  @NonNull
  public final TextView dateReportLabel;

  @NonNull
  public final LinearLayout detailsLinearLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView priorityReportLabel;

  @NonNull
  public final TextView readReportLabel;

  /**
   * Holds the root view, not a child; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout reportExpandedCell;

  @NonNull
  public final TextView textViewReportComplete;

  @NonNull
  public final TextView textViewReportDate;

  @NonNull
  public final TextView textViewReportPriority;

  @NonNull
  public final TextView textViewReportRead;

  /**
   * Called only from bind. Several arguments share a type, so the argument order must match the
   * field list or views would land in the wrong fields without any compile error.
   */
  private ListItemReportExpandedBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView chevronImageView, @NonNull TextView completeReportLabel,
      @NonNull TextView dateReportLabel, @NonNull LinearLayout detailsLinearLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView priorityReportLabel,
      @NonNull TextView readReportLabel, @NonNull RelativeLayout reportExpandedCell,
      @NonNull TextView textViewReportComplete, @NonNull TextView textViewReportDate,
      @NonNull TextView textViewReportPriority, @NonNull TextView textViewReportRead) {
    this.rootView = rootView;
    this.chevronImageView = chevronImageView;
    this.completeReportLabel = completeReportLabel;
    this.dateReportLabel = dateReportLabel;
    this.detailsLinearLayout = detailsLinearLayout;
    this.linearLayout = linearLayout;
    this.priorityReportLabel = priorityReportLabel;
    this.readReportLabel = readReportLabel;
    this.reportExpandedCell = reportExpandedCell;
    this.textViewReportComplete = textViewReportComplete;
    this.textViewReportDate = textViewReportDate;
    this.textViewReportPriority = textViewReportPriority;
    this.textViewReportRead = textViewReportRead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * resolved against a container.
   */
  @NonNull
  public static ListItemReportExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches with addView only when asked, so attachToParent true
   * needs a non-null parent. Attaching happens before bind, so a missing view throws after the
   * root is already in parent.
   */
  @NonNull
  public static ListItemReportExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_report_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the expected ids, not only one created by inflate.
   */
  @NonNull
  public static ListItemReportExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; a layout missing both linearLayout and read_report_label
      // reports linearLayout.
      id = R.id.chevron_imageView;
      AppCompatImageView chevronImageView = rootView.findViewById(id);
      if (chevronImageView == null) {
        break missingId;
      }

      id = R.id.complete_report_label;
      TextView completeReportLabel = rootView.findViewById(id);
      if (completeReportLabel == null) {
        break missingId;
      }

      id = R.id.date_report_label;
      TextView dateReportLabel = rootView.findViewById(id);
      if (dateReportLabel == null) {
        break missingId;
      }

      id = R.id.details_linearLayout;
      LinearLayout detailsLinearLayout = rootView.findViewById(id);
      if (detailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.priority_report_label;
      TextView priorityReportLabel = rootView.findViewById(id);
      if (priorityReportLabel == null) {
        break missingId;
      }

      id = R.id.read_report_label;
      TextView readReportLabel = rootView.findViewById(id);
      if (readReportLabel == null) {
        break missingId;
      }

      // This cast comes after seven checks. A root that is not a RelativeLayout and lacks
      // chevron_imageView fails with the missing-view error. The same root with all seven of those
      // views present fails here with a ClassCastException.
      RelativeLayout reportExpandedCell = (RelativeLayout) rootView;

      id = R.id.textView_report_complete;
      // findViewById takes its type from the assignment, so a view with this id that is not a
      // TextView throws ClassCastException instead of counting as missing.
      TextView textViewReportComplete = rootView.findViewById(id);
      if (textViewReportComplete == null) {
        break missingId;
      }

      id = R.id.textView_report_date;
      TextView textViewReportDate = rootView.findViewById(id);
      if (textViewReportDate == null) {
        break missingId;
      }

      id = R.id.textView_report_priority;
      TextView textViewReportPriority = rootView.findViewById(id);
      if (textViewReportPriority == null) {
        break missingId;
      }

      id = R.id.textView_report_read;
      TextView textViewReportRead = rootView.findViewById(id);
      if (textViewReportRead == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root is passed both as rootView and as
      // reportExpandedCell.
      return new ListItemReportExpandedBinding((RelativeLayout) rootView, chevronImageView,
          completeReportLabel, dateReportLabel, detailsLinearLayout, linearLayout,
          priorityReportLabel, readReportLabel, reportExpandedCell, textViewReportComplete,
          textViewReportDate, textViewReportPriority, textViewReportRead);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
