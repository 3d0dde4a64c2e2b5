/*
 * Declares a view contract on top of BaseView2 for an hour-range editor. It covers indexed setting
 * and removal of range starts and ends, and boxed totals and statistics that may be null. It also
 * covers value formatting, configuration, and saving state into a Place3.
 */
package unnamed;

import android.os.Parcelable;

public interface RangeControl extends BaseView2 {

    boolean isEnabled();

    void setRangeStart(int index, int timestamp);

    boolean matchesRange(String startTime, String endTime);

    double getRangeValue(int index, int day);

    void removeRange(int index);

    void setRangeEnd(int index, int timestamp);

    Long getTimestamp();

    Double getTotalHours();

    Double getMaxHours();

    Double getAverageHours();

    void setRangeValue(double rangeValue);

    void applyConfig(TabOptions config);

    String getLabel();

    Double getMinHours();

    Long getCount();

    SchedulePeriod getRangeHours();

    void saveState(Place3 root, Parcelable state);

    String formatValue(double value);
}
