package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PATCH v1/users/check/email: the token of the e-mail to check.
 */
public class EmailCheckRequest {
    @SerializedName("token")
    private final String token;

    public EmailCheckRequest(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
