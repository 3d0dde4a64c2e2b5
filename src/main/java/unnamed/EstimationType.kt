package unnamed

/**
 * How a line shows an estimate (its estimatedWaitTime and peopleWaitingAhead settings, as the
 * server sends them): DISABLED dims or hides the estimate on the line's rows.
 */
enum class EstimationType(val estimationType: String) {
    DISABLED("DISABLED")
}
