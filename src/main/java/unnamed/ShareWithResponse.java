package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Whom a place is shared with, as Place3 keeps it.
 */
public class ShareWithResponse {
    @SerializedName("getShareWithDTO")
    private ShareSettings mShareWith;

    public ShareSettings getGetShareWithDTO() {
        return this.mShareWith;
    }
}
