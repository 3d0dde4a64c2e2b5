/*
 * Holds an optional instance id, timestamp and user id, each defaulting to null.
 */
package unnamed

data class ApplicationDetails(
    val instanceId: String? = null,
    val timestamp: Long? = null,
    val userId: String? = null,
)
