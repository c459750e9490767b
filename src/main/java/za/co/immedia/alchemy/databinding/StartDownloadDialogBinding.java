/*
 * Wraps start_download_dialog, whose root is a ListView that doubles as representationList. bind
 * only null-checks and casts the given view, so both fields hold the same object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class StartDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView representationList;

  private StartDownloadDialogBinding(@NonNull ListView rootView,
      @NonNull ListView representationList) {
    this.rootView = rootView;
    this.representationList = representationList;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. Attaching is done
    // separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.start_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartDownloadDialogBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ListView fails here with ClassCastException.
    ListView representationList = (ListView) rootView;

    return new StartDownloadDialogBinding((ListView) rootView, representationList);
  }
}
