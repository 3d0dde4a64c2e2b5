/*
 * Holds an instance id, a user id and a Long timestamp, each nullable and null by default.
 */
package unnamed

data class CouponEvent2 (
    val instanceId: String? = null,
    val timestamp: Long? = null,
    val userId: String? = null
) {

    override fun toString(): String {
        return "CouponDetails(instanceId=$instanceId, timestamp=$timestamp, userId=$userId)"
    }

}
