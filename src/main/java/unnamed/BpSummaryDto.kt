package unnamed

/** The price summary of a business profile. */
class BpSummaryDto
