package unnamed

/**
 * One option of a product on its details screen: the option's name, its sub-option names joined
 * ("small, large"), and its id (ProductDetailsVM.toOptions falls back to the option's index).
 */
data class ProductOptionVM(
    val name: String,
    val subOptions: String,
    override val id: String
) : Identifiable
