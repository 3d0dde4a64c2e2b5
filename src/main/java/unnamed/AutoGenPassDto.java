package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PATCH v1/users/autogenpassword: the password the app generated for the account.
 */
public class AutoGenPassDto {
    @SerializedName("password")
    private final String password;

    public AutoGenPassDto(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }
}
