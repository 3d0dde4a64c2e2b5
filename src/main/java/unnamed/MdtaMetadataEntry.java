/*
 * A metadata entry that holds a key, its raw value bytes, a type indicator and a locale. Entries
 * compare by content and can be sent through a Parcel. The Parcel constructor reads the four
 * fields in the same order that writeToParcel writes them, and CREATOR sends unparcelling to that
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Util;

import java.util.Arrays;

/**
 * Metadata item for the 'mdta' handler type: a key with its raw value bytes.
 */
public final class MdtaMetadataEntry implements Metadata.Entry {

    public final String key;
    public final byte[] value;
    public final int typeIndicator;
    public final int locale;

    public MdtaMetadataEntry(String key, byte[] value, int typeIndicator, int locale) {
        this.key = key;
        // The array is kept by reference, not copied, so later changes to the caller's array show
        // up in this entry, in its equality and in its hash.
        this.value = value;
        this.typeIndicator = typeIndicator;
        this.locale = locale;
    }

    public MdtaMetadataEntry(Parcel in) {
        // The read order must match writeToParcel (key, value bytes, type indicator, locale).
        // Changing the order on one side only would misread the data.
        this.key = Util.castNonNull(in.readString());
        this.value = Util.castNonNull(in.createByteArray());
        this.typeIndicator = in.readInt();
        this.locale = in.readInt();
    }

    @Override
    public String toString() {
        return "mdta: key=" + key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        MdtaMetadataEntry that = (MdtaMetadataEntry) other;
        // The bytes are compared by content, so two entries holding different but equal arrays are
        // equal.
        return key.equals(that.key)
                && Arrays.equals(value, that.value)
                && typeIndicator == that.typeIndicator
                && locale == that.locale;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals checks, so equal entries always get equal
        // hashes.
        int result = 17;
        result = 31 * result + key.hashCode();
        result = 31 * result + Arrays.hashCode(value);
        result = 31 * result + typeIndicator;
        result = 31 * result + locale;
        return result;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    // Parcelable implementation.

    @Override
    public int describeContents() {
        // Zero means the parcel contents carry no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeByteArray(value);
        dest.writeInt(typeIndicator);
        dest.writeInt(locale);
    }

    /**
     * The Android framework finds this field by the name CREATOR when it rebuilds entries from a
     * Parcel.
     */
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR =
            new Parcelable.Creator<MdtaMetadataEntry>() {
                @Override
                public MdtaMetadataEntry createFromParcel(Parcel in) {
                    return new MdtaMetadataEntry(in);
                }

                @Override
                public MdtaMetadataEntry[] newArray(int size) {
                    return new MdtaMetadataEntry[size];
                }
            };
}
