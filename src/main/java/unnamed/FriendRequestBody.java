package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of the friend, follow and like requests: the other user's id.
 */
public class FriendRequestBody {
    @SerializedName("userId")
    private final String userId;

    public FriendRequestBody(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
