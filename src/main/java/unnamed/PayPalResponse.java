package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of connecting a business profile's PayPal account (BusinessProfileApi.connectPaypal):
 * the account as the server now holds it, under "paypal" (BpRepository.fetchPayPal reads it).
 */
public class PayPalResponse {
    @SerializedName("paypal")
    private PayPalDTO paypal;

    public PayPalDTO getPaypal() {
        return paypal;
    }
}
