/*
 * Binds the component_mix_tag layout, whose root is itself a TextView, so the binding exposes that
 * single view twice: as the root and as titleTextView. inflate builds the view and passes it to
 * bind, which performs no ID lookups.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ComponentMixTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Both arguments are the same object when built through bind, so changes made through either
   * field affect one view.
   */
  private ComponentMixTagBinding(@NonNull TextView rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMixTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root TextView's layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMixTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_mix_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMixTagBinding bind(@NonNull View rootView) {
    // Unlike the other bind methods, which fail on a missing child ID, this one has no child to
    // look up and only guards against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the title text view.
    TextView titleTextView = (TextView) rootView;

    // The cast requires the inflated or supplied root to be a TextView; any other view type throws
    // ClassCastException.
    return new ComponentMixTagBinding((TextView) rootView, titleTextView);
  }
}
