/*
 * Gson maps the JSON keys start, end and type onto the three fields, and Android parcelling writes
 * and reads them as three strings in one fixed order. CREATOR rebuilds a range from a Parcel
 * through the Parcel constructor, so a range can travel in an Intent or Bundle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One opening range of a day in DailyHours: start and end in DailyHours.SERVER_HOUR_FORMAT, and
 * type "range", or "closed" for a day the place does not open.
 */
public class HourRange implements Parcelable {
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("end")
    private String end;
    @Expose
    @SerializedName("type")
    private String type;

    public HourRange() {
    }

    /**
     * Leaves type null, so a caller that needs "range" or "closed" must still call setType.
     */
    public HourRange(String start, String end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Reads start, end, then type, the order writeToParcel writes them; changing the order on one
     * side only would swap the values.
     */
    public HourRange(Parcel in) {
        this.start = in.readString();
        this.end = in.readString();
        this.type = in.readString();
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the range holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.start);
        dest.writeString(this.end);
        dest.writeString(this.type);
    }

    public static final Creator<HourRange> CREATOR = new Creator<HourRange>() {
        @Override
        public HourRange createFromParcel(Parcel source) {
            return new HourRange(source);
        }

        @Override
        public HourRange[] newArray(int size) {
            return new HourRange[size];
        }
    };
}
