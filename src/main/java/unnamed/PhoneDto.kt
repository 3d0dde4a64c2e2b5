package unnamed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A phone number as the server sends and takes it: the number, its country and whether it is verified. */
@Parcelize
data class PhoneDto(
    @SerializedName("number") var number: String? = null,
    @SerializedName("countryShortCode") var countryShortCode: String? = null,
    @SerializedName("verificationCode") var verificationCode: String? = null,
    @SerializedName("verified") var isVerified: Boolean = false
) : Parcelable
