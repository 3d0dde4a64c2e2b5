package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a coupon PIN validation (CouponPinViewModel.submitPin; CouponApi.validateCouponUsage):
 * the PIN the user typed. Written from its callers.
 */
public class ValidateCouponRequest2 {

    @SerializedName("pin")
    private String pin;

    public void setPin(String pin) {
        this.pin = pin;
    }
}
