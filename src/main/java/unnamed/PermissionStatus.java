/*
 * Wraps one immutable flag and carries it across a Parcel as a single byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Whether a place's nearby information may be shown, as worked out from the permissions that
 * come with the place.
 */
public class PermissionStatus implements Parcelable {
    private final boolean visible;

    public PermissionStatus(boolean visible) {
        this.visible = visible;
    }

    protected PermissionStatus(Parcel in) {
        // Any nonzero byte reads as true. writeToParcel writes only 1 or 0, so a round trip keeps
        // the value.
        visible = in.readByte() != 0;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    /**
     * Parcelable requires this field to rebuild instances; it goes through the protected Parcel
     * constructor.
     */
    public static final Creator<PermissionStatus> CREATOR = new Creator<PermissionStatus>() {
        @Override
        public PermissionStatus createFromParcel(Parcel in) {
            return new PermissionStatus(in);
        }

        @Override
        public PermissionStatus[] newArray(int size) {
            return new PermissionStatus[size];
        }
    };
}
