/*
 * Lists account states, each paired with a short code that Gson reads and writes as its JSON form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum AccountStatus {
    @SerializedName("inc") INCOMPLETE("inc"),
    @SerializedName("act") ACTIVE("act"),
    @SerializedName("inact") INACTIVE("inact"),
    @SerializedName("susp") SUSPENDED("susp"),
    @SerializedName("pend") PENDING("pend");
    
    private final String value;

    AccountStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Returns the short code, not the constant name, so string output matches the JSON form.
     */
    @Override
    public String toString() {
        return this.value;
    }
}
