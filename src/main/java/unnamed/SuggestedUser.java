/*
 * Gson model for a suggested-people response: the "users" JSON array maps to the list and
 * "nextPaging" maps to the paging object for the next request. Either field stays null when its
 * key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestedUser {
    @SerializedName("users")
    private List<Person> mSuggestedFriends;
    @SerializedName("nextPaging")
    private SuggestedFriendsNextPaging mSuggestedFriendsNextPaging;

    public List<Person> getSuggestedFriends() {
        return this.mSuggestedFriends;
    }

    public SuggestedFriendsNextPaging getSuggestedFriendsNextPaging() {
        return this.mSuggestedFriendsNextPaging;
    }

    public void setSuggestedFriends(List<Person> list) {
        this.mSuggestedFriends = list;
    }

    public void setSuggestedFriendsNextPaging(SuggestedFriendsNextPaging suggestedFriendsNextPaging) {
        this.mSuggestedFriendsNextPaging = suggestedFriendsNextPaging;
    }
}
