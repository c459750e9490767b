package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The app's text input layout, used by the login, registration, OTP and profile forms.
 */
public class DesignTextInputLayout extends TextInputLayout {

    public DesignTextInputLayout(Context context) {
        super(context);
    }

    public DesignTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesignTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
