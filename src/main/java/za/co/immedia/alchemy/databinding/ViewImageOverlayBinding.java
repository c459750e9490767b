/*
 * Binds view_image_overlay: a RelativeLayout root holding two image views, a LinearLayout and
 * three TextViews, each resolved by ID. Both inflate overloads pass the inflated root to bind,
 * which looks up iv_back, iv_share, llyt_header, tv_description, tv_header and tv_sub_header in
 * that order. The root is cast and the binding built only when all six are found. The first
 * missing ID is reported by resource name in a NullPointerException.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ViewImageOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is declared as AppCompatImageView while ivShare is a plain ImageView, so the view under
   * iv_back must be an AppCompatImageView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llytHeader;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSubHeader;

  private ViewImageOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llytHeader, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvSubHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llytHeader = llytHeader;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent, if given, only supplies layout
   * params. A true flag adds the view afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ViewImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageOverlayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Because id is reassigned before each lookup, the message names the first absent view. A
    // layout missing both tv_header and tv_sub_header reports tv_header.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llyt_header;
      LinearLayout llytHeader = rootView.findViewById(R.id.llyt_header);
      if (llytHeader == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(R.id.tv_header);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      TextView tvSubHeader = rootView.findViewById(R.id.tv_sub_header);
      if (tvSubHeader == null) {
        break missingId;
      }

      // Since the cast to RelativeLayout happens here, a root of another type fails only after all
      // lookups pass.
      return new ViewImageOverlayBinding((RelativeLayout) rootView, ivBack, ivShare, llytHeader,
          tvDescription, tvHeader, tvSubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
