package unnamed

/** A row of the items-or-queues list of a tax: the item or queue, its location, and whether it is ticked. */
data class BpItemOrQueueForTaxVm(
    val id: String,
    val branchId: String,
    val name: String,
    var isSelected: Boolean
)
