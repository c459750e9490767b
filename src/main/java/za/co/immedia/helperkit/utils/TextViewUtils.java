package za.co.immedia.helperkit.utils;

import android.text.Layout;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * @return whether the text view does not show all of its text: its last line is ellipsized or
     * it has more lines than it may show. False until the view has been laid out.
     */
    public static boolean isEllipsized(TextView textView) {
        Layout layout = textView.getLayout();
        if (layout == null) {
            return false;
        }
        int lineCount = layout.getLineCount();
        if (lineCount == 0) {
            return false;
        }
        if (layout.getEllipsisCount(lineCount - 1) > 0) {
            return true;
        }
        int maxLines = textView.getMaxLines(); // -1 if the height is limited in pixels
        return maxLines >= 0 && lineCount > maxLines;
    }
}
