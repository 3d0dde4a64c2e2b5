package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of PATCH v1/users/check/email: whether the e-mail may be used.
 */
public class EmailCheckResponse {
    @SerializedName("valid")
    private boolean valid;

    public boolean isValid() {
        return valid;
    }
}
