/*
 * Inflates or wraps the login screen layout and keeps direct references to its views, so callers
 * avoid repeated lookups. Both inflate overloads end in bind, which finds each required view by id
 * under the given root. It then wraps the included skip section in its own binding and builds the
 * instance through the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException naming that resource, so a returned instance has every field set.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout baseSettingsContainer;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final OnboardingSkipLayoutBinding skipLayout;

  @NonNull
  public final FrameLayout waveContainer;

  @NonNull
  public final ImageView waves;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling here.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout baseSettingsContainer, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imageView, @NonNull TextView loginTitle,
      @NonNull OnboardingSkipLayoutBinding skipLayout, @NonNull FrameLayout waveContainer,
      @NonNull ImageView waves) {
    this.rootView = rootView;
    this.baseSettingsContainer = baseSettingsContainer;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.loginTitle = loginTitle;
    this.skipLayout = skipLayout;
    this.waveContainer = waveContainer;
    this.waves = waves;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the root is inflated without parent layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The view is added by hand below, so the call returns the
    // layout's own root rather than the parent, and bind receives the layout's root in both cases.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried.
    // Reaching the return inside means every view was found.
    missingId: {
      id = R.id.base_settings_container;
      FrameLayout baseSettingsContainer = rootView.findViewById(id);
      if (baseSettingsContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      View skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }
      // The included skip section is found as a plain View and then wrapped in its own binding
      // type, which exposes that section's children.
      OnboardingSkipLayoutBinding binding_skipLayout = OnboardingSkipLayoutBinding.bind(skipLayout);

      id = R.id.wave_container;
      FrameLayout waveContainer = rootView.findViewById(id);
      if (waveContainer == null) {
        break missingId;
      }

      id = R.id.waves;
      ImageView waves = rootView.findViewById(id);
      if (waves == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, baseSettingsContainer,
          headerLayout, imageView, loginTitle, binding_skipLayout, waveContainer, waves);
    }
    // For example, if login_title is absent, id still holds R.id.login_title. That id is resolved
    // to its full resource name, giving a message such as "Missing required view with ID:
    // <package>:id/login_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
