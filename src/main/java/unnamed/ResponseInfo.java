package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The result block of PUT v1/users/match/multi (MatchingResponse's resultDTO), handed on whole in
 * ExtendedResponse.info: the matched people in two sections (exact and partial matches) and the
 * keys that matched nobody on the network (missing) or that are not valid (garbage).
 */
public class ResponseInfo {
    @SerializedName("exactSection")
    private UserListDTO exactSection;
    @SerializedName("partialSection")
    private UserListDTO partialSection;
    @SerializedName("missingSection")
    private KeysResponse missingSection;
    @SerializedName("garbageSection")
    private KeysResponse garbageSection;

    public UserListDTO getExactSection() {
        return exactSection;
    }

    public UserListDTO getPartialSection() {
        return partialSection;
    }

    public KeysResponse getMissingSection() {
        return missingSection;
    }

    public KeysResponse getGarbageSection() {
        return garbageSection;
    }
}
