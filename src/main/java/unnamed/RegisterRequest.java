package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up call (ApiRepository.register, PUT v1/users): the new account and this
 * installation.
 */
public class RegisterRequest {

    @SerializedName("user")
    private final UserRegisterDTO userRegisterDTO;

    @SerializedName("instance")
    private final InstanceDTO instanceDTO;

    public RegisterRequest(UserRegisterDTO userRegisterDTO, InstanceDTO instanceDTO) {
        this.userRegisterDTO = userRegisterDTO;
        this.instanceDTO = instanceDTO;
    }

    public UserRegisterDTO getUserRegisterDTO() {
        return userRegisterDTO;
    }
}
