package unnamed;

import com.google.gson.annotations.SerializedName;

/** State of the identity verification of a business profile's legal entity. */
public enum VerificationStatus {
    @SerializedName("pending")
    PENDING,
    @SerializedName("verified")
    VERIFIED,
    @SerializedName("unverified")
    UNVERIFIED
}
