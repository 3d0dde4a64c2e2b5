/*
 * Gson request body carrying an email, a password, an fcmToken, an InstanceDTO and a refresh
 * token. The no-argument constructor and setters let callers fill only the fields a given request
 * needs.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AuthRequestDTO {

    /**
     * Serialized under the JSON key userName, so the email value is sent and read under that name.
     */
    @SerializedName("userName")
    private String email;

    private String password;

    private String fcmToken;

    @SerializedName("instance")
    private InstanceDTO instanceDTO;

    /**
     * Sent as refreshToken; the getter and setter use the same name without the m prefix.
     */
    @SerializedName("refreshToken")
    private String mRefreshToken;

    public AuthRequestDTO() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public InstanceDTO getInstanceDTO() {
        return instanceDTO;
    }

    public void setInstanceDTO(InstanceDTO instanceDTO) {
        this.instanceDTO = instanceDTO;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }
}
