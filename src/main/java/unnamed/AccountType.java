/*
 * Two account kinds that Gson reads and writes as "branch" or "business_profile".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum AccountType {
    @SerializedName("branch")
    BRANCH,
    @SerializedName("business_profile")
    BUSINESS_PROFILE
}
