package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The app's text field, placed in a {@link DesignTextInputLayout} by the profile forms.
 */
public class DesignEditText extends TextInputEditText {

    public DesignEditText(Context context) {
        super(context);
    }

    public DesignEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesignEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
