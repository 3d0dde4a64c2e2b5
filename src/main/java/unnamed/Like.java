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

    public Person getUserDTO() {
        return mUserDTO;
    }

    public long getTimestampLong() {
        return mTimestamp;
    }
}
