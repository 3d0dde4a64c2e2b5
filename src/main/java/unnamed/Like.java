package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One like on a piece of content: the user who gave it and when (epoch milliseconds; 0 when the
 * server sends none).
 */
public class Like {

    @SerializedName("user")
    private Person mUserDTO;

    @SerializedName("timestamp")
    private long mTimestamp;

    @SerializedName("id")
    private String mId;

    /** The reaction's id (removeReaction deletes it by this id). */
    public String getId() {
        return mId;
    }

    public Person getUserDTO() {
        return mUserDTO;
    }

    public long getTimestampLong() {
        return mTimestamp;
    }
}
