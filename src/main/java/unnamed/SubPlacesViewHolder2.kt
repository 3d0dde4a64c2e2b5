/*
 * Binds a Product onto the sub places row layout of a RecyclerView, turning most Product fields
 * directly into view state. Several Int fields are used as drawable resource IDs and others as
 * View visibility constants, so the Product must arrive already resolved for display. Because
 * holders are recycled, bind resets each view it touches, showing or clearing views before
 * conditionally hiding them. Clicks are forwarded to the WallAdapter.CommentListener given at
 * construction, each view wired to a different listener method.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

class SubPlacesViewHolder2(parent: ViewGroup, private val subPlacesItemListener: WallAdapter.CommentListener) : BaseViewHolder<Product>(parent.inflate(R.layout.sub_places_view_holder, false)) {

    /**
     * Created on first access, which is the first bind call, then reused for every later bind of
     * this holder, since itemView never changes.
     */
    private val binding by lazy {
        SubPlacesItemBinding.bind(itemView)
    }


    override fun bind(item: Product) {
        binding.txtSubPlacesName.text = item.brandName

        GarveNexUtils.tintProgressBarWithColor(binding.vwNearbySubPlacesProgress, item.position)

        // Hidden here as a reset; its final visibility is decided later from isSponsored.
        binding.btnCheckIn.hide()
        // rankScore, clickCount and sold are passed as drawable resource IDs, so each must name an
        // existing drawable or the lookup throws Resources.NotFoundException.
        binding.imgVwSubPlacesType.setImageDrawable(AppCompatResources.getDrawable(binding.imgVwSubPlacesType.context, item.rankScore))
        binding.imgSubPlacesCamera.setImageDrawable(ContextCompat.getDrawable(binding.imgSubPlacesCamera.context, item.clickCount))
        // The camera and category icons are shown on every bind, so a row recycled from one with a
        // picture does not keep them hidden. The attributes block below hides them again when a
        // picture exists.
        binding.imgSubPlacesCamera.show()

        val nearbyCategoryImage = binding.imgVwSubPlacesNearbyCategory
        nearbyCategoryImage.show()

        val nearbyCategoryDrawable = AppCompatResources.getDrawable(binding.imgVwSubPlacesType.context, item.sold)
        nearbyCategoryImage.background = nearbyCategoryDrawable

        // Only the first attribute's source is loaded. A null or empty list clears the picture, so
        // a recycled row does not show the previous product's image.
        item.attributes?.let { pictureItem ->
            if (pictureItem.isNotEmpty()) {
                val contentDTO = pictureItem.first()
                binding.imgSubPlacesCamera.hide()
                nearbyCategoryImage.hide()

                ImageLoader.getInstance().loadImage(binding.imgVwSubPlacesPicture, contentDTO.source, null, null)
            } else {
                binding.imgVwSubPlacesPicture.setImageDrawable(null)
            }
        } ?: run {
            binding.imgVwSubPlacesPicture.setImageDrawable(null)
        }

        binding.txtVwSubPlacesLikeQty.text = item.subtitle3
        binding.txtVwSubPlacesCategories.text = item.color

        binding.vwSubPlacesRatingBar.rating = item.rating
        binding.txtVwSubPlacesPeopleQty.text = item.unit

        binding.btnCheckIn.setText(item.wishCount)

        binding.txtSubPlacesType.text = item.description
        // minOrder, displayOrder, packSize, reviewCount and the other Int fields assigned to
        // visibility are taken as View.VISIBLE, INVISIBLE or GONE values as they stand.
        binding.txtSubPlacesType.visibility = item.minOrder
        binding.txtVwSubPlacesDiscount.text = item.category
        binding.txtVwSubPlacesDiscount.visibility = item.displayOrder

        binding.imgVwSubPlacesDiscount.visibility = item.packSize
        binding.imgSubPlacesPromotionShape.visibility = item.reviewCount
        binding.txtVwSubPlacesDiscount.visibility = item.reviewCount
        // The discount label is tilted 50 degrees clockwise, or 50 degrees counterclockwise in a
        // right-to-left locale, to mirror the layout.
        binding.txtVwSubPlacesDiscount.rotation = if (GarveNexUtils.isRtlLocale()) -50f else 50f

        val image = AppCompatResources.getDrawable(binding.imgSubPlacesPromotionShape.context, item.stock)
        binding.imgSubPlacesPromotionShape.setImageDrawable(image)

        val background: Drawable? = AppCompatResources.getDrawable(binding.txtSubPlacesType.context, item.rank2)
        binding.imgVwSubPlacesType.background = background

        binding.imgVwSubPlacesPeopleIcon.visibility = item.returnCount
        // The check-in button becomes visible only for products that are not sponsored, overriding
        // the hide at the start of bind.
        binding.btnCheckIn.visibility = if (item.isSponsored.not()) View.VISIBLE else View.GONE
        binding.txtVwSubPlacesPeopleQty.visibility = item.returnCount

        binding.imgVwSubPlacesUserPicture.visibility = item.soldCount
        // The avatar is the signed-in user's picture from SessionManager, not the product's,
        // requested as an avatar_size square. The request is built on every bind but loaded only
        // when soldCount equals View.VISIBLE.
        val avatarSize = GarveNexApplication.getInstance().resources.getDimensionPixelSize(R.dimen.avatar_size)
        val request = ImageRequest.buildSquareRequest(avatarSize, SessionManager.getInstance().user?.pictureDTO?.url)
        if (item.soldCount == View.VISIBLE) {
            ImageLoader.getInstance().loadImage(binding.imgVwSubPlacesUserPicture, request, null, null)
        }
        binding.imgBorderSubPlaces.visibility = item.soldCount
        binding.imgVwSubPlacesHeart.visibility = item.soldCount
        binding.txtVwSubPlacesLikeQty.visibility = item.soldCount

        binding.imgVwSubPlacesWifiIcon.visibility = item.cost
        binding.vwNearbySubPlacesProgress.visibility = item.views

        // Any non-null code is shown as the jobs text; null hides the view.
        if (item.code != null) {
            binding.tvSubPlacesJobsQty.show()
            binding.tvSubPlacesJobsQty.text = item.code
        } else {
            binding.tvSubPlacesJobsQty.hide()
        }

        binding.tvSubPlacesNearbyCovid.visibility = if (item.isInStock) View.VISIBLE else View.GONE
        // packageCount is used as a background drawable resource ID.
        binding.tvSubPlacesNearbyCovid.setBackgroundResource(item.packageCount)

        // The separator is hidden for bestsellers and shown otherwise.
        binding.vwSubPlacesSeparator.visibility = if (item.isBestseller) View.GONE else View.VISIBLE

        // Listeners are replaced on each bind, so every lambda captures the item currently bound
        // rather than one from an earlier, recycled row.
        binding.btnCheckIn.setOnClickListener { subPlacesItemListener.onMoreClicked(item) }
        binding.tvSubPlacesNearbyCovid.setOnClickListener { subPlacesItemListener.onCommentClicked(item) }
        binding.imgVwSubPlacesType.setOnClickListener { subPlacesItemListener.onFavoriteClicked(item) }
        binding.container.setOnClickListener { subPlacesItemListener.onShareClicked(item) }

        // adapterPosition is read when the click happens rather than at bind time, so it reflects
        // the holder's current position. The camera and category icons both report the same like
        // callback.
        binding.imgSubPlacesCamera.setOnClickListener {
            subPlacesItemListener.onLikeClicked(item, adapterPosition)
        }
        binding.imgVwSubPlacesNearbyCategory.setOnClickListener {
            subPlacesItemListener.onLikeClicked(item, adapterPosition)
        }
    }
}
