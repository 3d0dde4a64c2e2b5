package unnamed;

import com.google.gson.annotations.SerializedName;

/** A capability requested for a business profile's payment account. */
public enum BpCapability {
    @SerializedName("transfers")
    TRANSFERS
}
