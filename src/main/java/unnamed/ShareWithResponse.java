package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Whom a place is shared with, as Place3 keeps it.
 */
public class ShareWithResponse {
    @SerializedName("getShareWithDTO")
    private ShareSettings mShareWith;

    /** A page of the list (v1/places/sharewith/{endPoint}). */
    @SerializedName("payload")
    private SharedUsersPage mPage;

    public SharedUsersPage getPage() {
        return this.mPage;
    }

    public ShareSettings getGetShareWithDTO() {
        return this.mShareWith;
    }
}
