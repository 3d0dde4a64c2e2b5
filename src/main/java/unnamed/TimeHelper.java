/*
 * Parses, compares and formats date and time strings and epoch milliseconds for display. Each call
 * chooses java.time on API 26 and above, and Joda-Time and helper classes below that. Most
 * java.time parsing goes through buildInputFormatter, which fills fields the pattern omits, such
 * as today's date, midnight and zero seconds. toLocalDateTime then turns the parsed fields into a
 * LocalDateTime. Output goes through buildOutputFormatter with LocaleProvider's locale, while the
 * reformat* methods switch output to Locale.US. Duration methods split counts into strings padded
 * in the ArabicDigits number format and pass them to resource plurals.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.garvenex.android.R;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DecimalStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQueries;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class TimeHelper {
    /**
     * Shared instance; the *Default statics take the receiver explicitly, so callers pass this or
     * INSTANCE.
     */
    public static final TimeHelper INSTANCE = new TimeHelper();
    /**
     * One DateFormatter shared by the pre-26 branches that call parseDateTimeOrNull or
     * parseDateTime; other pre-26 paths build a new DateFormatter per call.
     */
    public static final DateFormatter legacyHelper = new DateFormatter();

    /**
     * Immutable holder for the four padded parts built by splitDaysHoursMinutesSeconds; equals and
     * hashCode compare all four strings.
     */
    public static final class DaysHoursMinutesSeconds {
        public final String days;
        public final String hours;
        public final String minutes;
        public final String seconds;

        public DaysHoursMinutesSeconds(String days, String hours, String minutes, String seconds) {
            // Each part must be non-null; a null argument fails here with an exception instead of
            // later in hashCode.
            Intrinsics.checkNotNullParameter(days, "days");
            Intrinsics.checkNotNullParameter(hours, "hours");
            Intrinsics.checkNotNullParameter(minutes, "minutes");
            Intrinsics.checkNotNullParameter(seconds, "seconds");
            this.days = days;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public final String getDays() {
            return days;
        }

        public final String getHours() {
            return hours;
        }

        public final String getMinutes() {
            return minutes;
        }

        public final String getSeconds() {
            return seconds;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DaysHoursMinutesSeconds)) return false;
            DaysHoursMinutesSeconds o = (DaysHoursMinutesSeconds) other;
            if (!Intrinsics.areEqual(days, o.days)) return false;
            if (!Intrinsics.areEqual(hours, o.hours)) return false;
            if (!Intrinsics.areEqual(minutes, o.minutes)) return false;
            if (!Intrinsics.areEqual(seconds, o.seconds)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = days.hashCode();
            result = 31 * result + hours.hashCode();
            result = 31 * result + minutes.hashCode();
            result = 31 * result + seconds.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "DaysHoursMinutesSeconds(days=" + days + ", hours=" + hours + ", minutes=" + minutes + ", seconds=" + seconds + ")";
        }
    }

    // The *Default methods below apply default arguments: a set bit in mask means the matching argument takes its default.

    public static long dateAtTimeToEpochMillisDefault(TimeHelper helper, String date, String inputPattern, int hour, int minute, int second, int mask, Object marker) {
        // Bit 0x10 marks the fifth argument, second, as omitted, so it becomes 0; hour and minute
        // have no default and pass straight through.
        return helper.dateAtTimeToEpochMillis(date, inputPattern, hour, minute, (mask & 0x10) != 0 ? 0 : second);
    }

    public static boolean isStartNotAfterEndLocalizedDefault(TimeHelper helper, String startDate, String endDate, String pattern, boolean localized, int mask, Object marker) {
        // Bit 8 is the fourth argument; when set, localized defaults to true, so parsing reads
        // digits in LocaleProvider's locale.
        return helper.isStartNotAfterEndLocalized(startDate, endDate, pattern, (mask & 8) != 0 ? true : localized);
    }

    public static String formatDateStringDefault(TimeHelper helper, String dateStr, String inputPattern, String outputPattern, boolean reformat, boolean preferInput, int mask, Object marker) {
        // Bit 8 defaults reformat and bit 0x10 defaults preferInput, both to false; a mask of 24
        // sets both.
        return helper.formatDateString(dateStr, inputPattern, outputPattern, (mask & 8) != 0 ? false : reformat, (mask & 0x10) != 0 ? false : preferInput);
    }

    public static String formatEpochMillisZoneDefault(TimeHelper helper, long millis, String pattern, ZoneId zoneId, int mask, Object marker) {
        // Bit 4 drops the zone to null, which formatEpochMillis replaces with the device's default
        // zone.
        return helper.formatEpochMillis(millis, pattern, (mask & 4) != 0 ? null : zoneId);
    }

    public static String formatDateOrTimeDefault(TimeHelper helper, long millis, String dateFormat, String timeFormat, boolean upperCaseIfNonToday, int mask, Object marker) {
        // Bit 8 turns off upper-casing of dates that are not today.
        return helper.formatDateOrTime(millis, dateFormat, timeFormat, (mask & 8) != 0 ? false : upperCaseIfNonToday);
    }

    public static String formatDateAndTimeDefault(TimeHelper helper, long millis, String dateFormat, String timeFormat, int mask, Object marker) {
        // Bit 4 supplies the 12-hour pattern hh:mm a as the time format.
        return helper.formatDateAndTime(millis, dateFormat, (mask & 4) != 0 ? "hh:mm a" : timeFormat);
    }

    public static String formatDateTimeStringDefault(TimeHelper helper, String dateTimeStr, String inputPattern, String outputPattern, boolean reformat, int mask, Object marker) {
        // Bit 8 defaults reformat to false, so the Locale.US reformat path is skipped.
        return helper.formatDateTimeString(dateTimeStr, inputPattern, outputPattern, (mask & 8) != 0 ? false : reformat);
    }

    public static String formatTimeStringDefault(TimeHelper helper, String timeStr, String inputPattern, String outputPattern, boolean reformat, int mask, Object marker) {
        // Bit 8 likewise defaults reformat to false.
        return helper.formatTimeString(timeStr, inputPattern, outputPattern, (mask & 8) != 0 ? false : reformat);
    }

    public static String formatHourMinuteWithPatternDefault(TimeHelper helper, int h, int m, String outputPattern, int mask, Object marker) {
        // Bit 4 defaults the output pattern to hh:mm a; formatHourMinuteDefault always sets it.
        return helper.formatHourMinute(h, m, (mask & 4) != 0 ? "hh:mm a" : outputPattern);
    }

    public final Pair<Integer, Integer> parseHourMinute(String time, String inputPattern) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        // Any exception in either branch, such as an unparseable string or pattern, returns the
        // current hour and minute from the device clock, so no parse error reaches the caller.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // The string goes through buildInputFormatter, so a pattern such as HH:mm parses
                // with today's date filled in; digits are read in LocaleProvider's locale.
                LocalDateTime ldt = LocalDateTime.parse(time, buildInputFormatter(inputPattern)
                        .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale())));
                return new Pair<>(Integer.valueOf(ldt.getHour()), Integer.valueOf(ldt.getMinute()));
            } else {
                DateTime dateTime = legacyHelper.parseDateTimeOrNull(time, inputPattern);
                return new Pair<>(Integer.valueOf(dateTime.getHourOfDay()), Integer.valueOf(dateTime.getMinuteOfHour()));
            }
        } catch (Exception ignored) {
            Calendar cal = Calendar.getInstance();
            return new Pair<>(Integer.valueOf(cal.get(Calendar.HOUR_OF_DAY)), Integer.valueOf(cal.get(Calendar.MINUTE)));
        }
    }

    /**
     * Returns a formatter that parses inputPattern and defaults every field the pattern leaves
     * out, so LocalDateTime.parse succeeds on date-only or time-only strings. parseDefaulting only
     * applies to fields the text did not supply. A new formatter is built on each call.
     */
    public final DateTimeFormatter buildInputFormatter(String inputPattern) {
        // Captured once per call. Its year, month and day become the defaults when the pattern has
        // no week field, so a time-only string resolves to today in the system zone.
        ZonedDateTime zonedDateTime = ZonedDateTime.now();
        DateTimeFormatterBuilder inputFormatterBuilder = new DateTimeFormatterBuilder()
                .appendPattern(inputPattern)
                .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0);
        // Patterns containing ww default only day of week, to Monday; year, month and day are not
        // defaulted for them.
        if (StringsKt.contains(inputPattern, "ww", false)) {
            inputFormatterBuilder.parseDefaulting(ChronoField.DAY_OF_WEEK, (long) DayOfWeek.MONDAY.getValue());
        } else {
            inputFormatterBuilder
                    .parseDefaulting(ChronoField.YEAR_OF_ERA, (long) zonedDateTime.getYear())
                    .parseDefaulting(ChronoField.MONTH_OF_YEAR, (long) zonedDateTime.getMonthValue())
                    .parseDefaulting(ChronoField.DAY_OF_MONTH, (long) zonedDateTime.getDayOfMonth());
        }
        // Without HH the hour comes from a 12-hour field or not at all. Example: dd/MM/yyyy has
        // neither HH nor " a", so hour-of-am-pm, clock-hour, am-pm and hour-of-day all default to
        // 0. hh:mm a gets only the am-pm default, which the parsed marker overrides.
        if (!StringsKt.contains(inputPattern, "HH", false)) {
            if (!StringsKt.contains(inputPattern, " a", false)) {
                inputFormatterBuilder.parseDefaulting(ChronoField.HOUR_OF_AMPM, 0);
                inputFormatterBuilder.parseDefaulting(ChronoField.CLOCK_HOUR_OF_DAY, 0);
            }
            inputFormatterBuilder.parseDefaulting(ChronoField.AMPM_OF_DAY, 0);
        }
        // Also runs when HH is present, but a parsed hour takes precedence, so this default only
        // fills hour-less patterns.
        if (!StringsKt.contains(inputPattern, " a", false)) {
            inputFormatterBuilder.parseDefaulting(ChronoField.HOUR_OF_DAY, 0);
        }
        // Patterns carrying .SSS parse a fraction, so the default goes on nano-of-second; all
        // others get a zero millisecond default.
        if (StringsKt.contains(inputPattern, ".SSS", false)) {
            inputFormatterBuilder.parseDefaulting(ChronoField.NANO_OF_SECOND, 0);
        } else {
            inputFormatterBuilder.parseDefaulting(ChronoField.MILLI_OF_SECOND, 0);
        }
        DateTimeFormatter formatter = inputFormatterBuilder.toFormatter();
        Intrinsics.checkNotNullExpressionValue(formatter, "inputFormatterBuilder.toFormatter()");
        return formatter;
    }

    public final long parseDateToEpochMillis(String time, String pattern) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // On API 26+ the text is parsed as a date only, with the raw pattern and no defaults, and
        // pinned to midnight UTC. Time fields are dropped, and a pattern without full date fields
        // throws to the caller.
        if (Build.VERSION.SDK_INT >= 26) {
            ZoneId utcZone = TimeZone.getTimeZone("UTC").toZoneId();
            LocalDate localDate = LocalDate.parse(time, DateTimeFormatter.ofPattern(pattern)
                    .withZone(utcZone)
                    .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale())));
            ZonedDateTime zdt = localDate.atStartOfDay(utcZone);
            return zdt.toInstant().toEpochMilli();
        } else {
            DateTime dt = legacyHelper.parseDateTime(time, pattern);
            return dt.getMillis();
        }
    }

    public final long parseDateTimeToEpochMillisUtc(String time, String pattern) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (Build.VERSION.SDK_INT >= 26) {
            // Wall-clock fields are read as UTC, not the device zone: 10:00 gives the instant
            // 10:00Z on the parsed or defaulted date.
            LocalDateTime localDateTime = LocalDateTime.parse(time, buildInputFormatter(pattern));
            return localDateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
        } else {
            DateTime dt = legacyHelper.parseDateTime(time, pattern);
            return dt.getMillis();
        }
    }

    public final long dateAtTimeToEpochMillis(String date, String inputPattern, int hour, int minute, int second) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter inputFormatter = buildInputFormatter(inputPattern)
                    .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
            Intrinsics.checkNotNullExpressionValue(inputFormatter, "inputFormatter");
            // Only the date part of the parse matters; the clock fields are replaced below.
            LocalDateTime localDate = parseLocalDateTime(date, inputFormatter);
            // Attaches the device's default zone before overriding hour, minute and second, so the
            // millis are that wall-clock time locally. Example: hour 9, minute 30, second 0 gives
            // 09:30:00 local on the parsed date; any parsed fraction of a second is kept.
            ZonedDateTime zonedDateTime = localDate.atZone(TimeZone.getDefault().toZoneId());
            zonedDateTime = zonedDateTime.withHour(hour).withMinute(minute).withSecond(second);
            return zonedDateTime.toInstant().toEpochMilli();
        } else {
            // Below API 26 the whole computation, including the time override, is delegated to the
            // legacy utility.
            Long epochMillis = GarveNexUtils.parseDateWithTime(date, inputPattern, hour, minute, second);
            Intrinsics.checkNotNullExpressionValue(epochMillis, "{\n            GarvenexTo\u2026minute, second)\n        }");
            return epochMillis.longValue();
        }
    }

    /**
     * Uses toLocalDateTime as the query, so a formatter without time fields yields midnight
     * instead of failing as LocalDateTime.parse would.
     */
    public final LocalDateTime parseLocalDateTime(String date, DateTimeFormatter formatter) {
        Object result = formatter.parse(date, t -> toLocalDateTime(t));
        Intrinsics.checkNotNullExpressionValue(result, "fmt.parse(dateTime) { t:\u2026.of(date, time)\n        }");
        return (LocalDateTime) result;
    }

    public static final LocalDateTime toLocalDateTime(TemporalAccessor t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // A date is required: if the formatter resolves none, the query returns null and the check
        // throws.
        LocalDate date = t.query(TemporalQueries.localDate());
        Intrinsics.checkNotNullExpressionValue(date, "t.query(TemporalQueries.localDate())");
        LocalTime time = t.query(TemporalQueries.localTime());
        if (time == null) {
            time = LocalTime.MIDNIGHT;
            Intrinsics.checkNotNullExpressionValue(time, "MIDNIGHT");
        }
        return LocalDateTime.of(date, time);
    }

    public final DateTimeFormatter buildOutputFormatter(String pattern, Locale locale) {
        // Month, day and AM/PM text come from locale, and DecimalStyle.of(locale) makes digits use
        // that locale's zero digit.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(pattern, locale)
                .withDecimalStyle(DecimalStyle.of(locale));
        Intrinsics.checkNotNullExpressionValue(formatter, "ofPattern(pattern, local\u2026(DecimalStyle.of(locale))");
        return formatter;
    }

    public final String formatElapsed(long chartElapsedTime, long dateTime, String dateFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        String daysTime;
        // Picks the first unit whose truncated count is under its limit. Example: 90,000 ms is 90
        // s, not under 60, but 1 minute is, so the minute plural is used.
        if (TimeUnit.MILLISECONDS.toSeconds(chartElapsedTime) < 60L) {
            int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(chartElapsedTime);
            return ResourceUtils.getQuantityString(R.plurals.seconds_without_pad_start, seconds, seconds);
        } else if (TimeUnit.MILLISECONDS.toMinutes(chartElapsedTime) < 60L) {
            int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(chartElapsedTime);
            return ResourceUtils.getQuantityString(R.plurals.minutes_without_pad_start, minutes, minutes);
        } else if (TimeUnit.MILLISECONDS.toHours(chartElapsedTime) < 24L) {
            int hours = (int) TimeUnit.MILLISECONDS.toHours(chartElapsedTime);
            return ResourceUtils.getQuantityString(R.plurals.hours_without_pad_start, hours, hours);
        } else if (TimeUnit.MILLISECONDS.toDays(chartElapsedTime) + 1 <= 7) {
            int days = (int) (TimeUnit.MILLISECONDS.toDays(chartElapsedTime) + 1);
            return ResourceUtils.getQuantityString(R.plurals.days_without_pad_start, days, days);
        }
        // Formats dateTime, not the elapsed span, with dateFormat in the device's default zone.
        daysTime = formatEpochMillisZoneDefault(this, dateTime, dateFormat, null, 4, null);
        return daysTime;
    }

    public final int timeDifference(String startTime, String endTime, String pattern, int calendarType) {
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Passes isDate false, so on API 26+ the strings are parsed as times and only calendarType
        // 85 gives a count; other types return -1.
        return diffUnits(startTime, endTime, pattern, calendarType, false);
    }

    public final Triple<Integer, Integer, Integer> parseYearMonthDay(String date, String inputPattern) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter inputFormatter = buildInputFormatter(inputPattern)
                    .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
            Intrinsics.checkNotNullExpressionValue(inputFormatter, "inputFormatter.withDecim\u2026caleWrapper.getLocale()))");
            // Parse failures on this branch are not caught and reach the caller.
            LocalDateTime ldt = parseLocalDateTime(date, inputFormatter);
            return new Triple<>(ldt.getYear(), ldt.getMonthValue(), ldt.getDayOfMonth());
        } else {
            try {
                org.joda.time.format.DateTimeFormatter p = DateTimeFormat.forPattern(inputPattern);
                DateTime dt = p.parseDateTime(date);
                return new Triple<>(dt.getYear(), dt.getMonthOfYear() - 1, dt.getDayOfMonth());
            } catch (Exception e) {
                // Below API 26 any Joda parse error returns null instead.
                return null;
            }
        }
    }

    public final String padHourMinute(int h, int m) {
        // Prefixing 0 and keeping the last two characters pads single digits: h 7 and m 5 give
        // 07:05, while 12 becomes 012 and then 12.
        String hh = StringsKt.takeLast(Intrinsics.stringPlus("0", h), 2);
        String mm = StringsKt.takeLast(Intrinsics.stringPlus("0", m), 2);
        return hh + ":" + mm;
    }

    public final boolean isStartNotAfterEndLocalized(String startDate, String endDate, String pattern, boolean localized) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // An empty start or end is never treated as in order.
        if (startDate.length() == 0 || endDate.length() == 0) return false;
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter inputFormatter = buildInputFormatter(pattern);
            if (localized) {
                inputFormatter = inputFormatter.withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
                Intrinsics.checkNotNullExpressionValue(inputFormatter, "inputFormatter.withDecim\u2026caleWrapper.getLocale()))");
            }
            // Both ends are parsed as dates only, so times in the strings are ignored; an
            // unparseable value throws to the caller on this branch.
            LocalDate start = LocalDate.parse(startDate, inputFormatter);
            LocalDate end = LocalDate.parse(endDate, inputFormatter);
            // Equal dates count as in order.
            return start.isBefore(end) || start.isEqual(end);
        }
        // Below API 26, a null from either parse or an exception while comparing gives false.
        DateTime start = legacyHelper.parseDateTimeOrNull(startDate, pattern);
        DateTime end = legacyHelper.parseDateTimeOrNull(endDate, pattern);
        if (start != null && end != null) {
            try {
                return start.isBefore(end) || start.isEqual(end);
            } catch (Exception e) {
            }
        }
        return false;
    }

    public final boolean isStartNotAfterEndDateTime(String startDate, String endDate, String pattern) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Full date-times are compared here, so 10:00 and 09:00 on the same day are out of order;
        // any exception returns false.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                DateTimeFormatter inputFormatter = buildInputFormatter(pattern);
                inputFormatter.withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
                LocalDateTime start = LocalDateTime.parse(startDate, inputFormatter);
                LocalDateTime end = LocalDateTime.parse(endDate, inputFormatter);
                return start.isBefore(end) || start.isEqual(end);
            } else {
                DateTime start = legacyHelper.parseDateTimeOrNull(startDate, pattern);
                DateTime end = legacyHelper.parseDateTimeOrNull(endDate, pattern);
                if (start != null && end != null) {
                    return start.isBefore(end) || start.isEqual(end);
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public final String formatAverageTime(long minutes) {
        String averageTime;
        // 1,440 minutes or more collapses to the one-day label.
        if (minutes / 24 / 60 >= 1L) {
            averageTime = ResourceUtils.getString(R.string.lbl_greater_than_one_day);
        } else if (minutes > 60L) {
            averageTime = ResourceUtils.getString(R.string.average_time,
                    Intrinsics.stringPlus(" > ", ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(60))));
        } else {
            String formatted = ArabicDigits.INSTANCE.getNumberFormat().format(minutes);
            // Pads to two places with the format's own zero, read as the first char of formatting
            // 0, so 7 becomes 07 in that digit set.
            String padded = StringsKt.padStart(formatted, 2, ArabicDigits.INSTANCE.getNumberFormat().format(0L).charAt(0));
            averageTime = ResourceUtils.getString(R.string.average_time, padded);
        }
        return averageTime;
    }

    public final DaysHoursMinutesSeconds splitDaysHoursMinutesSeconds(long totalSeconds) {
        // Example: 93,784 s is 1 day (86,400 s), 7,384 s left is 2 h, and 93,784 mod 3,600 is 184
        // s, which is 3 min 4 s. The parts become 01, 02, 03 and 04. Days are not capped, so 100
        // or more days give three characters.
        long days = totalSeconds / 86400;
        long hours = (totalSeconds % 86400) / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // The zero digit comes from the same format, so the padding matches the digits it emits.
        char zeroDigit = ArabicDigits.INSTANCE.getNumberFormat().format(0L).charAt(0);
        String dd = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(days), 2, zeroDigit);
        String hh = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(hours), 2, zeroDigit);
        String mm = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(minutes), 2, zeroDigit);
        String ss = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(seconds), 2, zeroDigit);
        return new DaysHoursMinutesSeconds(dd, hh, mm, ss);
    }

    public final String formatDaysHoursMinutes(long totalMinutes) {
        // Example: 1,565 minutes is 1 day, 26 h mod 24 = 2 h, and 5 min.
        long days = (totalMinutes / 24) / 60;
        long hours = (totalMinutes / 60) % 24;
        long mins = totalMinutes % 60;
        char zeroDigit = ArabicDigits.INSTANCE.getNumberFormat().format(0L).charAt(0);
        String dd = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(days), 2, zeroDigit);
        String hh = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(hours), 2, zeroDigit);
        String mm = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(mins), 2, zeroDigit);
        if (days > 0) {
            // The plural form is chosen by the numeric count, while the padded string is the
            // substituted argument.
            String daysLabel = ResourceUtils.getQuantityString(R.plurals.days, (int) days, dd);
            String hoursLabel = ResourceUtils.getQuantityString(R.plurals.hours, (int) hours, hh);
            String minutesLabel = ResourceUtils.getQuantityString(R.plurals.minutes, (int) mins, mm);
            return daysLabel + " " + hoursLabel + " " + minutesLabel;
        } else {
            // Under a day the days label is left out; hours and minutes are shown even when zero.
            String hoursLabel = ResourceUtils.getQuantityString(R.plurals.hours, (int) hours, hh);
            String minutesLabel = ResourceUtils.getQuantityString(R.plurals.minutes, (int) mins, mm);
            return hoursLabel + " " + minutesLabel;
        }
    }

    public final String formatMinutesSeconds(long totalSeconds) {
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        char zeroDigit = ArabicDigits.INSTANCE.getNumberFormat().format(0L).charAt(0);
        String mm = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(minutes), 2, zeroDigit);
        String ss = StringsKt.padStart(ArabicDigits.INSTANCE.getNumberFormat().format(seconds), 2, zeroDigit);
        // Minutes are not capped at 60: 125 s gives 02:05, 3,600 s gives 60:00, and 45 s gives
        // just 45 with no minutes part.
        return (minutes > 0) ? (mm + ":" + ss) : ss;
    }

    public final String normalizeMillis(String value, String pattern) {
        // Only patterns containing .SSS are touched. The text after the last dot is padded with
        // zeros or cut to three digits so it matches .SSS. Example: 10:20:30.5 becomes
        // 10:20:30.500, and 10:20:30.123456 becomes 10:20:30.123.
        if (StringsKt.contains(pattern, ".SSS", false)) {
            List<String> parts = StringsKt.split(value, new String[]{"."}, false, 0);
            Object last = CollectionsKt.last(parts);
            String millis = StringsKt.take("." + last + "000", 4);
            String base = StringsKt.substringBeforeLast(value, ".", value);
            return Intrinsics.stringPlus(base, millis);
        }
        return value;
    }

    public final String formatToday(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter outputFormatter = buildOutputFormatter(pattern, LocaleProvider.getLocale());
            // Today's date in the device's default zone, formatted with the locale-aware output
            // formatter.
            LocalDate today = LocalDate.now(TimeZone.getDefault().toZoneId());
            String formatted = today.format(outputFormatter);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val output\u2026utputFormatter)\n        }");
            return formatted;
        } else {
            // Below API 26 the Calendar only supplies the current millis; Joda formats them with
            // its own pattern rules in its default zone.
            Calendar calendar = Calendar.getInstance(LocaleProvider.getLocale());
            long currentTimeMillis = calendar.getTimeInMillis();
            DateTime dt = new DateTime(currentTimeMillis);
            String formatted = dt.toString(pattern);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val calend…String(pattern)\n        }");
            return formatted;
        }
    }

    public final String formatNowTime(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter outputFormatter = buildOutputFormatter(pattern, LocaleProvider.getLocale());
            // Only a time of day is available here, so a pattern with date letters fails to format
            // on this branch.
            LocalTime now = LocalTime.now(TimeZone.getDefault().toZoneId());
            String formatted = now.format(outputFormatter);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val output\u2026utputFormatter)\n        }");
            return formatted;
        } else {
            Calendar calendar = Calendar.getInstance(LocaleProvider.getLocale());
            long currentTimeMillis = calendar.getTimeInMillis();
            DateTime dt = new DateTime(currentTimeMillis);
            String formatted = dt.toString(pattern);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val calend…String(pattern)\n        }");
            return formatted;
        }
    }

    public final String formatDate(DateTime dateTime, String pattern) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter outputFormatter = buildOutputFormatter(pattern, LocaleProvider.getLocale());
            // Copies only year, month and day from the Joda value, so its time and zone do not
            // reach the output; patterns with time letters fail to format here.
            LocalDate local = LocalDate.of(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
            String formatted = local.format(outputFormatter);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val output\u2026utputFormatter)\n        }");
            return formatted;
        } else {
            String formatted = GarveNexUtils.formatDateTime(dateTime, pattern);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            GarvenexTo…eTime, pattern)\n        }");
            return formatted;
        }
    }

    public final String formatPersonalInfoDate(Long missionDate, Long regDate) {
        if (Build.VERSION.SDK_INT >= 26) {
            String pattern = ResourceUtils.getString(R.string.personal_info_date_format);
            // A mission date of 0 counts as absent, so the registration date is used instead; with
            // neither, the result is empty.
            Long dateValue = (missionDate != null && missionDate == 0L) ? null : missionDate;
            if (dateValue != null) {
                // Formatted in UTC rather than the device zone.
                return formatEpochMillis(dateValue, pattern, TimeZone.getTimeZone("UTC").toZoneId());
            } else if (regDate != null) {
                return formatEpochMillis(regDate, pattern, TimeZone.getTimeZone("UTC").toZoneId());
            } else {
                return "";
            }
        } else {
            // Below API 26 both values go to a fresh DateFormatter, and a null result maps to an
            // empty string.
            DateFormatter legacyFormatter = new DateFormatter();
            String formatted = legacyFormatter.format(missionDate, regDate);
            return formatted != null ? formatted : "";
        }
    }

    public final CountDownTimer createCountDownTimer(long durationMillis, long intervalMillis, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
        Intrinsics.checkNotNullParameter(onTick, "onTick");
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        // The timer is returned unstarted; nothing ticks until the caller calls start() on it.
        return new TickCountDownTimer(durationMillis, intervalMillis, onTick, onFinish);
    }

    // calendarType selects the unit: 94 days, 103 months, 104 years for dates; 85 minutes for times.
    public final int diffUnits(String startTime, String endTime, String inputPattern, int calendarType, boolean isDate) {
        // Returns the truncated count of whole units from start to end, negative when end is
        // earlier. An unknown calendarType, a failed parse or any other exception gives -1.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // buildInputFormatter fills missing fields, so one formatter serves date-only and
                // time-only strings; digits are read in the locale's form.
                DateTimeFormatter inputFormatter = buildInputFormatter(inputPattern)
                        .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
                if (isDate) {
                    LocalDate start = LocalDate.parse(startTime, inputFormatter);
                    LocalDate end = LocalDate.parse(endTime, inputFormatter);
                    switch (calendarType) {
                        case 94:
                            // ChronoUnit.between truncates: a span of 1 year and 11 months gives 1
                            // for YEARS and 23 for MONTHS.
                            return (int) ChronoUnit.DAYS.between(start, end);
                        case 103:
                            return (int) ChronoUnit.MONTHS.between(start, end);
                        case 104:
                            return (int) ChronoUnit.YEARS.between(start, end);
                    }
                    return -1;
                } else {
                    // Example: 10:00 to 11:30 with pattern HH:mm gives 90 minutes under type 85.
                    LocalTime start = LocalTime.parse(startTime, inputFormatter);
                    LocalTime end = LocalTime.parse(endTime, inputFormatter);
                    if (calendarType == 85) {
                        return (int) ChronoUnit.MINUTES.between(start, end);
                    }
                    return -1;
                }
            } else {
                DateTime start = legacyHelper.parseDateTimeOrNull(startTime, inputPattern);
                DateTime end = legacyHelper.parseDateTimeOrNull(endTime, inputPattern);
                if (start != null && end != null) {
                    // Below API 26 the same calendarType code is handed to
                    // DateFormatter.getDifference.
                    return new DateFormatter().getDifference(start, end, calendarType);
                }
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public final int diffDates(String startDate, String endDate, String pattern, int calendarType) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Passes isDate true, so the strings are parsed as dates, not times.
        return diffUnits(startDate, endDate, pattern, calendarType, true);
    }

    public final int differenceAfterAddingYears(String startDate, String endDate, String pattern, int yearsToAdd) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Returns the day count from startDate shifted by yearsToAdd to endDate; any failure gives
        // -1.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                DateTimeFormatter inputFormatter = buildInputFormatter(pattern);
                // Parsing uses the locale's digits, as diffDates does. The shifted date is
                // re-formatted with the same pattern and then parsed again by diffDates.
                inputFormatter = inputFormatter.withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
                LocalDate start = LocalDate.parse(startDate, inputFormatter);
                DateTimeFormatter outputFormatter = buildOutputFormatter(pattern, LocaleProvider.getLocale());
                // plusYears keeps month and day, clamping to the month's last valid day when the
                // target year lacks it.
                start = start.plusYears(yearsToAdd);
                String startDatePlusYears = start.format(outputFormatter);
                Intrinsics.checkNotNullExpressionValue(startDatePlusYears, "startDatePlusYears");
                // Code 94 requests a day count from diffUnits.
                return diffDates(startDatePlusYears, endDate, pattern, 94);
            } else {
                DateTime start = legacyHelper.parseDateTimeOrNull(startDate, pattern);
                DateTime end = legacyHelper.parseDateTimeOrNull(endDate, pattern);
                if (start != null && end != null) {
                    DateTime plusYears = start.plusYears(yearsToAdd);
                    // Below API 26 the day count comes from DateFormatter.daysBetween on the
                    // shifted Joda value, with no format round trip.
                    return DateFormatter.daysBetween(plusYears, end);
                }
                return -1;
            }
        } catch (Exception e) {
            return -1;
        }
    }

    public final String formatDateDefault(String dateStr, String inputPattern, String outputPattern) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        // Behaves as formatDateString with reformat and preferInput off, so locale digits are not
        // applied while parsing.
        return formatDateStringDefault(this, dateStr, inputPattern, outputPattern, false, false, 24, null);
    }

    public final String formatDateString(String dateStr, String inputPattern, String outputPattern, boolean reformat, boolean preferInput) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        // Null input yields an empty string before any parsing.
        if (dateStr == null) return "";
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                String resultValue;
                // The Locale.US output path needs both a true reformat flag and LocaleProvider's
                // forced-US setting.
                if (reformat && LocaleProvider.INSTANCE.shouldForceUsLocale()) {
                    resultValue = reformatDate(dateStr, inputPattern, outputPattern);
                } else {
                    DateTimeFormatter inputFormatter = buildInputFormatter(inputPattern);
                    // Locale digits are applied to parsing only when preferInput is set; otherwise
                    // the default DecimalStyle, with digits 0 to 9, is used.
                    if (preferInput) {
                        inputFormatter = inputFormatter.withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
                        Intrinsics.checkNotNullExpressionValue(inputFormatter, "inputFormatter.withDecim\u2026caleWrapper.getLocale()))");
                    }
                    LocalDateTime localDate = parseLocalDateTime(dateStr, inputFormatter);
                    DateTimeFormatter outputFormatter = buildOutputFormatter(outputPattern, LocaleProvider.getLocale());
                    resultValue = localDate.format(outputFormatter);
                    Intrinsics.checkNotNullExpressionValue(resultValue, "{\n                    va…matter)\n                }");
                }
                return resultValue;
            } catch (Exception e) {
                // A java.time failure is logged at debug level and falls through to the same
                // legacy formatter used below API 26.
                Log.d("TimeHelperKt", Intrinsics.stringPlus("getFormattedDate: ", e));
            }
        }
        String k = new DateFormatter().getFormattedDate(dateStr, inputPattern, outputPattern);
        Intrinsics.checkNotNullExpressionValue(k, "TimeHelper().getFormatte…utPattern, outputPattern)");
        return k;
    }

    public final String reformatDate(String date, String currentPattern, String skeletonName) {
        String outputString = "";
        // Returns an empty string for null input or below API 26. Input digits follow
        // LocaleProvider's locale, but output uses Locale.US, so month names and digits come out
        // in US form. Parse errors are not caught here; they propagate to the caller's catch.
        if (date != null && Build.VERSION.SDK_INT >= 26) {
            DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(currentPattern)
                    .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
            LocalDate localDate = LocalDate.parse(date, inputFormatter);
            Locale rootLocale = Locale.US;
            DateTimeFormatter outputFormatter = buildOutputFormatter(skeletonName, rootLocale);
            outputString = localDate.format(outputFormatter);
            Intrinsics.checkNotNullExpressionValue(outputString, "localDate.format(outputFormatter)");
        }
        return outputString;
    }

    public final String formatEpochMillis(long millis, String pattern, ZoneId zoneId) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        if (Build.VERSION.SDK_INT >= 26) {
            Instant instant = Instant.ofEpochMilli(millis);
            // A null zone falls back to the device's default zone; the *Default overloads rely on
            // this.
            ZoneId targetZone = zoneId != null ? zoneId : TimeZone.getDefault().toZoneId();
            LocalDateTime localDate = LocalDateTime.ofInstant(instant, targetZone);
            DateTimeFormatter outputFormatter = buildOutputFormatter(pattern, LocaleProvider.getLocale());
            String formatted = localDate.format(outputFormatter);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            val localD\u2026utputFormatter)\n        }");
            return formatted;
        } else {
            String formatted = DateFormatter.formatTimestamp(millis, pattern);
            Intrinsics.checkNotNullExpressionValue(formatted, "{\n            TimeHelper…stamp, pattern)\n        }");
            return formatted;
        }
    }

    public final String formatEpochMillisDefault(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Mask 4 leaves the zone null.
        return formatEpochMillisZoneDefault(this, millis, pattern, null, 4, null);
    }

    public final String formatDateAndTime(long millis, String dateFormat, String timeFormat) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        // With upper-casing off, the result is the time alone for today and the date alone
        // otherwise.
        return formatDateOrTimeDefault(this, millis, dateFormat, timeFormat, false, 8, null);
    }

    public final String formatDateOrTime(long millis, String dateFormat, String timeFormat, boolean upperCaseIfNonToday) {
        Intrinsics.checkNotNullParameter(dateFormat, "dateFormat");
        Intrinsics.checkNotNullParameter(timeFormat, "timeFormat");
        // The date is formatted in the device zone and compared with formatToday(dateFormat); a
        // match means the instant is today, so the time pattern is used instead. Example: with
        // dd/MM, an instant from this morning prints as its time, and one from yesterday prints as
        // its date.
        String dateTime = formatEpochMillisZoneDefault(this, millis, dateFormat, null, 4, null);
        // Upper-casing uses Locale.ROOT, so the result does not depend on the locale's case rules.
        dateTime = StringUtils.equals(dateTime, formatToday(dateFormat), true)
                ? formatEpochMillisZoneDefault(this, millis, timeFormat, null, 4, null)
                : (!upperCaseIfNonToday ? dateTime : dateTime.toUpperCase(Locale.ROOT));
        return dateTime;
    }

    public final String formatDateTimeString(String dateTimeStr, String inputPattern, String outputPattern, boolean reformat) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        if (dateTimeStr == null) return "";
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Fraction digits are normalized to three before parsing, so .SSS patterns accept
                // longer or shorter fractions.
                String normalizedDateTime = normalizeMillis(dateTimeStr, inputPattern);
                // The plain path parses with the raw input pattern and no locale digits, then
                // formats in LocaleProvider's locale.
                return (reformat && LocaleProvider.INSTANCE.shouldForceUsLocale())
                        ? reformatDateTime(normalizedDateTime, inputPattern, outputPattern)
                        : LocalDateTime.parse(normalizedDateTime, buildInputFormatter(inputPattern))
                        .format(buildOutputFormatter(outputPattern, LocaleProvider.getLocale()));
            } catch (Exception ex) {
                // Any java.time failure, including one from reformatDateTime, is logged and
                // retried through the legacy DateFormatter with the original, unnormalized string.
                Log.d("TimeHelperKt", Intrinsics.stringPlus("getFormattedDateTime: ", ex));
                return new DateFormatter().getFormattedDate(dateTimeStr, inputPattern, outputPattern);
            }
        }
        return new DateFormatter().getFormattedDate(dateTimeStr, inputPattern, outputPattern);
    }

    public final String reformatDateTime(String dateTime, String currentPattern, String skeletonName) {
        if (dateTime == null || Build.VERSION.SDK_INT < 26) return "";
        // ofPattern is used without field defaults, so the input must carry both date and time
        // fields; output is in Locale.US.
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(currentPattern)
                .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
        LocalDateTime localDateTime = LocalDateTime.parse(dateTime, inputFormatter);
        Locale rootLocale = Locale.US;
        DateTimeFormatter outputFormatter = buildOutputFormatter(skeletonName, rootLocale);
        String outputString = localDateTime.format(outputFormatter);
        Intrinsics.checkNotNullExpressionValue(outputString, "localDateTime.format(outputFormatter)");
        return outputString;
    }

    public final String formatTimeDefault(String timeStr, String inputPattern, String outputPattern) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        return formatTimeStringDefault(this, timeStr, inputPattern, outputPattern, false, 8, null);
    }

    public final String formatTimeString(String timeStr, String inputPattern, String outputPattern, boolean reformat) {
        Intrinsics.checkNotNullParameter(inputPattern, "inputPattern");
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        if (timeStr == null) return "";
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Parsed as a LocalDateTime; buildInputFormatter supplies today's date, so a
                // time-only pattern still resolves.
                return (reformat && LocaleProvider.INSTANCE.shouldForceUsLocale())
                        ? reformatTime(timeStr, inputPattern, outputPattern)
                        : LocalDateTime.parse(timeStr, buildInputFormatter(inputPattern))
                        .format(buildOutputFormatter(outputPattern, LocaleProvider.getLocale()));
            } catch (Exception ex) {
                Log.d("TimeHelperKt", Intrinsics.stringPlus("getFormattedTime: ", ex));
                return new DateFormatter().getFormattedDate(timeStr, inputPattern, outputPattern);
            }
        }
        return new DateFormatter().getFormattedDate(timeStr, inputPattern, outputPattern);
    }

    public final String reformatTime(String time, String currentPattern, String skeletonName) {
        if (time == null || Build.VERSION.SDK_INT < 26) return "";
        DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern(currentPattern)
                .withDecimalStyle(DecimalStyle.of(LocaleProvider.getLocale()));
        // Parsed as a time only, so the output pattern must not contain date letters; the result
        // is formatted in Locale.US.
        LocalTime localTime = LocalTime.parse(time, inputFormatter);
        Locale rootLocale = Locale.US;
        DateTimeFormatter outputFormatter = buildOutputFormatter(skeletonName, rootLocale);
        String outputString = localTime.format(outputFormatter);
        Intrinsics.checkNotNullExpressionValue(outputString, "localTime.format(outputFormatter)");
        return outputString;
    }

    public final String formatHourMinuteDefault(int h, int m) {
        // Mask 4 selects the hh:mm a output pattern.
        return formatHourMinuteWithPatternDefault(this, h, m, null, 4, null);
    }

    public final String formatHourMinute(int h, int m, String outputPattern) {
        Intrinsics.checkNotNullParameter(outputPattern, "outputPattern");
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                // Pads to HH:mm and reparses so the output pattern can be applied. Example: 14 and
                // 5 become 14:05, printed as 02:05 PM with hh:mm a in an English locale.
                String normalized = padHourMinute(h, m);
                return LocalTime.parse(normalized, DateTimeFormatter.ofPattern("HH:mm"))
                        .format(buildOutputFormatter(outputPattern, LocaleProvider.getLocale()));
            } catch (Exception e) {
            }
        }
        // Out-of-range values such as hour 24 fail the HH:mm parse and, as below API 26, fall back
        // to DateFormatter.formatTime.
        return DateFormatter.formatTime(h, m, false);
    }

    public final boolean isStartNotAfterEnd(String startDate, String endDate, String pattern) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Mask 8 overrides the false argument, so localized is true and parsing reads
        // LocaleProvider's digits.
        return isStartNotAfterEndLocalizedDefault(this, startDate, endDate, pattern, false, 8, null);
    }
}
