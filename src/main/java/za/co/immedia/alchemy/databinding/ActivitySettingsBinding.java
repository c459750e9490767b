/*
 * Binds the settings screen layout: a data saver label and its container, plus nine row items, one
 * of which carries a switch. inflate builds R.layout.activity_settings and forwards the root to
 * bind, which looks up each of the eleven views by id in declaration order. The first missing id
 * aborts with a NullPointerException naming it. Otherwise the root, cast to LinearLayoutCompat,
 * and every found view go into a new binding.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.components.SimpleRowItemSwitchView;
import za.co.immedia.alchemy.ui.components.SimpleRowItemView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The root view, exposed only through getRoot. bind requires the inflated root to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dataSaver;

  @NonNull
  public final ConstraintLayout dataSaverLayout;

  @NonNull
  public final SimpleRowItemView rowItemAbout;

  @NonNull
  public final SimpleRowItemView rowItemAppOverview;

  @NonNull
  public final SimpleRowItemView rowItemBlockedMembers;

  @NonNull
  public final SimpleRowItemView rowItemFaqs;

  /**
   * The only row typed as SimpleRowItemSwitchView; every other row is a SimpleRowItemView.
   */
  @NonNull
  public final SimpleRowItemSwitchView rowItemMobileData;

  @NonNull
  public final SimpleRowItemView rowItemMyDevices;

  @NonNull
  public final SimpleRowItemView rowItemRequestSupport;

  @NonNull
  public final SimpleRowItemView rowItemSubscriptions;

  @NonNull
  public final SimpleRowItemView rowItemTerms;

  /**
   * Private, so every instance comes from bind with all eleven views already found.
   */
  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dataSaver, @NonNull ConstraintLayout dataSaverLayout,
      @NonNull SimpleRowItemView rowItemAbout, @NonNull SimpleRowItemView rowItemAppOverview,
      @NonNull SimpleRowItemView rowItemBlockedMembers, @NonNull SimpleRowItemView rowItemFaqs,
      @NonNull SimpleRowItemSwitchView rowItemMobileData,
      @NonNull SimpleRowItemView rowItemMyDevices,
      @NonNull SimpleRowItemView rowItemRequestSupport,
      @NonNull SimpleRowItemView rowItemSubscriptions, @NonNull SimpleRowItemView rowItemTerms) {
    this.rootView = rootView;
    this.dataSaver = dataSaver;
    this.dataSaverLayout = dataSaverLayout;
    this.rowItemAbout = rowItemAbout;
    this.rowItemAppOverview = rowItemAppOverview;
    this.rowItemBlockedMembers = rowItemBlockedMembers;
    this.rowItemFaqs = rowItemFaqs;
    this.rowItemMobileData = rowItemMobileData;
    this.rowItemMyDevices = rowItemMyDevices;
    this.rowItemRequestSupport = rowItemRequestSupport;
    this.rowItemSubscriptions = rowItemSubscriptions;
    this.rowItemTerms = rowItemTerms;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. Attachment,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Labelled block for early exit. If row_item_faqs is absent, bind breaks out at the sixth
    // lookup with id set to R.id.row_item_faqs, skips the remaining five, and throws below.
    missingId: {
      id = R.id.data_saver;
      TextView dataSaver = rootView.findViewById(id);
      if (dataSaver == null) {
        break missingId;
      }

      id = R.id.data_saver_layout;
      ConstraintLayout dataSaverLayout = rootView.findViewById(id);
      if (dataSaverLayout == null) {
        break missingId;
      }

      id = R.id.row_item_about;
      SimpleRowItemView rowItemAbout = rootView.findViewById(id);
      if (rowItemAbout == null) {
        break missingId;
      }

      id = R.id.row_item_app_overview;
      SimpleRowItemView rowItemAppOverview = rootView.findViewById(id);
      if (rowItemAppOverview == null) {
        break missingId;
      }

      id = R.id.row_item_blocked_members;
      SimpleRowItemView rowItemBlockedMembers = rootView.findViewById(id);
      if (rowItemBlockedMembers == null) {
        break missingId;
      }

      id = R.id.row_item_faqs;
      SimpleRowItemView rowItemFaqs = rootView.findViewById(id);
      if (rowItemFaqs == null) {
        break missingId;
      }

      id = R.id.row_item_mobile_data;
      // Assigning to SimpleRowItemSwitchView casts the found view. A different view class under
      // this id throws ClassCastException instead of breaking out.
      SimpleRowItemSwitchView rowItemMobileData = rootView.findViewById(id);
      if (rowItemMobileData == null) {
        break missingId;
      }

      id = R.id.row_item_my_devices;
      SimpleRowItemView rowItemMyDevices = rootView.findViewById(id);
      if (rowItemMyDevices == null) {
        break missingId;
      }

      id = R.id.row_item_request_support;
      SimpleRowItemView rowItemRequestSupport = rootView.findViewById(id);
      if (rowItemRequestSupport == null) {
        break missingId;
      }

      id = R.id.row_item_subscriptions;
      SimpleRowItemView rowItemSubscriptions = rootView.findViewById(id);
      if (rowItemSubscriptions == null) {
        break missingId;
      }

      id = R.id.row_item_terms;
      SimpleRowItemView rowItemTerms = rootView.findViewById(id);
      if (rowItemTerms == null) {
        break missingId;
      }

      // Reached only with all eleven views found. The cast fails with ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, dataSaver, dataSaverLayout,
          rowItemAbout, rowItemAppOverview, rowItemBlockedMembers, rowItemFaqs, rowItemMobileData,
          rowItemMyDevices, rowItemRequestSupport, rowItemSubscriptions, rowItemTerms);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
