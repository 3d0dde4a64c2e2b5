/*
 * A content item with owner, place, expiry and sharing fields that Gson fills from JSON and that
 * passes between Android components as a Parcelable. writeToParcel appends these fields after the
 * superclass's, and the Parcel constructor reads them back in the same order after super(in), so
 * both must change together. Three ids are written as "-1" when null and read back through
 * ParcelUtils.readNullableString.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Content extends ContentItem implements Parcelable {

    /**
     * Expiry in milliseconds; stays 0 if never set and crosses the parcel as a long.
     */
    private long expiresAtMillis;

    /**
     * Bound to the JSON key fid.
     */
    @SerializedName("fid")
    private String fiestaId;

    private String ownerLastName;

    private String ownerFirstName;

    private String ownerId;

    private String placeName;

    /**
     * Whether the content can be shared.
     *
     * Defaults to true
     */
    @SerializedName("isContentShareable")
    private boolean shareable = true;

    /**
     * Gson can use this no-argument constructor, so shareable keeps its true default when the JSON
     * has no isContentShareable key.
     */
    public Content() {

    }

    /**
     * Android rebuilds instances through CREATOR; createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public String getOwnerLastName() {
        return ownerLastName;
    }

    public void setOwnerLastName(String ownerLastName) {
        this.ownerLastName = ownerLastName;
    }

    public String getOwnerFirstName() {
        return ownerFirstName;
    }

    public void setOwnerFirstName(String ownerFirstName) {
        this.ownerFirstName = ownerFirstName;
    }

    public long getExpiresAtMillis() {
        return expiresAtMillis;
    }

    public void setExpiresAtMillis(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }

    /**
     * mId is inherited from ContentItem; these overrides read and write it directly.
     */
    @Override
    public void setId(String id) {
        this.mId = id;
    }

    @Override
    public String getId() {
        return mId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(ownerLastName);
        dest.writeString(ownerFirstName);
        // Null ids become "-1", while ownerLastName, ownerFirstName and placeName go through
        // writeString as they are, nulls included.
        dest.writeString(mId != null ? mId : "-1");
        dest.writeString(ownerId != null ? ownerId : "-1");
        dest.writeString(placeName);
        dest.writeString(fiestaId != null ? fiestaId : "-1");
        dest.writeLong(expiresAtMillis);
        // shareable goes as an int, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(shareable ? 1 : 0);
    }

    /**
     * Reads must match writeToParcel's order exactly. shareable is read last, after
     * expiresAtMillis.
     */
    public Content(Parcel in) {
        super(in);
        ownerLastName = in.readString();
        ownerFirstName = in.readString();
        // Ids written with a "-1" substitute for null are read through
        // ParcelUtils.readNullableString instead of readString.
        mId = ParcelUtils.readNullableString(in);
        ownerId = ParcelUtils.readNullableString(in);
        placeName = in.readString();
        fiestaId = ParcelUtils.readNullableString(in);
        expiresAtMillis = in.readLong();
        shareable = in.readInt() != 0;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getFiestaId() {
        return fiestaId;
    }

    public void setFiestaId(String placeId) {
        this.fiestaId = placeId;
    }

    /**
     * @see Content#shareable
     *
     * @return true if the content is shareable
     */
    public boolean isShareable() {
        return shareable;
    }

    /**
     * @see Content#shareable
     */
    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

}
