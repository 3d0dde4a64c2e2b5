/*
 * Gson-mapped opening-hours record holding an open-now flag, a list of periods and a list of
 * per-weekday text lines, with plain accessors for each.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpeningHours2 {

    /**
     * A primitive boolean, so a missing open_now key leaves it false rather than null.
     */
    @SerializedName("open_now")
    private boolean mOpenNow;

    /**
     * The element type is unbounded, so callers must inspect the period elements at runtime.
     */
    @SerializedName("periods")
    private List<?> mPeriods;

    @SerializedName("weekday_text")
    private List<String> mWeekDayText;

    public List<?> getPeriods() {
        return mPeriods;
    }

    public List<String> getWeekDayText() {
        return mWeekDayText;
    }

    public boolean isOpenNow() {
        return mOpenNow;
    }

    public void setOpenNow(boolean openNow) {
        mOpenNow = openNow;
    }

    public void setPeriods(List<?> periods) {
        mPeriods = periods;
    }

    public void setWeekDayText(List<String> weekDayText) {
        mWeekDayText = weekDayText;
    }
}
