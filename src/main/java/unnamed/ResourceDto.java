/*
 * Holds one resource record that Gson reads from or writes to JSON, with each field tied to its
 * JSON key by SerializedName and reached through plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ResourceDto {

    /**
     * Gson fills these fields directly rather than through the setters; a key missing from the
     * JSON leaves 0, false or null.
     */
    @SerializedName("createdAt")
    private long mCreatedAt;
    @SerializedName("deleted")
    private boolean mDeleted;
    @SerializedName("id")
    private String mId;
    @SerializedName("modifiedAt")
    private long mModifiedAt;
    /**
     * Null when the JSON has no user key or its value is null.
     */
    @SerializedName("user")
    private Person mUserDTO;

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public String getId() {
        return mId;
    }

    public long getModifiedAt() {
        return mModifiedAt;
    }

    public Person getUserDTO() {
        return mUserDTO;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    public void setDeleted(boolean flag) {
        mDeleted = flag;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public void setModifiedAt(long modifiedAt) {
        mModifiedAt = modifiedAt;
    }

    public void setUserDTO(Person person) {
        mUserDTO = person;
    }

}
