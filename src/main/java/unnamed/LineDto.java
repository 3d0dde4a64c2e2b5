/*
 * Maps a privilege line to JSON through Gson, where the @Expose fields are the ones written, and
 * carries it between components as a Parcelable. writeToParcel puts the enum's name first and the
 * action list second, and CREATOR reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A privilege line: the actions a user holds on one area (module) of a business profile. */
public class LineDto implements Parcelable {
    @Expose
    @SerializedName("privilegeType")
    private BpPermissionType privilegeType;

    @Expose
    @SerializedName("actions")
    private List<ActionDto> actions;

    public LineDto() {
    }

    public LineDto(BpPermissionType privilegeType, List<ActionDto> actions) {
        this.privilegeType = privilegeType;
        this.actions = actions;
    }

    public BpPermissionType getPrivilegeType() {
        return privilegeType;
    }

    public List<ActionDto> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The enum is parcelled by name, and a null type is written as a null string, so it comes
        // back as null.
        out.writeString(privilegeType == null ? null : privilegeType.name());
        out.writeTypedList(actions);
    }

    public static final Creator<LineDto> CREATOR = new Creator<LineDto>() {
        @Override
        public LineDto createFromParcel(Parcel in) {
            String type = in.readString();
            // valueOf throws IllegalArgumentException if the parcel holds a name that
            // BpPermissionType no longer has. The type string must be read before the list,
            // matching the write order.
            return new LineDto(type == null ? null : BpPermissionType.valueOf(type), in.createTypedArrayList(ActionDto.CREATOR));
        }

        @Override
        public LineDto[] newArray(int size) {
            return new LineDto[size];
        }
    };
}
