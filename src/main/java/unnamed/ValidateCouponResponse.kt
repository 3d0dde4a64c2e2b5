/*
 * Gson model of the coupon validation reply, holding only its id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateCouponResponse(@SerializedName("id") val id: String) {

}
