/*
 * A list item holder that inflates a full-width event card and fills it from an EventVM. The card
 * shows the title, date label, attendance and like counters, priority, images and an action label.
 * Boolean visibility flags on the model show or hide each group of views. Clicks on the card and
 * on the location text are passed to the PostActionListener given at construction, along with the
 * bound item or its place.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import com.garvenex.android.R

class PlaceInfoEventViewHolder(
    parent: ViewGroup,
    private val eventsItemListener: WallAdapter.PostActionListener
) : BaseViewHolder<EventVM>(createItemView(parent)) {

    /**
     * Lazy binding over itemView, created on the first getBinding call and reused for every later
     * bind.
     */
    private val itemBinding by lazy { PlaceInfoEventViewHolderBinding.bind(itemView) }
    /**
     * Built once per holder from the current user's picture URL at construction, so a picture
     * change after that is not reflected here.
     */
    private val avatarRequest = ImageRequest.buildSquareRequest(
        ResourceUtils.getDimen(R.dimen.avatar_size),
        ProfilePictureManager.INSTANCE.currentUser?.pictureDTO?.url
    )

    override fun bind(item: EventVM) = with(getBinding()) {
        txtVwEventTitle.text = item.title
        txtVwLocation.text = item.locationInfo
        txtVwLocation.hide()
        imgVwLocationIcon.hide()
        txtVwHappeningDate.text = item.happeningOrDateLabel

        // One flag drives both "now" views so they appear together.
        imgVwNow.isVisible = item.isHappeningNowVisible
        txtVwNowLabel.isVisible = item.isHappeningNowVisible

        txtVwPeopleQty.text = item.peopleAttending
        txtVwPeopleQty.isVisible = item.peopleAttendingVisibility
        imgVwPeopleIcon.isVisible = item.peopleAttendingVisibility
        txtVwLikeQty.text = item.likedPeopleAtPlace
        txtVwLikeQty.isVisible = item.likedPeopleVisibility
        // The liked-people flag also controls the avatar, its border and the heart icon.
        imgVwEventUserPicture.isVisible = item.likedPeopleVisibility
        imgBorder.isVisible = item.likedPeopleVisibility
        imgVwNearbyHeart.isVisible = item.likedPeopleVisibility

        txtVwEventPriority.text = item.priority
        txtVwEventPriority.setTextColor(item.priorityTextColor)

        // The avatar is loaded only when visible; a hidden avatar keeps whatever a previous bind
        // loaded.
        if (item.likedPeopleVisibility) {
            ImageLoader2.INSTANCE.loadRequestSimple(imgVwEventUserPicture, avatarRequest)
        }
        ImageLoader2.INSTANCE.loadRequestSimple(imgVwImage, item.eventProfilePicture)

        lblAction.text = item.actionIconText
        // The tint is cleared when this item has no color, so a recycled holder does not keep the
        // previous item's tint.
        lblAction.backgroundTintList = item.actionIconColor?.let {
            ColorStateList.valueOf(it)
        }


        // Listeners are reset on each bind so a recycled holder reports the item it currently
        // shows.
        lytContainer.setOnClickListener { onEventClick(item, it) }
        txtVwLocation.setOnClickListener { onLocationClick(item, it) }
    }

    private fun onEventClick(item: EventVM, view: View) {
        eventsItemListener.onPostDeleted(item)
    }

    private fun onLocationClick(item: EventVM, view: View) {
        eventsItemListener.onMediaClicked(item.place)
    }

    fun getBinding() = itemBinding

    companion object {
        private fun createItemView(parent: ViewGroup): View {

            return parent.inflate(
                R.layout.place_info_event_view_holder
            ).apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = MATCH_PARENT
                    marginEnd = ResourceUtils.getDimen(R.dimen.margin_8dp)
                    bottomMargin = ResourceUtils.getDimen(R.dimen.zero)
                    // Assigning back to the view's layoutParams makes it apply the changed width
                    // and margins.
                    layoutParams = this
                }
            }


        }
    }
}
