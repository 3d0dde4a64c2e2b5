/*
 * Gson-mapped bean carrying an email, an FCM token, a phone and an instance object, exposed
 * through plain getters and setters with no checks.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistrationDTO {
    private EmailDto email;
    private String fcmToken;
    /**
     * Without this annotation Gson would read and write this field under the JSON key instanceDTO
     * instead of "instance".
     */
    @SerializedName("instance")
    private InstanceDTO instanceDTO;
    private PhoneDto phone;

    public EmailDto getEmail() {
        return this.email;
    }

    public String getFcmToken() {
        return this.fcmToken;
    }

    public InstanceDTO getInstanceDTO() {
        return this.instanceDTO;
    }

    public PhoneDto getPhone() {
        return this.phone;
    }

    public void setEmail(EmailDto email) {
        this.email = email;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setInstanceDTO(InstanceDTO instanceDTO) {
        this.instanceDTO = instanceDTO;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }
}
