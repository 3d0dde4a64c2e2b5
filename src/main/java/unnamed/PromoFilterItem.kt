package unnamed

/**
 * One promotion of the promotion filter: its id, its name, and whether the filter holds it
 * (selected: the row shows its check mark).
 */
class PromoFilterItem(
    val id: String,
    val name: String?,
    var selected: Boolean = false
)
