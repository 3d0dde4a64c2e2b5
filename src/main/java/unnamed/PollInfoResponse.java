package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The poll shown on a place's wall.
 */
public class PollInfoResponse {
    @SerializedName("response")
    private Poll2 mResponse;

    public Poll2 getResponse() {
        return this.mResponse;
    }
}
