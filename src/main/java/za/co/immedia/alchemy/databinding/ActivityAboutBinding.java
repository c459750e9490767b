/*
 * Binds the about screen's layout to typed fields. inflate inflates activity_about and hands the
 * root to bind, which looks up each required view by id in a fixed order and wraps them, with the
 * root, in a new binding. The first view that is not found stops the lookup, and bind throws a
 * NullPointerException naming that view's resource id. The root must be a LinearLayout, because
 * bind casts it to one.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

/**
 * Instances come only from inflate or bind, as the constructor is private.
 */
public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView immediaFacebookImageView;

  @NonNull
  public final ImageView immediaInstagramImageView;

  @NonNull
  public final ImageView immediaTwitterImageView;

  @NonNull
  public final TextView immediaWebsiteTextView;

  @NonNull
  public final ImageView tenantFacebookImageView;

  @NonNull
  public final ImageView tenantInstagramImageView;

  @NonNull
  public final ImageView tenantTwitterImageView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: callers go through bind, which has already checked that every view is present.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull ImageView immediaFacebookImageView,
      @NonNull ImageView immediaInstagramImageView, @NonNull ImageView immediaTwitterImageView,
      @NonNull TextView immediaWebsiteTextView, @NonNull ImageView tenantFacebookImageView,
      @NonNull ImageView tenantInstagramImageView, @NonNull ImageView tenantTwitterImageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.immediaFacebookImageView = immediaFacebookImageView;
    this.immediaInstagramImageView = immediaInstagramImageView;
    this.immediaTwitterImageView = immediaTwitterImageView;
    this.immediaWebsiteTextView = immediaWebsiteTextView;
    this.tenantFacebookImageView = tenantFacebookImageView;
    this.tenantInstagramImageView = tenantInstagramImageView;
    this.tenantTwitterImageView = tenantTwitterImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from XML are not applied until it
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and then added by hand, so bind always gets the inflated
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // When attachToParent is true, a non-null parent must be given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the missing view's
    // id for the message below.
    missingId: {
      id = R.id.app_version_text_view;
      TextView appVersionTextView = rootView.findViewById(id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.immedia_facebook_image_view;
      ImageView immediaFacebookImageView = rootView.findViewById(id);
      if (immediaFacebookImageView == null) {
        break missingId;
      }

      id = R.id.immedia_instagram_image_view;
      ImageView immediaInstagramImageView = rootView.findViewById(id);
      if (immediaInstagramImageView == null) {
        break missingId;
      }

      id = R.id.immedia_twitter_image_view;
      ImageView immediaTwitterImageView = rootView.findViewById(id);
      if (immediaTwitterImageView == null) {
        break missingId;
      }

      id = R.id.immedia_website_text_view;
      TextView immediaWebsiteTextView = rootView.findViewById(id);
      if (immediaWebsiteTextView == null) {
        break missingId;
      }

      id = R.id.tenant_facebook_image_view;
      ImageView tenantFacebookImageView = rootView.findViewById(id);
      if (tenantFacebookImageView == null) {
        break missingId;
      }

      id = R.id.tenant_instagram_image_view;
      ImageView tenantInstagramImageView = rootView.findViewById(id);
      if (tenantInstagramImageView == null) {
        break missingId;
      }

      id = R.id.tenant_twitter_image_view;
      ImageView tenantTwitterImageView = rootView.findViewById(id);
      if (tenantTwitterImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new ActivityAboutBinding((LinearLayout) rootView, appVersionTextView,
          immediaFacebookImageView, immediaInstagramImageView, immediaTwitterImageView,
          immediaWebsiteTextView, tenantFacebookImageView, tenantInstagramImageView,
          tenantTwitterImageView, toolbar);
    }
    // Reached only through a break; turns the stored id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
