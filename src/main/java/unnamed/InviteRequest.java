package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PATCH v1/users/invi (UserApi.inviteUser, ApiRepository.inviteUser: the user's
 * invisibility, DataSyncApi names it invisibilityDTO): toggle the user's invisible state, or hide
 * the user for a number of minutes (IncognitoToggler). Field names as this app names them; no file
 * spells the server's.
 */
public class InviteRequest {

    @SerializedName("toggle")
    public Boolean toggle;

    @SerializedName("minutes")
    public Integer minutes;

    public InviteRequest() {
    }

    public InviteRequest(Boolean toggle, Integer minutes) {
        this.toggle = toggle;
        this.minutes = minutes;
    }
}
