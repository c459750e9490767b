/*
 * A DialogFragment that shows a title, a message and up to two buttons, configured through a
 * Builder. The Builder resolves string and drawable resource ids against the activity as each
 * setter is called and stores the results in a DialogParams. create passes that DialogParams to
 * newInstance, which also applies the cancelable flag. When the view is created, onViewCreated
 * copies the params into the inflated binding. A button with no click listener is hidden, and the
 * remaining button has its side margins removed. Clicking a button dismisses the dialog and then
 * calls its listener, and every dismissal is forwarded to the optional OnDismissListener.
 */
package za.co.immedia.alchemy.ui.components;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;

import za.co.immedia.alchemy.databinding.CustomDialogViewBinding;

public class CustomDialog extends DialogFragment implements View.OnClickListener {

    private static final String TAG = "CustomDialog";

    public interface OnButtonClickListener {
        void onClick(CustomDialog dialog);
    }


    private CustomDialogViewBinding binding;


    /**
     * Held only in this field and not in the fragment arguments, so it is lost if the system
     * recreates the fragment.
     */
    private DialogParams params;

    private static CustomDialog newInstance(final DialogParams params) {
        CustomDialog instance = new CustomDialog();
        instance.params = params;
        instance.setCancelable(params.cancelable);

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Replaces the default window background with a transparent one, so the dialog's
        // appearance comes only from the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the returned root becomes
        // the dialog content, and every setter below relies on binding being set here first.
        binding = CustomDialogViewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fragment recreated by the system goes through the no-argument constructor and so has
        // null params; with nothing to show, it dismisses itself at once.
        if (params == null) {
            dismiss();
            return;
        }

        setTitle(params.title);
        setMessage(params.message);
        setNegativeButton(params.negativeButtonText, params.negativeButtonIcon, params.negativeButtonClickListener);
        setPositiveButton(params.positiveButtonText, params.positiveButtonIcon, params.positiveButtonClickListener);
    }

    private void setTitle(final String title) {
        binding.titleTextView.setText(title);
    }

    public void setMessage(final String message) {
        binding.messageTextView.setText(message);
    }

    private void setNegativeButton(final String text, final Drawable icon, final OnButtonClickListener clickListener) {
        // With no listener the negative button is hidden and the positive button loses its side
        // margins; if both listeners are null, both buttons end up hidden.
        if (clickListener == null) {
            adjustVisibleButtonMargins(binding.positiveButton);
            binding.negativeButton.setVisibility(View.GONE);
            return;
        }
        binding.negativeButton.setIcon(icon);
        binding.negativeButton.setText(text);
        // Dismiss runs before the listener, and the listener receives this dialog instance.
        binding.negativeButton.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(this);
        });
    }

    private void setPositiveButton(final String text, final Drawable icon, final OnButtonClickListener clickListener) {
        if (clickListener == null) {
            // This mirrors setNegativeButton: the negative button keeps its place with zeroed side
            // margins.
            adjustVisibleButtonMargins(binding.negativeButton);
            binding.positiveButton.setVisibility(View.GONE);
            return;
        }

        binding.positiveButton.setIcon(icon);
        binding.positiveButton.setText(text);
        binding.positiveButton.setOnClickListener(v -> {
            dismiss();
            clickListener.onClick(this);
        });
    }

    private void adjustVisibleButtonMargins(final MaterialButton button) {
        // The cast assumes the button sits directly inside a ConstraintLayout. The top margin is
        // kept, the left, right and bottom margins are set to 0, and requestLayout applies the
        // change.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) button.getLayoutParams();
        layoutParams.setMargins(0, layoutParams.topMargin, 0, 0);
        button.requestLayout();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal, whether from a button click or a cancel; the params null
        // check covers the recreated-fragment case above.
        if (params != null && params.onDismissListener != null) {
            params.onDismissListener.onDismiss();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Fields stay null until a Builder setter fills them, and cancelable defaults to true; a null
     * click listener means that button is hidden.
     */
    public static class DialogParams {
        private String title;
        private String message;
        private boolean cancelable = true;
        private String positiveButtonText;
        private Drawable positiveButtonIcon;
        private String negativeButtonText;
        private Drawable negativeButtonIcon;
        private OnButtonClickListener positiveButtonClickListener;
        private OnButtonClickListener negativeButtonClickListener;
        private OnDismissListener onDismissListener;
    }

    public static class Builder {

        private final AppCompatActivity activity;
        private final DialogParams params;

        Builder(Context context) {
            // The context must be an AppCompatActivity or this cast throws ClassCastException; the
            // activity is used for resource lookup and for its support fragment manager.
            activity = (AppCompatActivity) context;
            params = new DialogParams();
        }

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        /**
         * The int overloads look up the string resource immediately, when the setter is called,
         * not when the dialog is shown.
         */
        public Builder setTitle(int title) {
            params.title = activity.getString(title);
            return this;
        }

        public Builder setMessage(int message) {
            params.message = activity.getString(message);
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        /**
         * This overload leaves the icon as it was, which is null unless a drawable overload set it
         * earlier.
         */
        public Builder setPositiveButton(int title, OnButtonClickListener clickListener) {
            params.positiveButtonText = activity.getString(title);
            params.positiveButtonClickListener = clickListener;
            return this;
        }

        public Builder setPositiveButton(int title, int drawable, OnButtonClickListener clickListener) {
            params.positiveButtonText = activity.getString(title);
            params.positiveButtonIcon = ContextCompat.getDrawable(activity, drawable);
            params.positiveButtonClickListener = clickListener;
            return this;
        }

        public Builder setNegativeButton(int title, OnButtonClickListener clickListener) {
            params.negativeButtonText = activity.getString(title);
            params.negativeButtonClickListener = clickListener;
            return this;
        }

        public Builder setNegativeButton(int title, int drawable, OnButtonClickListener clickListener) {
            params.negativeButtonText = activity.getString(title);
            params.negativeButtonIcon = ContextCompat.getDrawable(activity, drawable);
            params.negativeButtonClickListener = clickListener;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setCancelable(final boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        /**
         * Each call builds a new dialog, but all of them share this Builder's single DialogParams
         * object.
         */
        public CustomDialog create() {
            return CustomDialog.newInstance(params);
        }

        public void show() {
            CustomDialog dialog = create();
            // The dialog is shown through the activity's support fragment manager, tagged
            // "CustomDialog".
            dialog.show(activity.getSupportFragmentManager(), TAG);
        }
    }
}
