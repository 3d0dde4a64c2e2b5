package unnamed;

import android.os.Parcel;

/**
 * Reads the ids that writeToParcel writes as "-1" when they are null.
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    public static String readNullableString(Parcel in) {
        String value = in.readString();
        return "-1".equals(value) ? null : value;
    }
}
