package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The ids of the users listening to a place's check-ins.
 */
public class ReactionsResponse {
    @SerializedName("userIds")
    private List<String> mUserIds;

    public List<String> getUserIds() {
        return this.mUserIds;
    }
}
