/*
 * A builder creates the dialog fragment up front and writes its title, message and cancel listener
 * straight into its fields; the view, inflated on creation, is then filled from those fields.
 * setProgress always stores the value but draws it only while the view exists. A value set before
 * the dialog is shown therefore appears once the view is created, and one set after the view is
 * gone is kept but not drawn.
 */
package za.co.immedia.alchemy.ui.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import za.co.immedia.alchemy.databinding.BottomSheetProgressBinding;

/** Shows the progress (0-100) of a download, with a cancel button. */
public class ProgressBottomSheetDialog extends BottomSheetDialogFragment {

    public interface OnClickCancelButtonListener {
        void onClickCancelButton(ProgressBottomSheetDialog dialog);
    }

    /**
     * Non-null only between onCreateView and onDestroyView, which is why showProgress checks it.
     */
    private BottomSheetProgressBinding binding;
    private CharSequence title;
    private CharSequence message;
    private int progress;
    private OnClickCancelButtonListener onClickCancelButtonListener;

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BottomSheetProgressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and taps outside do not close the sheet; only the cancel button does,
        // through dismiss.
        setCancelable(false);
        binding.titleTextView.setText(title);
        binding.messageTextView.setText(message);
        // This progress view stays hidden; the bar and the percent text show the value.
        binding.progress.setVisibility(View.GONE);
        binding.cancelButton.setOnClickListener(v -> {
            if (onClickCancelButtonListener != null) {
                // The listener runs before dismiss, so it sees the dialog still open.
                onClickCancelButtonListener.onClickCancelButton(this);
            }
            dismiss();
        });
        showProgress();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    /** @param progress how much is done, in percent */
    public void setProgress(int progress) {
        this.progress = progress;
        showProgress();
    }

    private void showProgress() {
        if (binding != null) {
            binding.progressIndicator.setProgress(progress);
            // Example: setProgress(42) sets the bar to 42 and the text to "42%"; the value is
            // passed on unchecked, so 150 would show "150%".
            binding.progressTextView.setText(progress + "%");
        }
    }

    public static class Builder {
        private final Context context;
        private final ProgressBottomSheetDialog dialog = new ProgressBottomSheetDialog();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(@StringRes int title) {
            // getText keeps any styling the string resource has, unlike getString.
            dialog.title = context.getText(title);
            return this;
        }

        public Builder setMessage(@StringRes int message) {
            dialog.message = context.getText(message);
            return this;
        }

        /** Told when the user cancels; the dialog then closes. */
        public Builder setOnClickCancelButtonClickListener(OnClickCancelButtonListener listener) {
            dialog.onClickCancelButtonListener = listener;
            return this;
        }

        public ProgressBottomSheetDialog build() {
            return dialog;
        }
    }
}
