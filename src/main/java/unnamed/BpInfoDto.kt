package unnamed

/** The payout sources of a business profile. */
class BpInfoDto
