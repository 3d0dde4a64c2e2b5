package unnamed

/** The priority of a place in a line; priority is the value the server takes and sends. */
enum class Priority(val priority: String) {
    REGULAR("REGULAR"),
    VIP_PAID("VIP_PAID")
}
