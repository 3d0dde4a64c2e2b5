/*
 * Describes one applicant in a queue as read from JSON by Gson, with each property bound to its
 * JSON key through SerializedName. The id property is read from the key applicationId, not
 * applicantId, which fills applicantId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Kotlin default values such as empty names, zero timestamps and null snooze fields apply when the
 * class is built from Kotlin code; since not every parameter has a default there is no no-argument
 * constructor, so Gson may leave absent keys at null or zero regardless of declared nullability.
 * placeTimeZone is the only var, so it can be set after parsing.
 */
data class QueueApplicant(
    @SerializedName("line")
    val line: QueueDetailsDTO,

    @SerializedName("applicationId")
    val id: String,

    @SerializedName("applicantId")
    val applicantId: String,

    @SerializedName("applicantType")
    val applicantType: String,

    @SerializedName("firstName")
    val firstName: String? = "",

    @SerializedName("lastName")
    val lastName: String? = "",

    @SerializedName("ticketNumber")
    val ticketNumber: String,

    @SerializedName("phones")
    val phones: List<PhoneDto>?,

    @SerializedName("profilePicture")
    val profilePicture: ContentItem?,

    @SerializedName("location")
    val location: LocationDetailsDTO,

    @SerializedName("status")
    val status: String,

    @SerializedName("userInputValue")
    val userInputValue: String?,

    @SerializedName("optionSelected")
    val optionSelected: LineOptionViewDTO?,

    @SerializedName("partySize")
    val partySize: Int,

    @SerializedName("priority")
    val priority: String,

    @SerializedName("countNotificationSent")
    val countNotificationSent: Int = 0,

    @SerializedName("counter")
    val counter: String? = "",

    @SerializedName("currency")
    val currency: CurrencyDTO?,

    @SerializedName("price")
    val price: Double? = null,

    @SerializedName("addedAt")
    val addedAt: Long = 0,

    @SerializedName("calledAt")
    val calledAt: Long = 0,

    @SerializedName("servedAt")
    val servedAt: Long = 0,

    @SerializedName("refundedAt")
    val refundedAt: Long = 0,

    @SerializedName("noShowAt")
    val noShowAt: Long = 0,

    @SerializedName("addedBy")
    val addedBy: Person,

    @SerializedName("calledBy")
    val calledBy: Person?,

    @SerializedName("servedBy")
    val servedBy: Person?,

    @SerializedName("refundedBy")
    val refundedBy: Person?,

    @SerializedName("noShowBy")
    val noShowBy: Person?,

    @SerializedName("snoozedAt")
    val snoozedAt: Long? = null,

    @SerializedName("snoozeMins")
    val snoozeMins: Long? = null,

    @SerializedName("queueDt")
    val queueDt: Long? = null,

    @SerializedName("placeTimeZone")
    var placeTimeZone: String? = null
)
