package za.co.immedia.alchemy.ui.chat;

import android.content.Context;

import androidx.annotation.DrawableRes;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.R;

/**
 * What an error screen shows in place of a list the user may not see, worked out from an error of the form
 * {@code "<reason>:<message>"}. An empty reason means the user is not signed in: the screen asks them to sign
 * in. Any other reason (a refusal or failure the server or network named) leaves the user signed in; the
 * screen offers to e-mail the tenant about their member application.
 */
public class ApplicationErrorScreen {

    private static final String SEPARATOR = ":";

    private final boolean mSignInRequired;
    private String mErrorMessage;

    public ApplicationErrorScreen(String error) {
        String reason = "";
        String message = error == null ? "" : error;
        int separator = message.indexOf(SEPARATOR);
        if (separator >= 0) {
            reason = message.substring(0, separator).trim();
            message = message.substring(separator + 1).trim();
        }
        mSignInRequired = reason.isEmpty();
        mErrorMessage = message;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @DrawableRes
    public int getErrorIcon() {
        return mSignInRequired ? R.drawable.ic_profile_placeholder : R.drawable.ic_profile_info;
    }

    public String getButtonText() {
        return getContext().getString(mSignInRequired ? R.string.title_login : R.string.contact_support);
    }

    /** Opening text of the member application query e-mail. */
    public String getEmailBodyText() {
        return getContext().getString(R.string.error_screen_member_application_query, mErrorMessage);
    }

    private static Context getContext() {
        return App.getAppContext();
    }
}
