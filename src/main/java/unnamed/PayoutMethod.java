package unnamed;

import com.google.gson.annotations.SerializedName;

/** Where a business profile's payouts go: its Stripe Connect account or its PayPal account. */
public enum PayoutMethod {
    @SerializedName("stripe")
    STRIPE,
    @SerializedName("paypal")
    PAYPAL
}
