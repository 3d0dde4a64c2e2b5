package unnamed;

/**
 * Base for ID3 frames. The frame id doubles as the string form.
 */
public abstract class Id3Frame implements MetadataResult.Entry {
    public final String id;

    public Id3Frame(String str) {
        this.id = str;
    }

    @Override
    public String toString() {
        return this.id;
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        // Wrapped bytes, format and media metadata all fall back to the shared entry defaults.
        return MetadataEntryDefaults.getWrappedMetadataBytes(this);
    }

    @Override
    public int describeContents() {
        // No special Parcelable contents.
        return 0;
    }

    @Override
    public SizeSpec getWrappedMetadataFormat() {
        return MetadataEntryDefaults.getWrappedMetadataFormat(this);
    }

    @Override
    public void populateMediaMetadata(MediaMetadata.Builder builder) {
        MetadataEntryDefaults.populateMediaMetadata(this, builder);
    }
}
