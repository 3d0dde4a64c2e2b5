package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PATCH v1/users/password (UserApi.updatePassword, ApiRepository.changePassword): the
 * new password, and the current one when the account already has a password.
 */
public class PasswordRequest {
    @SerializedName("currentPassword")
    private String currentPassword;
    @SerializedName("newPassword")
    private String newPassword;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
