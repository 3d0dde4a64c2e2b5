package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A reminder a sales representative sends about one business profile; the repository posts it to
 * that profile's id.
 */
public class ReminderDTO {
    @SerializedName("bpId")
    private String bpId;

    public String getBpId() {
        return bpId;
    }
}
