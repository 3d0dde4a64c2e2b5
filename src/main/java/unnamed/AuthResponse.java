/*
 * Carries the tokens and account of a sign-in or token reply between Gson and the caller; the
 * getters and setters read and write the four fields directly, with no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a sign-in or a token request returns: the session tokens and the signed-in account.
 */
public class AuthResponse {
    /**
     * Expose matters only to a Gson built to skip fields without it; every field here carries it,
     * so each one is read and written.
     */
    @Expose
    @SerializedName("accessToken")
    private String accessToken;
    @Expose
    @SerializedName("refreshToken")
    private String refreshToken;
    @Expose
    @SerializedName("firebaseToken")
    private String firebaseToken;
    /**
     * The JSON key is account, while the field and its accessors use the name accountDTO.
     */
    @Expose
    @SerializedName("account")
    private AccountDTO accountDTO;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public AccountDTO getAccountDTO() {
        return accountDTO;
    }

    public void setAccountDTO(AccountDTO accountDTO) {
        this.accountDTO = accountDTO;
    }
}
