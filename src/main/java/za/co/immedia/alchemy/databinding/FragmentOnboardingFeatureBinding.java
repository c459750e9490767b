/*
 * Gives typed access to the seven views of the fragment_onboarding_feature layout: title and
 * description text, an icon with its background frame, a screenshot, a text container and a waves
 * image. inflate builds the tree and passes the root to bind, which looks up each view by ID in a
 * fixed order and constructs the binding only when all seven are present. Callers reach the tree
 * through getRoot and the public final fields, which are set once in the constructor and never
 * change.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class FragmentOnboardingFeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView onboardingDescription;

  @NonNull
  public final ImageView onboardingIcon;

  @NonNull
  public final FrameLayout onboardingIconBackground;

  @NonNull
  public final ImageView onboardingScreenshot;

  @NonNull
  public final LinearLayout onboardingTextContent;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final AppCompatImageView onboardingWavesImageview;

  private FragmentOnboardingFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView onboardingDescription, @NonNull ImageView onboardingIcon,
      @NonNull FrameLayout onboardingIconBackground, @NonNull ImageView onboardingScreenshot,
      @NonNull LinearLayout onboardingTextContent, @NonNull TextView onboardingTitle,
      @NonNull AppCompatImageView onboardingWavesImageview) {
    this.rootView = rootView;
    this.onboardingDescription = onboardingDescription;
    this.onboardingIcon = onboardingIcon;
    this.onboardingIconBackground = onboardingIconBackground;
    this.onboardingScreenshot = onboardingScreenshot;
    this.onboardingTextContent = onboardingTextContent;
    this.onboardingTitle = onboardingTitle;
    this.onboardingWavesImageview = onboardingWavesImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind casts to
    // RelativeLayout; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_onboarding_feature, parent, false);
    // parent must be non-null whenever attachToParent is true; addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingFeatureBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; on a break it still names the first view that was not found,
    // since lookups stop there.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below.
    missingId: {
      id = R.id.onboarding_description;
      TextView onboardingDescription = (TextView) rootView.findViewById(id);
      if (onboardingDescription == null) {
        break missingId;
      }

      id = R.id.onboarding_icon;
      ImageView onboardingIcon = (ImageView) rootView.findViewById(id);
      if (onboardingIcon == null) {
        break missingId;
      }

      id = R.id.onboarding_icon_background;
      FrameLayout onboardingIconBackground = (FrameLayout) rootView.findViewById(id);
      if (onboardingIconBackground == null) {
        break missingId;
      }

      id = R.id.onboarding_screenshot;
      ImageView onboardingScreenshot = (ImageView) rootView.findViewById(id);
      if (onboardingScreenshot == null) {
        break missingId;
      }

      id = R.id.onboarding_text_content;
      LinearLayout onboardingTextContent = (LinearLayout) rootView.findViewById(id);
      if (onboardingTextContent == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = (TextView) rootView.findViewById(id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_waves_imageview;
      // The cast expects AppCompatImageView; a view of another type with this ID throws
      // ClassCastException instead of reaching the null check.
      AppCompatImageView onboardingWavesImageview = (AppCompatImageView) rootView.findViewById(id);
      if (onboardingWavesImageview == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every @NonNull field gets a value; the
      // root cast requires a RelativeLayout root.
      return new FragmentOnboardingFeatureBinding((RelativeLayout) rootView, onboardingDescription,
          onboardingIcon, onboardingIconBackground, onboardingScreenshot, onboardingTextContent,
          onboardingTitle, onboardingWavesImageview);
    }
    // Example: if onboarding_icon is missing, the description lookup passes, id is
    // R.id.onboarding_icon when the break occurs, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
