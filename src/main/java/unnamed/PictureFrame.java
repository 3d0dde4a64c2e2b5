/*
 * Holds one embedded picture from media metadata: its type, mime type, description, dimensions,
 * color details and encoded bytes. It can be built three ways: directly, from a length-prefixed
 * binary block through parse, or from a Parcel. populateMediaMetadata hands the bytes to a
 * MediaMetadata builder as artwork. Parcel writing and reading must use the same field order, and
 * equality compares the picture bytes by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import com.google.common.base.Charsets;

import java.util.Arrays;

/**
 * A picture entry with its type, mime type, description, dimensions and encoded data.
 */
public final class PictureFrame implements Metadata.Entry {

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<PictureFrame> CREATOR = new Parcelable.Creator<PictureFrame>() {
        @Override
        public PictureFrame createFromParcel(Parcel in) {
            return new PictureFrame(in);
        }

        @Override
        public PictureFrame[] newArray(int size) {
            return new PictureFrame[size];
        }
    };

    /**
     * Passed to the metadata builder alongside the bytes as the artwork type.
     */
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int colorCount;
    /**
     * Stored as given, not copied, so later changes to the caller's array show through this entry.
     */
    public final byte[] pictureData;

    /**
     * @param pictureType The type of the picture.
     * @param mimeType The mime type of the picture.
     * @param description A description of the picture.
     * @param width The width of the picture.
     * @param height The height of the picture.
     * @param colorDepth The color depth of the picture.
     * @param colorCount The number of colors of the picture.
     * @param pictureData Encoded picture data.
     */
    public PictureFrame(int pictureType, String mimeType, String description, int width, int height,
                        int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public PictureFrame(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; reordering either side
        // corrupts every later field.
        this.pictureType = in.readInt();
        this.mimeType = Util.castNonNull(in.readString());
        this.description = Util.castNonNull(in.readString());
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.colorCount = in.readInt();
        this.pictureData = Util.castNonNull(in.createByteArray());
    }

    /**
     * Reads the layout in order: type, mime length, mime text, description length, description
     * text, width, height, depth, count, data length and data. Every count is a 4-byte int read by
     * ParsableByteArray.
     */
    public static PictureFrame parse(ParsableByteArray data) {
        int pictureType = data.readInt();
        int mimeTypeLength = data.readInt();
        // The mime type is decoded as ASCII over exactly mimeTypeLength bytes. For example, a
        // length of 10 followed by "image/jpeg" yields that string.
        String mimeType = data.readString(mimeTypeLength, Charsets.US_ASCII);
        int descriptionLength = data.readInt();
        // Uses readString's default charset, unlike the ASCII mime type.
        String description = data.readString(descriptionLength);
        int width = data.readInt();
        int height = data.readInt();
        int colorDepth = data.readInt();
        int colorCount = data.readInt();
        int pictureDataLength = data.readInt();
        // A negative length throws when the array is allocated, and a length longer than the
        // remaining data fails during the read.
        byte[] pictureData = new byte[pictureDataLength];
        data.readBytes(pictureData, /* offset= */ 0, pictureDataLength);

        return new PictureFrame(pictureType, mimeType, description, width, height, colorDepth,
                colorCount, pictureData);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        // The builder receives the type along with the bytes, so it can decide how this picture
        // relates to artwork already set.
        builder.maybeSetArtworkData(pictureData, pictureType);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        // Keeps the interface defaults, so this entry reports no wrapped metadata.
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes keeps equals symmetric; the class is final anyway.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PictureFrame other = (PictureFrame) obj;
        // Picture bytes compare by content through Arrays.equals, so two frames parsed from
        // identical data are equal.
        return pictureType == other.pictureType && mimeType.equals(other.mimeType)
                && description.equals(other.description) && width == other.width
                && height == other.height && colorDepth == other.colorDepth
                && colorCount == other.colorCount && Arrays.equals(pictureData, other.pictureData);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field with multiplier 31, using the same fields as equals
        // so equal frames hash alike.
        int result = 17;
        result = 31 * result + pictureType;
        result = 31 * result + mimeType.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + colorDepth;
        result = 31 * result + colorCount;
        result = 31 * result + Arrays.hashCode(pictureData);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out the dimensions and the picture bytes, which keeps log output short.
        return "Picture: mimeType=" + mimeType + ", description=" + description;
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field by field.
        dest.writeInt(pictureType);
        dest.writeString(mimeType);
        dest.writeString(description);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(colorDepth);
        dest.writeInt(colorCount);
        dest.writeByteArray(pictureData);
    }
}
