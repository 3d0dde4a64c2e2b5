/*
 * Check-in analytics row: only id is required; the other fields default to empty, null, false or
 * zero.
 */
package unnamed

data class AnalyticsCheckinsDTO(
    val id: String,
    val firstName : String  = "",
    val lastName  : String  = "",
    val profilePicture: ProfilePicture?  = null,
    val isMyReferral: Boolean? = false,
    val totalQuantity: Int  = 0,
    val lastCheckinTimeStamp: Long? = 0L,
)
