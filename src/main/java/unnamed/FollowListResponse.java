package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of GET v1/users/followpeople/mefollowed and .../followedme: the people in it.
 */
public class FollowListResponse {
    @SerializedName("followPersons")
    private List<ResourceDto> followPersonDTOS;

    public List<ResourceDto> getFollowPersonDTOS() {
        return followPersonDTOS;
    }
}
