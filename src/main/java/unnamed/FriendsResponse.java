/*
 * Gson-mapped page of a friends listing: a friends list, an "others" list, the next page number
 * and an end-of-data flag, each filled from the JSON key named in its @SerializedName. The
 * accessors read and write the fields directly, and because every field is a boxed or list type, a
 * key missing from the JSON leaves its field null instead of 0 or false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsResponse {

    public List<UserProfile2> getFriendsDTOs() {
        return mFriendsDTOs;
    }

    public Integer getNextPage() {
        return mNextPage;
    }

    public Boolean getNoMoreData() {
        return mNoMoreData;
    }

    public List<UserProfile2> getOthersDTOs() {
        return mOthersDTOs;
    }

    public void setFriendsDTOs(List<UserProfile2> friendsDTOs) {
        mFriendsDTOs = friendsDTOs;
    }

    public void setNextPage(Integer nextPage) {
        mNextPage = nextPage;
    }

    public void setNoMoreData(Boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setOthersDTOs(List<UserProfile2> othersDTOs) {
        mOthersDTOs = othersDTOs;
    }

    /**
     * Gson maps the field from the annotation's key, so renaming the Java field does not change
     * the JSON format.
     */
    @SerializedName("friends")
    private List<UserProfile2> mFriendsDTOs;

    /**
     * Null when the response omits nextPage; callers should check for null before unboxing.
     */
    @SerializedName("nextPage")
    private Integer mNextPage;

    @SerializedName("noMoreData")
    private Boolean mNoMoreData;

    @SerializedName("others")
    private List<UserProfile2> mOthersDTOs;


}
