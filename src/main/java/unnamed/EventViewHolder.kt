/*
 * Binds an event card in a list. Its width and margins are chosen once when the view is inflated,
 * and its texts, icons, images and click handlers are filled on each bind. Layout choices come
 * from the constructor flags through createItemView, while the current user's avatar request is
 * built once in init and reused for every item. Clicks and the edit/duplicate popup menu are all
 * passed to the PostActionListener.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.garvenex.android.R

/**
 * createItemView sits in the companion because the view must exist before the superclass
 * constructor runs, so no instance member can be used yet.
 */
class EventViewHolder(parent: ViewGroup, private val eventsItemListener: WallAdapter.PostActionListener, private val locationVisible: Boolean, val compactMode: Boolean, val fullWidth: Boolean)
  : BaseViewHolder<EventVM>(createItemView(parent, locationVisible, compactMode, fullWidth)) {

  /**
   * Bound on first access to the already-inflated itemView, then reused across binds.
   */
  val binding: PlaceInfoEventViewHolderBinding by lazy { PlaceInfoEventViewHolderBinding.bind(itemView) }
  private val avatarRequest: ImageRequest

  override fun bind(item: EventVM) {
    val views = binding

    if (item.onlyOneItem) {
      views.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT
    }
    views.txtVwEventTitle.setText(item.title)
    views.txtVwLocation.setText(item.locationInfo)
    views.txtVwLocation.setVisibility(if (locationVisible) View.VISIBLE else View.GONE)
    views.imgVwLocationIcon.setVisibility(if (locationVisible) View.VISIBLE else View.GONE)
    views.txtVwHappeningDate.setText(item.happeningOrDateLabel)
    views.imgVwNow.setVisibility(if (item.isHappeningNowVisible) View.VISIBLE else View.GONE)
    views.txtVwNowLabel.setVisibility(if (item.isHappeningNowVisible) View.VISIBLE else View.GONE)
    views.txtVwPeopleQty.setText(item.peopleAttending)
    views.txtVwPeopleQty.setVisibility(if (item.peopleAttendingVisibility) View.VISIBLE else View.GONE)
    views.imgVwPeopleIcon.setVisibility(if (item.peopleAttendingVisibility) View.VISIBLE else View.GONE)
    views.txtVwLikeQty.setText(item.likedPeopleAtPlace)
    views.txtVwLikeQty.setVisibility(if (item.likedPeopleVisibility) View.VISIBLE else View.GONE)
    views.imgVwEventUserPicture.setVisibility(if (item.likedPeopleVisibility) View.VISIBLE else View.GONE)
    views.imgBorder.setVisibility(if (item.likedPeopleVisibility) View.VISIBLE else View.GONE)
    views.imgVwNearbyHeart.setVisibility(if (item.likedPeopleVisibility) View.VISIBLE else View.GONE)
    views.txtVwEventPriority.setText(item.priority)
    views.txtVwEventPriority.setTextColor(item.priorityTextColor)
    // The avatar shown is always the current user's, and it is loaded only when the liked-people
    // group is visible.
    if (item.likedPeopleVisibility) {
      ImageLoader2.INSTANCE.loadRequestSimple(views.imgVwEventUserPicture, avatarRequest)
    }
    if (item.eventProfilePicture != null) {
      ImageLoader2.INSTANCE.loadRequestSimple(views.imgVwImage, item.eventProfilePicture)
    }
    // A profile color clears the image drawable and paints the background instead; it also shows
    // the empty-image view below.
    if (item.eventProfileColor != null) {
      views.imgVwImage.setImageDrawable(null)
      views.imgVwImage.setBackgroundColor(item.eventProfileColor)
    }
    views.imgVwEmptyImage.setVisibility(if (item.eventProfileColor != null) View.VISIBLE else View.GONE)
    views.lblAction.setText(item.actionIconText)
    // A null color removes the tint instead of keeping the previous item's.
    views.lblAction.setBackgroundTintList(if (item.actionIconColor != null) ColorStateList.valueOf(item.actionIconColor) else null)
    views.lytContainer.setOnClickListener { v: View -> onItemClick(item, v) }
    views.txtVwLocation.setOnClickListener { v: View -> onLocationClick(item, v) }
    views.lblAction.setOnClickListener { v: View -> onNowClick(item, v) }
    views.vwBtnDotsClickableArea.setVisibility(if (item.showEditDuplicateMenu) View.VISIBLE else View.GONE)
    views.btnDots.setVisibility(if (item.showEditDuplicateMenu) View.VISIBLE else View.GONE)
    // The larger click area opens the menu, but the popup anchors to btnDots.
    views.vwBtnDotsClickableArea.setOnClickListener { v: View -> showItemMenu(item, v) }
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onItemClick(item: EventVM, view: View) {
    eventsItemListener.onPostDeleted(item)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onLocationClick(item: EventVM, view: View) {
    eventsItemListener.onMediaClicked(item.place)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onNowClick(item: EventVM, view: View) {
    eventsItemListener.onPostDeleted(item)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun showItemMenu(item: EventVM, view: View?) {
    val popupMenu = PopupMenu(itemView.context, binding.btnDots, Gravity.END)
    popupMenu.menuInflater.inflate(R.menu.edit_duplicate_menu, popupMenu.menu)
    popupMenu.setOnMenuItemClickListener { menuItem ->
      onMenuItemClick(item, menuItem)
    }
    popupMenu.show()
  }

  /**
   * Returns true for every item, including ids not matched here, so the popup treats each click as
   * handled.
   */
  private fun onMenuItemClick(item: EventVM, menuItem: MenuItem): Boolean {
    when (menuItem.itemId) {
      R.id.action_edit -> eventsItemListener.onPostSaved(item)
      R.id.action_duplicate -> eventsItemListener.onPostOpened(item)
    }
    return true
  }

  companion object {

    /**
     * Branches are checked in order, so locationVisible wins over compactMode, which wins over
     * fullWidth. With compactMode and fullWidth both true, the view still gets the 8dp end margin
     * and zero bottom margin. Only the first two branches change margins.
     */
    private fun createItemView(parent: ViewGroup, locationVisible: Boolean, compactMode: Boolean, fullWidth: Boolean): View {
      val view = parent.inflate(R.layout.place_info_event_view_holder)
      // The cast throws ClassCastException if the inflated root's params are not
      // MarginLayoutParams.
      val params = view.layoutParams as ViewGroup.MarginLayoutParams
      if (locationVisible) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.marginEnd = ResourceUtils.getDimen(R.dimen.margin_8dp)
        params.bottomMargin = ResourceUtils.getDimen(R.dimen.zero)
        view.layoutParams = params
      } else if (compactMode) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.marginEnd = ResourceUtils.getDimen(R.dimen.margin_8dp)
        params.bottomMargin = ResourceUtils.getDimen(R.dimen.zero)
        view.layoutParams = params
      } else if (fullWidth) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
      }
      return view
    }
  }

  /**
   * Runs after the property declarations above and assigns the val avatarRequest; with no current
   * user or picture, the request is built with a null url.
   */
  init {
    val avatarSize = ResourceUtils.getDimen(R.dimen.avatar_size)
    val meAvatarDTO = ProfilePictureManager.INSTANCE.currentUser
    avatarRequest = ImageRequest.buildSquareRequest(avatarSize, meAvatarDTO?.pictureDTO?.url)
  }
}
