/*
 * Holds one action type and its satisfied flag, filled by Gson from the JSON keys actionType and
 * satisfied and passed between Android components as a Parcelable. The parcel holds the enum's
 * name as a string, or null, followed by the flag as an int, and CREATOR reads them back in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One action of a privilege line and whether the user may perform it. */
public class ActionDto implements Parcelable {
    @Expose
    @SerializedName("actionType")
    private ActionType2 actionType;

    @Expose
    @SerializedName("satisfied")
    private boolean satisfied;

    /**
     * Leaves actionType null and satisfied false; there are no setters, so only Gson's field
     * access or the other constructor gives them values.
     */
    public ActionDto() {
    }

    public ActionDto(ActionType2 actionType, boolean satisfied) {
        this.actionType = actionType;
        this.satisfied = satisfied;
    }

    public ActionType2 getActionType() {
        return actionType;
    }

    public boolean getSatisfied() {
        return satisfied;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The enum goes in by name, and a null type is written as a null string so the reader can
        // tell the two apart.
        out.writeString(actionType == null ? null : actionType.name());
        out.writeInt(satisfied ? 1 : 0);
    }

    public static final Creator<ActionDto> CREATOR = new Creator<ActionDto>() {
        @Override
        public ActionDto createFromParcel(Parcel in) {
            String type = in.readString();
            // Any nonzero int reads back as true, and a name that is not an ActionType2 constant
            // makes valueOf throw IllegalArgumentException.
            return new ActionDto(type == null ? null : ActionType2.valueOf(type), in.readInt() != 0);
        }

        @Override
        public ActionDto[] newArray(int size) {
            return new ActionDto[size];
        }
    };
}
