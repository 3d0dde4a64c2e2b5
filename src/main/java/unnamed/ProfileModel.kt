package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An item of a place's branch, as a notification or link opens it on the place screen ("item"
 * extra), and as the wall's products carousel shows it (ProductViewHolder's card: title, rating,
 * colour, price, category and picture; absent ones stay empty, the colour a neutral grey).
 */
@Parcelize
data class ProfileModel @JvmOverloads constructor(
    val itemId: String,
    val branch: BranchDTO,
    val placeId: String,
    val title: String? = null,
    val rating: Float = 0f,
    val color: String = "#9E9E9E",
    val price: String? = null,
    val category: String? = null,
    val imageUrl: String? = null
) : Parcelable
