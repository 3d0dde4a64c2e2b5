package unnamed

/** The branch ids of a filter joined with commas, the form the coupon screens compare and send. */
fun List<String>.joinBranchIds(): String = joinToString(",")

/** As joinBranchIds, or null for no branch (the view model then keeps every branch). */
fun List<String>.joinBranchIdsText(): String? = if (isEmpty()) null else joinBranchIds()

/** The ids a location picker returned, as the list of branch ids the filter holds. */
fun Set<String>.toBranchList(): MutableList<String> = toMutableList()
