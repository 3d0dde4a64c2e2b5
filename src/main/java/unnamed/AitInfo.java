/*
 * Carries one AIT control code and application URL as a media metadata entry that can travel
 * through a Parcel. writeToParcel and CREATOR must write and read the two values in the same
 * order. The wrapped-format, wrapped-bytes and media-metadata hooks only delegate to the
 * Metadata.Entry defaults.
 */
package unnamed;

import android.os.Parcel;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;

/**
 * Metadata from AIT (Application Information Table). Controlcode and url are derived from AIT.
 */
public final class AitInfo implements Metadata.Entry {

    /**
     * Control code for AIT (Application Information Table)
     */
    public final int controlCode;
    /**
     * Url of the applications
     */
    public final String url;

    public AitInfo(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public String toString() {
        return "Ait"
                + "(controlCode="
                + controlCode
                + ",url="
                + url
                + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The URL goes first and the control code second; createFromParcel reads them back in
        // exactly this order, so both sides must change together.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return Metadata.Entry.super.getWrappedMetadataFormat();
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        Metadata.Entry.super.populateMediaMetadata(builder);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return Metadata.Entry.super.getWrappedMetadataBytes();
    }

    public static final Creator<AitInfo> CREATOR =
            new Creator<AitInfo>() {
                @Override
                public AitInfo createFromParcel(Parcel in) {
                    // A null URL string read from the parcel makes checkNotNull throw instead of
                    // building an entry without a URL.
                    String url = Assertions.checkNotNull(in.readString());
                    int controlCode = in.readInt();
                    return new AitInfo(controlCode, url);
                }

                @Override
                public AitInfo[] newArray(int size) {
                    return new AitInfo[size];
                }
            };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and an int, with no file descriptors.
        return 0;
    }
}
