/*
 * One day's opening hours: a day name plus a list of HourRange entries. Gson maps it through
 * exposed SerializedName fields, and Parcel carries it by writing the day and then the typed list.
 * It also holds day-name constants and time bounds as strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DailyHours implements Parcelable
{
    @Expose
    @SerializedName ("day")
    private String mDay;

    @Expose
    @SerializedName ("ranges")
    private List<HourRange> mRangeHoursDTOs;

    /**
     * Upper-case day names, presumably compared against mDay as plain strings.
     */
    public static final String MONDAY = "MONDAY";
    public static final String TUESDAY = "TUESDAY";
    public static final String WEDNESDAY = "WEDNESDAY";
    public static final String THURSDAY = "THURSDAY";
    public static final String FRIDAY = "FRIDAY";
    public static final String SATURDAY = "SATURDAY";
    public static final String SUNDAY = "SUNDAY";
    /**
     * START_HOUR and END_HOUR are the first and last second of a day, written in the 24-hour
     * SERVER_HOUR_FORMAT pattern. 23:59:59 rather than 24:00:00 keeps the end inside HH's 0–23
     * range.
     */
    public static final String START_HOUR = "00:00:00";
    public static final String END_HOUR = "23:59:59";
    public static final String SERVER_HOUR_FORMAT = "HH:mm:ss";

    public DailyHours() {

    }

    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        mDay = day;
    }

    public void setRangeHoursDTOs(List<HourRange> rangeHoursDTOs) {
        mRangeHoursDTOs = rangeHoursDTOs;
    }

    public List<HourRange> getRangeHoursDTOs() {
        return mRangeHoursDTOs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mDay);
        // The list is written with HourRange's own parceling and rebuilt in the Parcel constructor
        // through HourRange.CREATOR. Both sides must keep the day-then-list order.
        dest.writeTypedList(this.mRangeHoursDTOs);
    }

    public DailyHours(Parcel in) {
        this.mDay = in.readString();
        this.mRangeHoursDTOs = in.createTypedArrayList(HourRange.CREATOR);
    }

    public static final Parcelable.Creator<DailyHours> CREATOR = new Parcelable.Creator<DailyHours>() {
        @Override
        public DailyHours createFromParcel(Parcel source) {
            return new DailyHours(source);
        }

        @Override
        public DailyHours[] newArray(int size) {
            return new DailyHours[size];
        }
    };
}
