package unnamed;

import android.os.Parcel;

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
        // Example: controlCode 1 and url "x" give "Ait(controlCode=1,url=x)".
        return "Ait"
                + "(controlCode="
                + controlCode
                + ",url="
                + url
                + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, url then controlCode, must match the read order in createFromParcel.
        // Swapping either side corrupts both values.
        dest.writeString(url);
        dest.writeInt(controlCode);
    }

    @Override
    public Format getWrappedMetadataFormat() {
        return MetadataEntryDefaults.getWrappedMetadataFormat(this);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        MetadataEntryDefaults.populateMediaMetadata(this, builder);
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return MetadataEntryDefaults.getWrappedMetadataBytes(this);
    }

    public static final Creator<AitInfo> CREATOR =
            new Creator<AitInfo>() {
                @Override
                public AitInfo createFromParcel(Parcel in) {
                    // A null url read back from the parcel makes checkNotNull throw, so a null url
                    // cannot round-trip.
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
        // 0 means the parcel carries no file descriptors.
        return 0;
    }
}
