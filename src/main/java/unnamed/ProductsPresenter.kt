package unnamed

/**
 * What the plans screen (BPProductsActivity) asks of its presenter: load and refresh the plans,
 * the row actions (terms, locations, check), the locations picked for a plan, and done.
 */
interface ProductsPresenter {
    fun load()

    fun refresh()

    /** The row's terms link: shows the plan's terms of service. */
    fun onProductClick(item: ProductItem)

    /** The row's locations link: opens the location picker for the plan. */
    fun onProductAdd(item: ProductItem?)

    /** The row's check on a plan with locations: selects all of them, or none when it was checked. */
    fun onProductRemove(item: ProductItem)

    fun onOperationsSelected(planId: String, selectableOperations: SelectableOperations)

    fun done()

    fun onDestroy()
}
