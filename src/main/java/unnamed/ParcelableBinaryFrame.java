/*
 * Holds an id and a byte array as a Parcelable frame, compared and hashed by the id and the array
 * contents. writeToParcel writes the id and then the bytes, and the Parcel constructor, reached
 * through CREATOR, reads them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;

import java.util.Arrays;

/**
 * A frame consisting of an id and opaque binary data.
 */
public final class ParcelableBinaryFrame extends Id3Frame {

  public static final Parcelable.Creator<ParcelableBinaryFrame> CREATOR =
      new Parcelable.Creator<ParcelableBinaryFrame>() {

        @Override
        public ParcelableBinaryFrame createFromParcel(Parcel in) {
          return new ParcelableBinaryFrame(in);
        }

        @Override
        public ParcelableBinaryFrame[] newArray(int size) {
          return new ParcelableBinaryFrame[size];
        }
      };

  /**
   * The array is stored as given, with no copy, so later changes to the caller's array show
   * through.
   */
  public final byte[] data;

  public ParcelableBinaryFrame(String id, byte[] data) {
    super(id);
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ParcelableBinaryFrame other = (ParcelableBinaryFrame) obj;
    // Arrays.equals compares contents, so two frames holding equal bytes in different arrays are
    // equal.
    return id.equals(other.id) && Arrays.equals(data, other.data);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + id.hashCode();
    // Arrays.hashCode matches the content-based equals.
    result = 31 * result + Arrays.hashCode(data);
    return result;
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeByteArray(data);
  }

  public ParcelableBinaryFrame(Parcel in) {
    super(Util.castNonNull(in.readString()));
    data = Util.castNonNull(in.createByteArray());
  }
}
