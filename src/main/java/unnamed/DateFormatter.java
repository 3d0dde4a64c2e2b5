package unnamed;

import com.garvenex.android.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.LocalTime;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;

/**
 * Joda-Time date helpers that TimeHelper falls back to below API 26, where java.time is missing.
 */
public class DateFormatter {

    public DateTime parseDateTime(String value, String pattern) {
        return DateTimeFormat.forPattern(pattern).withLocale(LocaleProvider.getLocale()).parseDateTime(value);
    }

    /** Null when the value is null or does not match the pattern. */
    public DateTime parseDateTimeOrNull(String value, String pattern) {
        if (value == null) {
            return null;
        }
        try {
            return parseDateTime(value, pattern);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The difference from start to end in the unit calendarType names: 85 minutes, 94 days,
     * 103 months, 104 years; -1 for any other.
     */
    public int getDifference(DateTime start, DateTime end, int calendarType) {
        switch (calendarType) {
            case 85:
                return Minutes.minutesBetween(start, end).getMinutes();
            case 94:
                return daysBetween(start, end);
            case 103:
                return Months.monthsBetween(start, end).getMonths();
            case 104:
                return Years.yearsBetween(start, end).getYears();
            default:
                return -1;
        }
    }

    public static int daysBetween(DateTime start, DateTime end) {
        return Days.daysBetween(start, end).getDays();
    }

    public static int getHoursBetween(DateTime start, DateTime end) {
        return Hours.hoursBetween(start, end).getHours();
    }

    /** The value re-written from inputPattern to outputPattern; "" when it can't be parsed. */
    public String getFormattedDate(String value, String inputPattern, String outputPattern) {
        DateTime dateTime = parseDateTimeOrNull(value, inputPattern);
        return dateTime == null ? "" : dateTime.toString(outputPattern, LocaleProvider.getLocale());
    }

    public static String formatTimestamp(long millis, String pattern) {
        return new DateTime(millis).toString(pattern, LocaleProvider.getLocale());
    }

    /** The time of millis as the clock shows it in the given zone, e.g. "hh:mm a". */
    public static String formatEpochMillisInZone(long millis, String pattern, DateTimeZone zone) {
        return new DateTime(millis, zone).toString(pattern, LocaleProvider.getLocale());
    }

    /** Hours and minutes past the day's bounds roll over, as on a clock. */
    public static String formatTime(int hour, int minute, boolean is24Hour) {
        LocalTime time = LocalTime.MIDNIGHT.plusHours(hour).plusMinutes(minute);
        return time.toString(is24Hour ? "HH:mm" : "hh:mm a", LocaleProvider.getLocale());
    }

    /**
     * The personal-info date in UTC: the mission date, or the registration date when the mission
     * date is missing or 0; "" when neither is set.
     */
    public String format(Long missionDate, Long regDate) {
        Long date = (missionDate != null && missionDate != 0L) ? missionDate : regDate;
        if (date == null) {
            return "";
        }
        String pattern = ResourceUtils.getString(R.string.personal_info_date_format);
        return new DateTime(date, DateTimeZone.UTC).toString(pattern, LocaleProvider.getLocale());
    }

    /**
     * The name the time zone picker shows for a zone id: its current offset from GMT and the id,
     * as "(GMT+01:00) Europe/Berlin".
     */
    public String format(String timezoneId) {
        int offsetMinutes = java.util.TimeZone.getTimeZone(timezoneId).getOffset(System.currentTimeMillis()) / 60000;
        int absolute = Math.abs(offsetMinutes);
        return String.format(java.util.Locale.US, "(GMT%s%02d:%02d) %s", offsetMinutes < 0 ? "-" : "+",
                absolute / 60, absolute % 60, timezoneId);
    }
}
