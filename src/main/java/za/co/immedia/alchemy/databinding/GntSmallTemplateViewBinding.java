/*
 * Binds the seven views of the gnt_small_template_view layout inside a caller-supplied parent. The
 * structure matches GntCustomSmallTemplateViewBinding: same field names and types, same id order
 * in bind, differing only in the layout resource that inflate adds. inflate attaches the content
 * to parent and binds parent, so getRoot returns that container. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class GntSmallTemplateViewBinding implements ViewBinding {
  /**
   * Holds the container given to bind, which after inflate is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final MaterialButton cta;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView secondary;

  private GntSmallTemplateViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull MaterialButton cta, @NonNull ImageView icon,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RatingBar ratingBar, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.cta = cta;
    this.icon = icon;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GntSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation does not enforce it; the exception message is the
    // parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater adds the content to the non-null parent itself, so the returned view is not
    // kept.
    inflater.inflate(R.layout.gnt_small_template_view, parent);
    // All lookups search parent's whole subtree, so an id such as primary that also exists
    // elsewhere under parent may resolve to that other view.
    return bind(parent);
  }

  @NonNull
  public static GntSmallTemplateViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = rootView.findViewById(id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = rootView.findViewById(id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = rootView.findViewById(id);
      if (secondary == null) {
        break missingId;
      }

      // Several parameters share a type (three TextViews), so the order here must match the
      // constructor exactly or the views are silently swapped.
      return new GntSmallTemplateViewBinding(rootView, adNotificationView, cta, icon, nativeAdView,
          primary, ratingBar, secondary);
    }
    // Only reached by a break; id then names the first absent view, for example secondary when the
    // other six were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
