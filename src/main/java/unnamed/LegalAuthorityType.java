package unnamed;

import com.google.gson.annotations.SerializedName;

/** The authority a business profile's representative holds: its owner or an executive. */
public enum LegalAuthorityType {
    @SerializedName("owner")
    OWNER,
    @SerializedName("executive")
    EXECUTIVE
}
