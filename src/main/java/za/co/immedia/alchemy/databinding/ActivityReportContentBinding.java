/*
 * Holds typed references to the views of the report-content screen layout, so callers use fields
 * instead of repeated lookups. inflate builds R.layout.activity_report_content and hands its root
 * to bind. bind looks up ten child views by id in a fixed order and wraps the included loading
 * indicator in its own binding. The first lookup that finds nothing stops binding with an
 * exception naming that id. Because the constructor is private and only bind calls it after every
 * check, no instance ever has a null field.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.contentmoderation.customviews.CmMessageBubble;

public final class ActivityReportContentBinding implements ViewBinding {
  /**
   * The layout's top view. It is reachable only through getRoot, and bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CmMessageBubble cmReportMessage;

  @NonNull
  public final View lineSpacer;

  /**
   * This field holds the binding of an included layout rather than a raw view, so that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final TextView multiPickerSelections;

  @NonNull
  public final TextView multiPickerWidget;

  @NonNull
  public final Button reportContentButton;

  @NonNull
  public final AppCompatEditText reportDescriptionInput;

  @NonNull
  public final TextView reportDescriptionLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * here.
   */
  private ActivityReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull Button cancelButton,
      @NonNull CmMessageBubble cmReportMessage, @NonNull View lineSpacer,
      @NonNull LoadingIndicatorBinding loadingIndicator,
      @NonNull TextView multiPickerSelections, @NonNull TextView multiPickerWidget,
      @NonNull Button reportContentButton, @NonNull AppCompatEditText reportDescriptionInput,
      @NonNull TextView reportDescriptionLabel) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.cancelButton = cancelButton;
    this.cmReportMessage = cmReportMessage;
    this.lineSpacer = lineSpacer;
    this.loadingIndicator = loadingIndicator;
    this.multiPickerSelections = multiPickerSelections;
    this.multiPickerWidget = multiPickerWidget;
    this.reportContentButton = reportContentButton;
    this.reportDescriptionInput = reportDescriptionInput;
    this.reportDescriptionLabel = reportDescriptionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, exactly as inflate(inflater, null, false), so the
   * root gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The parent, when given, still
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_report_content, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Ids are searched in it and its descendants, and it
   * is cast to ConstraintLayout once all lookups pass.
   */
  @NonNull
  public static ActivityReportContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // This is a labelled block. Each failed lookup breaks out of it while id still holds the id
    // that failed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.actionButtonLayout;
      LinearLayout actionButtonLayout = rootView.findViewById(id);
      if (actionButtonLayout == null) {
        break missingId;
      }

      // This id, and the ids that follow except lineSpacer, are taken from com.magic828.magic828.R
      // rather than from the R class imported at the top.
      id = com.magic828.magic828.R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.cmReportMessage;
      CmMessageBubble cmReportMessage = rootView.findViewById(id);
      if (cmReportMessage == null) {
        break missingId;
      }

      id = R.id.lineSpacer;
      View lineSpacer = rootView.findViewById(id);
      if (lineSpacer == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.loading_indicator;
      View loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // The included layout is first found as a plain View, then passed to
      // LoadingIndicatorBinding.bind, and the field holds the binding that call returns.
      LoadingIndicatorBinding binding_loadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = com.magic828.magic828.R.id.multiPickerSelections;
      TextView multiPickerSelections = rootView.findViewById(id);
      if (multiPickerSelections == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.multiPickerWidget;
      TextView multiPickerWidget = rootView.findViewById(id);
      if (multiPickerWidget == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.reportContentButton;
      Button reportContentButton = rootView.findViewById(id);
      if (reportContentButton == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.reportDescriptionInput;
      AppCompatEditText reportDescriptionInput = rootView.findViewById(id);
      if (reportDescriptionInput == null) {
        break missingId;
      }

      id = com.magic828.magic828.R.id.reportDescriptionLabel;
      TextView reportDescriptionLabel = rootView.findViewById(id);
      if (reportDescriptionLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityReportContentBinding((ConstraintLayout) rootView, actionButtonLayout,
          cancelButton, cmReportMessage, lineSpacer, binding_loadingIndicator,
          multiPickerSelections, multiPickerWidget, reportContentButton, reportDescriptionInput,
          reportDescriptionLabel);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
