/*
 * Turns item DTOs into promotion models for display, each carrying a joined category label, an
 * unavailability flag and an image request sized by a dimension resource.
 */
package unnamed

import com.garvenex.android.R

/**
 * In the call below, unavailable is passed by name because it follows the defaulted items
 * parameter, which fromDtos leaves null.
 */
class PromotionItem(
    override val id: String,
    val name: String,
    val description: String,
    val categories: String,
    val averageRating: Float,
    val selectedBranches: Int,
    val activeBranches: Int,
    val totalBranches: Int,
    var branchCount: Int,
    var items: List<ActionType2>? = null,
    val unavailable: Boolean
) : BaseModel(), Identifiable {

    companion object {
        /**
         * Keeps input order, and an empty list gives an empty list; null categories become "",
         * otherwise names are capitalized and joined, so "food" and "drinks" give "Food, Drinks".
         */
        fun fromDtos(items: List<ItemDTO>): List<PromotionItem> {
            // An item with zero active branches is marked unavailable; without a primary picture,
            // a placeholder drawable of the same truncated size is requested.
            return items.map { item ->
                PromotionItem(
                    item.id,
                    item.name,
                    item.description,
                    item.categories?.joinToString(", ") { categoryDTO ->
                        categoryDTO.name.capitalize()
                    } ?: "",
                    item.averageRating,
                    item.qtySelectedBranches,
                    item.qtyActiveBranches,
                    item.qtyTotalBranches,
                    ColorPicker.pickColor(),
                    unavailable = item.qtyActiveBranches < 1
                ).also { promotion ->
                    promotion.setImageRequest(
                        if (item.primaryPicture != null) ImageRequest.buildAspectRatioSquareRequest(
                            ResourceUtils.getDimension(R.dimen.promotion_size)
                                .toInt(), item.primaryPicture.url, item.primaryPicture.aspectRatio
                        ) else ImageRequest.buildSquareResourceRequest(
                            ResourceUtils.getDimension(R.dimen.promotion_size)
                                .toInt(),
                            R.drawable.ic_item_placeholder
                        )
                    )
                }
            }
        }
    }
}
