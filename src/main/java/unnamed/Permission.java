package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The privileges a response grants the user on one resource (a business profile, a place...). */
public class Permission {
    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    @Expose
    @SerializedName("privileges")
    private List<LineDto> privileges;

    public String getResourceId() {
        return resourceId;
    }

    public List<LineDto> getPrivileges() {
        return privileges;
    }
}
