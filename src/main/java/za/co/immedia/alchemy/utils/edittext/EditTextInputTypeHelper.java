package za.co.immedia.alchemy.utils.edittext;

import android.text.InputType;

import java.util.Locale;

public final class EditTextInputTypeHelper {

    private EditTextInputTypeHelper() {
    }

    /**
     * The keyboard input type for a one-line profile field, from the field type the backend gives it
     * (e.g. "Email", "Number", "Phone", "Url"); any other type is capitalised free text.
     */
    public static int getEditTextInputType(String fieldType) {
        String type = fieldType == null ? "" : fieldType.toLowerCase(Locale.ROOT);
        switch (type) {
            case "email":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            case "number":
            case "numeric":
                return InputType.TYPE_CLASS_NUMBER;
            case "decimal":
                return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            case "phone":
            case "phonenumber":
            case "cellphone":
                return InputType.TYPE_CLASS_PHONE;
            case "url":
            case "website":
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            default:
                return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        }
    }
}
