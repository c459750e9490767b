/*
 * Wraps a drop-down row whose root view is itself a spinner. Instead of looking up a child, bind
 * casts the root directly and exposes it twice, as getRoot and as profileOptions, so both refer to
 * one object.
 */
package za.co.immedia.alchemy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import za.co.immedia.alchemy.R;

public final class ListItemDropDownBinding implements ViewBinding {
    @NonNull private final AppCompatSpinner rootView;

    @NonNull public final AppCompatSpinner profileOptions;

    private ListItemDropDownBinding(@NonNull AppCompatSpinner rootView, @NonNull AppCompatSpinner profileOptions) {
        this.rootView = rootView;
        this.profileOptions = profileOptions;
    }

    @Override
    @NonNull
    public AppCompatSpinner getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The root must be an AppCompatSpinner, since bind casts it; the parent only supplies
        // layout parameters, and attachToParent true needs it non-null.
        View root = inflater.inflate(R.layout.list_item_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDropDownBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No id lookup happens: a root of any other type throws ClassCastException here rather
        // than a missing-view error.
        AppCompatSpinner profileOptions = (AppCompatSpinner) rootView;

        return new ListItemDropDownBinding((AppCompatSpinner) rootView, profileOptions);
    }
}
