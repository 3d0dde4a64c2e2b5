package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PATCH v1/users for the account step (UserApi.updateUserAccount): the user's id and
 * preferences (ApiRepository.updatePreferences).
 */
public class UserAccountRequest {
    private String id;
    @SerializedName("preferences")
    private MyPreferencesDto myPreferencesDTO;

    public void setId(String id) {
        this.id = id;
    }

    public MyPreferencesDto getMyPreferencesDTO() {
        return myPreferencesDTO;
    }

    public void setMyPreferencesDTO(MyPreferencesDto myPreferencesDTO) {
        this.myPreferencesDTO = myPreferencesDTO;
    }
}
