/*
 * Holds an ID3 MLLT frame: the frame, byte and millisecond spacing between reference points, plus
 * two arrays of deviation bit counts. It crosses processes as a Parcelable, with the Parcel
 * constructor reading fields in the order writeToParcel writes them, and it compares by value,
 * including array contents.
 */
package unnamed;

import android.os.Parcel;
import androidx.media3.common.util.Util;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * MPEG location lookup table frame.
 */
public final class MpegLocationFrame extends Id3Frame {

  /**
   * Android's Parcelable contract needs this static field to rebuild frames; it delegates to the
   * Parcel constructor.
   */
  public static final Parcelable.Creator<MpegLocationFrame> CREATOR =
      new Parcelable.Creator<MpegLocationFrame>() {

        @Override
        public MpegLocationFrame createFromParcel(Parcel in) {
          return new MpegLocationFrame(in);
        }

        @Override
        public MpegLocationFrame[] newArray(int size) {
          return new MpegLocationFrame[size];
        }
      };

  public final int framesBetweenReference;
  public final int bytesBetweenReference;
  public final int millisecondsBetweenReference;
  public final int[] bitsForBytesDeviation;
  public final int[] bitsForMillisecondsDeviation;

  /**
   * The arrays are stored as passed, not copied, so later changes by the caller show through this
   * frame.
   */
  public MpegLocationFrame(
      int framesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference,
      int[] bitsForBytesDeviation, int[] bitsForMillisecondsDeviation) {
    super("MLLT");
    this.framesBetweenReference = framesBetweenReference;
    this.bytesBetweenReference = bytesBetweenReference;
    this.millisecondsBetweenReference = millisecondsBetweenReference;
    this.bitsForBytesDeviation = bitsForBytesDeviation;
    this.bitsForMillisecondsDeviation = bitsForMillisecondsDeviation;
  }

  public MpegLocationFrame(Parcel in) {
    super("MLLT");
    // The read order must match writeToParcel exactly; swapping two reads would silently mix up
    // the three ints.
    framesBetweenReference = in.readInt();
    bytesBetweenReference = in.readInt();
    millisecondsBetweenReference = in.readInt();
    bitsForBytesDeviation = Util.castNonNull(in.createIntArray());
    bitsForMillisecondsDeviation = Util.castNonNull(in.createIntArray());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes the three ints first and the two arrays last, the same order the Parcel constructor
   * reads them.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(framesBetweenReference);
    dest.writeInt(bytesBetweenReference);
    dest.writeInt(millisecondsBetweenReference);
    dest.writeIntArray(bitsForBytesDeviation);
    dest.writeIntArray(bitsForMillisecondsDeviation);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // This is an exact class match; the class is final, so it behaves like an instanceof check.
    if (obj == null || MpegLocationFrame.class != obj.getClass()) {
      return false;
    }
    MpegLocationFrame other = (MpegLocationFrame) obj;
    return framesBetweenReference == other.framesBetweenReference
        && bytesBetweenReference == other.bytesBetweenReference
        && millisecondsBetweenReference == other.millisecondsBetweenReference
        && Arrays.equals(bitsForBytesDeviation, other.bitsForBytesDeviation)
        && Arrays.equals(bitsForMillisecondsDeviation, other.bitsForMillisecondsDeviation);
  }

  /**
   * Mixes the same five fields as equals, with arrays hashed by content, so equal frames hash
   * equally.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + framesBetweenReference;
    result = 31 * result + bytesBetweenReference;
    result = 31 * result + millisecondsBetweenReference;
    result = 31 * result + Arrays.hashCode(bitsForBytesDeviation);
    result = 31 * result + Arrays.hashCode(bitsForMillisecondsDeviation);
    return result;
  }
}
