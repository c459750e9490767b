package za.co.immedia.helperkit.helper;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateHelper {

    /** ISO 8601 date and time in GMT, the form the backend takes dates and times in. */
    private static final String GMT_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /** date, time, optional fraction of a second, optional zone ("Z", "+02:00", "+0200") */
    private static final Pattern ISO_DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2}[T ]\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?(Z|[+-]\\d{2}:?\\d{2})?");

    /**
     * @return the current date and time in GMT, e.g. {@code 2020-12-28T12:35:07.123Z}
     */
    public static String getGMTTImeStamp() {
        return gmtFormat().format(new Date());
    }

    /**
     * Turns the creation date of a chat item, as the backend sent it, into the {@code date} the
     * chat request pages from.
     *
     * @param createdAt ISO 8601 date and time; without a zone it is taken as GMT
     * @return the same instant in the form of {@link #getGMTTImeStamp()}, or {@code createdAt}
     * unchanged if it cannot be read
     */
    public static String getPaginationRequestDateTime(String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return createdAt;
        }
        Matcher matcher = ISO_DATE_TIME.matcher(createdAt.trim());
        if (!matcher.matches()) {
            return createdAt;
        }
        String fraction = matcher.group(2) == null ? "" : matcher.group(2);
        String millis = (fraction + "000").substring(0, 3);
        String zone = matcher.group(3) == null || "Z".equals(matcher.group(3))
                ? "+0000" : matcher.group(3).replace(":", "");

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ", Locale.US);
        try {
            Date date = parser.parse(matcher.group(1).replace('T', ' ') + "." + millis + zone);
            return gmtFormat().format(date);
        } catch (ParseException e) {
            return createdAt;
        }
    }

    private static SimpleDateFormat gmtFormat() {
        SimpleDateFormat format = new SimpleDateFormat(GMT_DATE_TIME_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format;
    }
}
