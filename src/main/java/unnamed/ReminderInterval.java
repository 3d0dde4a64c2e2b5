/*
 * Reminder lead times in minutes, read and written by Gson under names equal to the constants and
 * shown through localized labels from toString.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garvenex.android.R;

import kotlin.NoWhenBranchMatchedException;

public enum ReminderInterval {

    @SerializedName("NO_INTERVAL")
    NO_INTERVAL(null),

    @SerializedName("QUARTER_HOUR_MINS")
    QUARTER_HOUR_MINS(15),

    @SerializedName("HALF_HOUR_MINS")
    HALF_HOUR_MINS(30),

    @SerializedName("ONE_HOUR_MINS")
    ONE_HOUR_MINS(60),

    @SerializedName("TWO_HOUR_MINS")
    TWO_HOUR_MINS(120),

    @SerializedName("THREE_HOUR_MINS")
    THREE_HOUR_MINS(180);

    /**
     * Null only for NO_INTERVAL, so callers that unbox getMins must check for it first.
     */
    private final Integer mins;

    ReminderInterval(Integer mins) { this.mins = mins; }

    // Return mins in minutes as Integer
    public final Integer getMins(){
        return mins;
    }

    /**
     * Returns a translated label, not the constant name; code that needs the serialized name
     * should use name().
     */
    @Override
    public String toString() {
        switch (this) {
            case NO_INTERVAL:
                return ResourceUtils.getString(com.garvenex.android.R.string.lbl_interval_join_at_event_start);
            case QUARTER_HOUR_MINS:
                return ResourceUtils.getString(com.garvenex.android.R.string.lbl_quarter_hour_mins);
            case HALF_HOUR_MINS:
                return ResourceUtils.getString(R.string.lbl_half_hour_mins);
            case ONE_HOUR_MINS:
                return ResourceUtils.getString(R.string.lbl_one_hour_mins);
            case TWO_HOUR_MINS:
                return ResourceUtils.getString(R.string.lbl_two_hour_mins);
            case THREE_HOUR_MINS:
                return ResourceUtils.getString(R.string.lbl_three_hour_mins);
            // Every constant has a case above, so this throw is reached only if a constant is
            // added without one.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
