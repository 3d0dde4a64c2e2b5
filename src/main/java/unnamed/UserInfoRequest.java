package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of PATCH v1/users for the user-info step (UserApi.updateUserInfo): the user's phones
 * (ApiRepository.updatePhones echoes them back on success).
 */
public class UserInfoRequest {
    private String id;

    @SerializedName("phones")
    private List<PhoneDto> phoneDTOs;

    public List<PhoneDto> getPhoneDTOs() {
        return phoneDTOs;
    }

    public void setPhoneDTOs(List<PhoneDto> phoneDTOs) {
        this.phoneDTOs = phoneDTOs;
    }

    public void setId(String id) {
        this.id = id;
    }
}
