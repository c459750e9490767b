/*
 * Declares a data-binding class for the activity_full_screen_image layout, exposing an attachment
 * TextView and a full-screen ImageView. Instances are created through ViewDataBinding: inflate
 * goes through inflateInternal with the layout ID, and bind goes through the inherited bind with
 * the same ID. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads that accept one.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import za.co.immedia.alchemy.R;

public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView attachmentText;

  @NonNull
  public final ImageView fullScreenImageView;

  /**
   * Views and the local field count come from whoever builds the concrete instance; the count is
   * handed straight to ViewDataBinding.
   */
  protected ActivityFullScreenImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attachmentText, ImageView fullScreenImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentText = attachmentText;
    this.fullScreenImageView = fullScreenImageView;
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance; attachToRoot is passed
    // through unchanged, unlike the view-binding classes, which attach with addView.
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityFullScreenImageBinding>inflateInternal(inflater, R.layout.activity_full_screen_image, null, false, component);
  }

  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullScreenImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind takes the layout ID to produce a binding for an existing view, and the
    // cast narrows its result to this type.
    return (ActivityFullScreenImageBinding)bind(component, view, R.layout.activity_full_screen_image);
  }
}
