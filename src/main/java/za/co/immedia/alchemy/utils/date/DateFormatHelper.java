package za.co.immedia.alchemy.utils.date;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.helperkit.helper.DateHelper;

/**
 * Dates of the chat screen, in the device's time zone: the time of a message and the day header above a
 * day's messages. Dates come from the backend in ISO 8601 (GMT unless they say otherwise).
 */
public class DateFormatHelper {

    private final Context context;

    @Inject
    public DateFormatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The time of day of a message, e.g. "14:05" (or "2:05 PM" where the device uses a 12-hour clock). */
    public String formatTime(String createdAt) {
        Date date = parse(createdAt);
        return date == null ? "" : android.text.format.DateFormat.getTimeFormat(context).format(date);
    }

    /** The header of a message's day: "Today", "Yesterday" or the date, e.g. "11 December 2026". */
    public String formatDay(String createdAt) {
        Date date = parse(createdAt);
        if (date == null) {
            return "";
        }
        if (DateUtils.isToday(date.getTime())) {
            return context.getString(R.string.chat_today);
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        if (day.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return context.getString(R.string.chat_yesterday);
        }
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
    }

    private static Date parse(String createdAt) {
        if (TextUtils.isEmpty(createdAt)) {
            return null;
        }
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return gmt.parse(DateHelper.getPaginationRequestDateTime(createdAt));
        } catch (ParseException e) {
            return null;
        }
    }
}
