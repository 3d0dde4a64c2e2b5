package unnamed

/** What the items-or-queues list of a tax is asked with: the tax's locations and its special rule type. */
data class BpItemOrQueueForTaxDto(
    val selectOperationsDTO: SelectOperationsDto? = null,
    val selectableType: String? = null
)
