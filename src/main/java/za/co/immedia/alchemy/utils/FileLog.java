/*
 * Thin wrapper over android.util.Log that logs under one tag and adds placeholder formatting.
 */
package za.co.immedia.alchemy.utils;

import android.util.Log;

/**
 * The app's logger. Messages may hold "{}" placeholders that are filled, in order, with the arguments;
 * a Throwable given as the last argument is logged with its stack trace.
 */
public final class FileLog {

    private static final String TAG = "Alchemy";

    private FileLog() {
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args), lastThrowable(args));
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, format(message, args), lastThrowable(args));
    }

    public static void e(Throwable throwable) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    /**
     * Each "{}" is replaced, from left to right, with the next argument. Placeholders left over
     * stay as written and unused arguments are left out, so "x {} y {}" with (1) gives "x 1 y {}".
     * A null message gives "null".
     */
    private static String format(String message, Object... args) {
        if (message == null || args == null || args.length == 0) {
            return String.valueOf(message);
        }
        StringBuilder builder = new StringBuilder();
        int start = 0;
        int argIndex = 0;
        int placeholder;
        while (argIndex < args.length && (placeholder = message.indexOf("{}", start)) >= 0) {
            builder.append(message, start, placeholder).append(args[argIndex++]);
            start = placeholder + 2;
        }
        return builder.append(message.substring(start)).toString();
    }

    private static Throwable lastThrowable(Object... args) {
        // A trailing Throwable is also handed to Log for its stack trace, and it fills a
        // placeholder as well when one is left for it.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }
}
