package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of PUT v1/users/match/multi (UserApi.updateMatchingMulti): its result block, which
 * ApiRepository.updateMatching hands on in ExtendedResponse.info.
 */
public class MatchingResponse {
    @SerializedName("entity")
    private ResponseInfo resultDTO;

    public ResponseInfo getResultDTO() {
        return resultDTO;
    }
}
