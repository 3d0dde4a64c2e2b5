package unnamed;

import com.google.gson.annotations.SerializedName;

/** Whether a promotion is running. */
public enum PromoStatus {
    @SerializedName("act")
    ACTIVE,
    @SerializedName("inact")
    INACTIVE
}
