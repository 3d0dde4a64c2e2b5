package unnamed;

import android.os.Parcelable;

/**
 * The place's advanced options presenter (PlaceVisibilityRangePresenter) as the advanced options
 * screen drives it: the ranges' unit and bounds, the options to start from, the sliders' moves, the
 * visibility window's hours and dates, and the values to save.
 */
public interface PlaceRangeContract {

    void applyConfig(TabOptions tabOptions);

    /** The visibility window starts before it ends (both dates parsed by matchesRange). */
    boolean isEnabled();

    void configureForUnit();

    /** Starts from the options handed in, else from the place's saved options, else the smallest ranges. */
    void saveState(Place3 place, Parcelable options);

    /** The visibility window's start, in milliseconds. */
    Long getCount();

    /** The check-in range. */
    Double getAverageHours();

    /** The smallest range. */
    Double getMaxHours();

    /** The check-out range. */
    Double getMinHours();

    /** The largest check-in range. */
    Double getTotalHours();

    /** The visibility window's end, in milliseconds. */
    Long getTimestamp();

    /** The distance unit ("km" or "mi"). */
    String getLabel();

    /** Parses the window's dates with its hours; true when both ends are known. */
    boolean matchesRange(String startDate, String expiryDate);

    String formatValue(double value);

    void onDestroy();

    /** The check-out slider moved to step. */
    void removeRange(int step);

    /** The window's start hour and minute. */
    void setRangeEnd(int hour, int minute);

    /** The window's end hour and minute. */
    void setRangeStart(int hour, int minute);

    /** After the check-in slider moved: the check-out range follows (twice the check-in range). */
    void setRangeValue(double value);

    /** The check-in slider moved to step of maxStep; returns twice the new check-in range. */
    double getRangeValue(int step, int maxStep);

    SchedulePeriod getRangeHours();
}
