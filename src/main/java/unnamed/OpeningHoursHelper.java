/*
 * Decides whether hours are open now from a list of DailyHours, each holding a day name and
 * HourRange entries given as HH:mm:ss strings. getOpenStatus turns today's Joda day number into a
 * name, finds that day's entry and looks for a range containing the current minute, yielding code
 * 10, 20 or 30, which getStatusText turns into the open, closed or unavailable-hours label.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class OpeningHoursHelper {
  /**
   * Day names mapped to 1 (Monday) through 7 (Sunday), the numbering getDayNameForIndex reads.
   */
  public ArrayMap2<String, Integer> dayNumbers;

  public OpeningHoursHelper() {
    dayNumbers = new ArrayMap2<>();
    dayNumbers.put("MONDAY", 1);
    dayNumbers.put("TUESDAY", 2);
    dayNumbers.put("WEDNESDAY", 3);
    dayNumbers.put("THURSDAY", 4);
    dayNumbers.put("FRIDAY", 5);
    dayNumbers.put("SATURDAY", 6);
    dayNumbers.put("SUNDAY", 7);
  }

  /**
   * Returns the first entry whose day equals the name exactly, skipping null days; null if none
   * matches.
   */
  public DailyHours findByDay(List<DailyHours> list, String day) {
    for (DailyHours dailyHours : list) {
      if (dailyHours.getDay() != null && dailyHours.getDay().equals(day)) {
        return dailyHours;
      }
    }
    return null;
  }

  public HourRange findRangeAt(int hour, int minute, List<HourRange> hourRanges) {
    if (hourRanges == null) {
      return null;
    }
    try {
      DateTimeFormatter dtf = DateTimeFormat.forPattern("HH:mm:ss");
      for (HourRange hourRange : hourRanges) {
        DateTime start = dtf.parseDateTime(hourRange.getStart());
        DateTime end = dtf.parseDateTime(hourRange.getEnd());
        // A range whose end hour is before its start hour runs past midnight
        int minuteOfDay = hour * 60 + minute;
        // Example: 22:00:00 to 02:00:00 at 23:30 gives 1410, at least the start 1320 while the end
        // 120 lies below the start, so it matches; at 01:00 the value 60 is below the start, so
        // only the part before midnight matches in that day's list.
        if (isFullDayRange(hourRange) || (minuteOfDay >= start.getMinuteOfDay() && (minuteOfDay < end.getMinuteOfDay()
            || end.getMinuteOfDay() < start.getMinuteOfDay()))) {
          return hourRange;
        }
      }
    } catch (IllegalArgumentException e) {
      // A parse failure ends the loop, so later ranges go unchecked and null is returned.
      if (GarveNexApplication.debugEnabled) {
        e.printStackTrace();
      }
      Log.e("HoursCalculatorHelper", "Error to parse time.");
    } catch (UnsupportedOperationException e) {
      if (GarveNexApplication.debugEnabled) {
        e.printStackTrace();
      }
      Log.e("HoursCalculatorHelper", "Error to parse time.");
    }
    return null;
  }

  /**
   * Code 30 for a null or empty list or no entry for today, 10 when a range contains the current
   * time, 20 otherwise; now is taken in the default time zone.
   */
  public int getOpenStatus(List<DailyHours> dailyHoursList) {
    if (dailyHoursList == null || dailyHoursList.isEmpty()) {
      return 30;
    }
    DateTime now = new DateTime();
    DailyHours todayHours = findByDay(dailyHoursList, getDayNameForIndex(now.getDayOfWeek()));
    if (todayHours == null) {
      return 30;
    }
    return findRangeAt(now.getHourOfDay(), now.getMinuteOfHour(), todayHours.getRangeHoursDTOs()) != null ? 10 : 20;
  }

  public String getStatusText(Context context, int status) {
    String statusText = context.getString(R.string.lbl_unavailable_hours);
    switch (status) {
      case 10:
        return context.getString(R.string.lbl_open);
      case 20:
        return context.getString(R.string.btn_closed);
      case 30:
        return context.getString(R.string.lbl_unavailable_hours);
      // Any code other than 10, 20 or 30 also gets the unavailable-hours label.
      default:
        return statusText;
    }
  }

  public String getCurrentStatusText(Context context, List<DailyHours> dailyHoursList) {
    return getStatusText(context, getOpenStatus(dailyHoursList));
  }

  public String getLocalizedDayName(Context context, String apiDay) {
    // apiDay must be non-null, as switching on a null String throws NullPointerException; unknown
    // names give an empty string.
    switch (apiDay) {
      case "MONDAY":
        return context.getString(R.string.lbl_monday);
      case "TUESDAY":
        return context.getString(R.string.lbl_tuesday);
      case "WEDNESDAY":
        return context.getString(R.string.lbl_wednesday);
      case "THURSDAY":
        return context.getString(R.string.lbl_thursday);
      case "FRIDAY":
        return context.getString(R.string.lbl_friday);
      case "SATURDAY":
        return context.getString(R.string.lbl_saturday);
      case "SUNDAY":
        return context.getString(R.string.lbl_sunday);
      default:
        return "";
    }
  }

  public boolean isFullDayRange(HourRange range) {
    String formatStart = GarveNexUtils.formatDate("HH:mm:ss", "HH:mm:ss", range.getStart());
    String formatEnd = GarveNexUtils.formatDate("HH:mm:ss", "HH:mm:ss", range.getEnd());

    long dateStart = GarveNexUtils.parseDateToMillis(formatStart, "HH:mm:ss");
    long dateEnd = GarveNexUtils.parseDateToMillis(formatEnd, "HH:mm:ss");

    int diff = GarveNexUtils.getMinutesBetween(dateStart, dateEnd);
    // A zero difference, such as equal start and end, or one of magnitude 1435 or more counts as a
    // full day.
    boolean isFullDay = Math.abs(diff) >= 1435 || diff == 0;

    return isFullDay;
  }

  /**
   * Same full-day test as isFullDayRange, but the difference comes from TimeHelper applied to the
   * raw strings.
   */
  public boolean isFullDayByHelper(HourRange range) {
    String start = range.getStart();
    String end = range.getEnd();
    int diff = TimeHelper.INSTANCE.timeDifference(start, end, "HH:mm:ss", 85);
    boolean isFullDay = Math.abs(diff) >= 1435 || diff == 0;

    return isFullDay;
  }

  /**
   * Uses Joda's numbering with 1 as Monday; any value outside 1 to 6, such as 7, 0 or 8, gives
   * SUNDAY.
   */
  public String getDayNameForIndex(int day) {
    switch (day) {
      case 1:
        return "MONDAY";
      case 2:
        return "TUESDAY";
      case 3:
        return "WEDNESDAY";
      case 4:
        return "THURSDAY";
      case 5:
        return "FRIDAY";
      case 6:
        return "SATURDAY";
      default:
        return "SUNDAY";
    }
  }
}
