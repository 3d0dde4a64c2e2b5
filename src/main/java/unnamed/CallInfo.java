package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The call the server created: the signalling room and the token that joins it.
 */
public class CallInfo {
    @SerializedName("roomId")
    private String roomId;

    @SerializedName("vcToken")
    private String vcToken;

    public String getRoomId() {
        return roomId;
    }

    public String getVcToken() {
        return vcToken;
    }
}
