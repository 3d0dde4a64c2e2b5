/*
 * Tag model that Gson fills from id, name, subtype, modifiedAt and createdAt, and that travels
 * between components as a Parcelable. equals and compareTo both use the id when both tags have one
 * and the name otherwise. The parcel holds the three strings first, then each nullable timestamp.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Tag identity rests on the id when both sides have one and falls back to the name otherwise.
 * hashCode is constant so that tags equal by either id or name always share a hash bucket.
 */
public class Tag2 implements Comparable<Tag2>, Parcelable {
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mValue;

    public Tag2() {
    }

    @SerializedName("subtype")
    private String mSubType;

    @SerializedName("modifiedAt")
    private Long mModifiedAt;

    @SerializedName("createdAt")
    private Long mCreatedAt;

    public boolean equals(Object obj) {
        if (!(obj instanceof Tag2)) {
            return false;
        } else {
            Tag2 tag = (Tag2) obj;
            if (this.getId() != null && tag.getId() != null) {
                return this.getId().equals(tag.getId());
            } else {
                // An id on one side only sends the check to the names, so a tag with id "7" and
                // name "red" equals a tag with no id named "red". When either name is null the
                // result is false, even for a tag compared with itself.
                return this.getValue() != null && tag.getValue() != null ? this.getValue().equals(tag.getValue()) : false;
            }
        }
    }

    /**
     * Equality may rest on the id or on the name, so no field alone can be hashed consistently.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public Long getCreatedAt() {
        return this.mCreatedAt;
    }

    public String getId() {
        return this.mId;
    }

    public Long getModifiedAt() {
        return this.mModifiedAt;
    }

    public String getSubType() {
        return this.mSubType;
    }

    public String getValue() {
        return this.mValue;
    }

    public void setCreatedAt(Long createdAt) {
        this.mCreatedAt = createdAt;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setModifiedAt(Long modifiedAt) {
        this.mModifiedAt = modifiedAt;
    }

    public void setSubType(String subType) {
        this.mSubType = subType;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mValue);
        dest.writeString(this.mSubType);
        // A presence byte comes before each timestamp: 0 means null with nothing after it, 1 means
        // a long follows. The Parcel constructor reads the same layout.
        if (this.mModifiedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mModifiedAt);
        }

        if (this.mCreatedAt == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.mCreatedAt);
        }

    }

    public Tag2(Parcel in) {
        this.mId = in.readString();
        this.mValue = in.readString();
        this.mSubType = in.readString();
        if (in.readByte() == 0) {
            this.mModifiedAt = null;
        } else {
            this.mModifiedAt = in.readLong();
        }

        if (in.readByte() == 0) {
            this.mCreatedAt = null;
        } else {
            this.mCreatedAt = in.readLong();
        }

    }

    public int compareTo(Tag2 tag) {
        if (this.getId() != null && tag.getId() != null) {
            return this.getId().compareTo(tag.getId());
        } else {
            // A missing name on either side gives 0, so such a tag sorts level with the other
            // while equals reports them as different.
            return this.getValue() != null && tag.getValue() != null ? this.getValue().compareTo(tag.getValue()) : 0;
        }
    }

    /**
     * No id is set, so until setId is called this tag matches others by name only.
     */
    public Tag2(String value, String subType) {
        this.mValue = value;
        this.mSubType = subType;
    }

    /**
     * Parcel factory that rebuilds single tags and arrays of them.
     */
    public static final Creator<Tag2> CREATOR = new Creator<Tag2>() {
        public Tag2 createFromParcel(Parcel in) {
            return new Tag2(in);
        }

        public Tag2[] newArray(int size) {
            return new Tag2[size];
        }
    };
}
