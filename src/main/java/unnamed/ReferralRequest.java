package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of PUT v1/places/referrals/user: the code of the user who referred this one.
 */
public class ReferralRequest {
    @SerializedName("referredByCode")
    private final String referredByCode;

    public ReferralRequest(String referredByCode) {
        this.referredByCode = referredByCode;
    }

    public String getReferredByCode() {
        return referredByCode;
    }
}
