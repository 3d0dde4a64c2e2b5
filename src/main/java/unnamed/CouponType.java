/*
 * Coupon kinds, each read from and written to JSON under a short Gson name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public enum CouponType {
    @SerializedName("per")
    PERCENTAGE,
    @SerializedName("gif")
    GIFT,
    @SerializedName("abs")
    ABSOLUTE,
    @SerializedName("all")
    ALL
}
