package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A reminder a sales representative sends about one business profile; the repository posts it to
 * that profile's id.
 */
public class ReminderDTO {
    @SerializedName("bpId")
    private String bpId;

    /** The two texts of the reminder screen (no file names them: a subject and a message). */
    @SerializedName("subject")
    private String subject;

    @SerializedName("message")
    private String message;

    public ReminderDTO(String bpId, String subject, String message) {
        this.bpId = bpId;
        this.subject = subject;
        this.message = message;
    }

    public String getBpId() {
        return bpId;
    }
}
