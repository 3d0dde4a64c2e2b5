/*
 * Represents an ID3 frame with the fixed id "----" that carries three optional strings: domain,
 * description and source label. A tag can be written to an Android Parcel and rebuilt from one
 * through CREATOR. Equality and hashing cover all three strings, so two tags are equal exactly
 * when each pair of strings matches or both are null.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.os.Parcel;
import android.os.Parcelable;

public final class CustomTag extends Id3Frame {
    public static final Parcelable.Creator<CustomTag> CREATOR = new Parcelable.Creator<CustomTag>() {

        @Override
        public CustomTag createFromParcel(Parcel parcel) {
            return new CustomTag(parcel);
        }

        @Override
        public CustomTag[] newArray(int i) {
            return new CustomTag[i];
        }
    };
    public final String description;
    public final String domain;
    public final String sourceLabel;

    public CustomTag(String domain, String description, String sourceLabel) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.sourceLabel = sourceLabel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This requires an exact class match rather than instanceof, so another Id3Frame type with
        // the same id is never equal to a CustomTag.
        if (obj == null || CustomTag.class != obj.getClass()) {
            return false;
        }
        CustomTag customTag = (CustomTag) obj;
        if (!Util.areEqual(this.description, customTag.description) || !Util.areEqual(this.domain, customTag.domain) || !Util.areEqual(this.sourceLabel, customTag.sourceLabel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int domainHash;
        int descriptionHash;
        int sourceLabelHash;
        String domain = this.domain;
        if (domain != null) {
            domainHash = domain.hashCode();
        } else {
            domainHash = 0;
        }
        // A null string counts as 0. With all three null: (527+0)*31 = 16337, then 16337*31 =
        // 506447, plus 0 gives 506447.
        int partial = (527 + domainHash) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        } else {
            descriptionHash = 0;
        }
        int combined = (partial + descriptionHash) * 31;
        String sourceLabel = this.sourceLabel;
        if (sourceLabel != null) {
            sourceLabelHash = sourceLabel.hashCode();
        } else {
            sourceLabelHash = 0;
        }
        return combined + sourceLabelHash;
    }

    @Override
    public String toString() {
        // sourceLabel is left out of this text even though it takes part in equality.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Same order as read back by CustomTag(Parcel)
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.sourceLabel);
    }

    /**
     * Any change to this read order must be mirrored in writeToParcel, or domain and description
     * would swap after a round trip.
     */
    public CustomTag(Parcel parcel) {
        super("----");
        this.domain = parcel.readString();
        this.description = parcel.readString();
        this.sourceLabel = parcel.readString();
    }
}
