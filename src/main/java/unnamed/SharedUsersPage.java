package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a place's share-with list (v1/places/sharewith/{endPoint}, ShareResult's payload):
 * the people it is shared with, or for the pending list the contact keys not answered yet.
 */
public class SharedUsersPage {
    @SerializedName("pending")
    private List<String> pending;
    @SerializedName("shareWith")
    private List<UserProfile2> shareWith;

    public List<String> getPending() {
        return pending;
    }

    public List<UserProfile2> getShareWith() {
        return shareWith;
    }
}
