/*
 * Hooks the pre-IME key dispatch so that a registered listener hears the back key's release before
 * the input method handles it. The event is then passed on to the superclass unchanged, so the
 * usual handling still happens.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text that tells its listener when the back key closes the keyboard while it has focus.
 */
public class CustomEditTextWithBackPressEvent extends AppCompatEditText {

    private OnBackPressListener onBackPressListener;

    public CustomEditTextWithBackPressEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackPressListener(OnBackPressListener onBackPressListener) {
        this.onBackPressListener = onBackPressListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so one press notifies once and not on both down and up; with
        // no listener set nothing is called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && onBackPressListener != null) {
            onBackPressListener.onBackPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressListener {
        void onBackPressed();
    }
}
