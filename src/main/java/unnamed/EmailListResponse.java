/*
 * Gson-mapped response carrying an id and the list read from the JSON key "emails"; the setter and
 * getter store and return the same list reference.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmailListResponse {

    private String id;

    @SerializedName("emails")
    private List<EmailDto> emailDTOs;

    public List<EmailDto> getEmailDTOs() {
        return emailDTOs;
    }

    public String getId() {
        return id;
    }

    public void setEmailDTOs(List<EmailDto> emailDTOs) {
        this.emailDTOs = emailDTOs;
    }

    public void setId(String id) {
        this.id = id;
    }

}
