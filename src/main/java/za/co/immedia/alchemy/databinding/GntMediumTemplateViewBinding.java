/*
 * Binds the fourteen views of the gnt_medium_template_view layout: text views, an icon, a
 * MediaView, a rating bar, a MaterialButton, a NativeAdView and several layout containers. inflate
 * adds the layout's content into a required parent and binds that parent, so the caller's
 * container becomes the root reported by getRoot. bind looks the ids up one at a time in
 * alphabetical order and throws a NullPointerException naming the first missing one. Every field
 * is therefore non-null once the constructor runs.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.R;

public final class GntMediumTemplateViewBinding implements ViewBinding {
  /**
   * Typed as View since it is whatever container inflate received or bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adNotificationView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialButton cta;

  /**
   * headline is typed as a LinearLayout container, so it has no setText; the TextView fields are
   * adNotificationView, body, primary and secondary.
   */
  @NonNull
  public final LinearLayout headline;

  /**
   * Typed as AppCompatImageView here, while both small templates type icon as ImageView, so code
   * shared across the three bindings must use the ImageView supertype.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView secondary;

  private GntMediumTemplateViewBinding(@NonNull View rootView,
      @NonNull TextView adNotificationView, @NonNull ConstraintLayout background,
      @NonNull TextView body, @NonNull ConstraintLayout content, @NonNull MaterialButton cta,
      @NonNull LinearLayout headline, @NonNull AppCompatImageView icon,
      @NonNull MediaView mediaView, @NonNull ConstraintLayout middle,
      @NonNull NativeAdView nativeAdView, @NonNull TextView primary,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adNotificationView = adNotificationView;
    this.background = background;
    this.body = body;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.icon = icon;
    this.mediaView = mediaView;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GntMediumTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, since the annotation alone lets null through; it throws before inflation
    // with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null, so no
    // separate addView follows.
    inflater.inflate(R.layout.gnt_medium_template_view, parent);
    // Lookups run over every descendant of parent, so ids like content or background must not also
    // appear earlier under that container.
    return bind(parent);
  }

  @NonNull
  public static GntMediumTemplateViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ad_notification_view;
      TextView adNotificationView = rootView.findViewById(id);
      if (adNotificationView == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      MaterialButton cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.media_view;
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = rootView.findViewById(id);
      if (middle == null) {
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

      id = R.id.row_two;
      LinearLayout rowTwo = rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = rootView.findViewById(id);
      if (secondary == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and several share a type: three
      // ConstraintLayouts, two LinearLayouts and four TextViews. Swapping two of the same type
      // would still compile but bind the wrong views.
      return new GntMediumTemplateViewBinding(rootView, adNotificationView, background, body,
          content, cta, headline, icon, mediaView, middle, nativeAdView, primary, ratingBar, rowTwo,
          secondary);
    }
    // getResourceName turns the stored id into its full resource name for the message; for
    // example, it ends in id/media_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
