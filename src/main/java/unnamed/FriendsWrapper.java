/*
 * Gson-mapped holder for a list of friend relations, a timestamp and a total count, exposed
 * through plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendsWrapper {

    /**
     * The JSON key is "entity", not the field name; these boxed fields stay null when their key is
     * absent from the payload.
     */
    @SerializedName("entity")
    private List<FriendRelation> relationships;

    @SerializedName("timestamp")
    private Long mTimestamp;

    @SerializedName("totalCounter")
    private Integer mTotalCounter;

    public List<FriendRelation> getRelationships() {
        return relationships;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

    public Integer getTotalCounter() {
        return mTotalCounter;
    }

    public void setRelationships(List<FriendRelation> relationships) {
        this.relationships = relationships;
    }

    public void setTimestamp(Long timestamp) {
        mTimestamp = timestamp;
    }

    public void setTotalCounter(Integer totalCounter) {
        mTotalCounter = totalCounter;
    }
}
