/*
 * Holds a fixed set of wall settings that can travel through an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because a Parcel stores values
 * without names. Booleans go in as single bytes, and any non-zero byte reads back as true.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class WallSettings implements Parcelable {
    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<WallSettings> CREATOR = new Creator<WallSettings>() {
        @Override
        public WallSettings createFromParcel(Parcel in) {
            return new WallSettings(in);
        }

        @Override
        public WallSettings[] newArray(int size) {
            return new WallSettings[size];
        }
    };
    public final boolean active;
    public final boolean cameraEnabled;
    public final int maxCount;
    public final int minCount;
    public final String title;
    public final int pageSize;
    public final int position;
    public final boolean locationEnabled;
    public final boolean visible;
    public final int radius;
    public final String label;

    /**
     * The parameter order differs from the field order but matches the parcel write order.
     */
    public WallSettings(boolean locationEnabled, boolean cameraEnabled, int radius, int maxCount, int minCount, int pageSize, String title, boolean active, int position, String label, boolean visible) {
        this.locationEnabled = locationEnabled;
        this.cameraEnabled = cameraEnabled;
        this.radius = radius;
        this.maxCount = maxCount;
        this.minCount = minCount;
        this.pageSize = pageSize;
        this.title = title;
        this.active = active;
        this.position = position;
        this.label = label;
        this.visible = visible;

    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are in the parcelled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (locationEnabled ? 1 : 0));
        dest.writeByte((byte) (cameraEnabled ? 1 : 0));
        dest.writeInt(radius);
        dest.writeInt(maxCount);
        dest.writeInt(minCount);
        dest.writeInt(pageSize);
        // writeString also accepts null, and readString returns it as null.
        dest.writeString(title);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeInt(position);
        dest.writeString(label);
        dest.writeByte((byte) (visible ? 1 : 0));
    }

    /**
     * Reads must mirror writeToParcel exactly; swapping two reads, such as radius and maxCount,
     * silently swaps their values, and moving a string read shifts every value after it.
     */
    public WallSettings(Parcel in) {
        locationEnabled = in.readByte() != 0;
        cameraEnabled = in.readByte() != 0;
        radius = in.readInt();
        maxCount = in.readInt();
        minCount = in.readInt();
        pageSize = in.readInt();
        title = in.readString();
        active = in.readByte() != 0;
        position = in.readInt();
        label = in.readString();
        visible = in.readByte() != 0;
    }
}
