/*
 * Pairs an optional id with optional application details; both default to null.
 */
package unnamed

data class QueuesNodeElem(
    val id: String? = null,
    val application: ApplicationDetails? = null,
)
