/*
 * Request body carrying a list of user ids, which Gson maps to and from the JSON key userIds.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIdsRequest {
    @SerializedName("userIds")
    private List<String> mUsersList;

    public UserIdsRequest(){}

    public List<String> getUsersList() {
        return mUsersList;
    }

    public void setUsersList(List<String> mUsersList) {
        this.mUsersList = mUsersList;
    }
}
