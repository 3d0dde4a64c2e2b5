/*
 * Binds one list row from an item: a name built from two fields, a formatted timestamp, a square
 * profile image and a click that hands the item to a listener. The constructor looks up every
 * child view once and hides the chat button and add-friend layout, and bind never shows them
 * again. Call bind each time the holder is reused, since it overwrites the text, image and click
 * handler left by the previous item.
 */
package unnamed

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication


class AlbumLikeViewHolder(itemView: View, private val squareSize: Int) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes construction throw at once if the inflated layout lacks any of these ids.
     */
    private val likesContainer: View = itemView.findViewById<LinearLayout>(R.id.rel_lay_album_likes_container)!!
    private val profileImage: ImageView = itemView.findViewById<RoundedImageView>(R.id.img_vw_album_likes_picture)!!
    private val authorNameText: TextView = itemView.findViewById<TextView>(R.id.txt_vw_author_name)!!
    private val timestampText: TextView = itemView.findViewById<TextView>(R.id.txt_vw_likes_timestamp)!!
    private val addFriendLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.vw_liked_list_add_asfriend_btn)!!
    private val chatButton: View = itemView.findViewById<ImageButton>(R.id.img_btn_chat_icon)!!
    init {
        chatButton.visibility = View.GONE
        addFriendLayout.visibility = View.GONE
    }

    fun bind(item: QueueDetails2, listener: ChatReadStatusAdapter.Listener) {
        bindTimestamp(item.timestamp)
        bindAuthorName(item)
        bindProfileImage(item)
        bindClickListener(item, listener)
    }

    /**
     * Each call replaces the container's previous listener, so a recycled row only reports its
     * current item.
     */
    fun bindClickListener(item: QueueDetails2, listener: ChatReadStatusAdapter.Listener) {
        likesContainer.setOnClickListener { view -> notifyItemClicked(listener, item, view) }
    }

    private fun bindAuthorName(item: QueueDetails2) {
        // Trimming every char up to space strips edge whitespace and control chars: name "Ann"
        // with an empty label gives "Ann " then "Ann"; both empty gives "", which shows the
        // unknown label.
        val authorName = "${item.name} ${item.label}".trim { it <= ' ' }
        val sFormattedCommentName = StringUtils.capitalize(authorName)
        authorNameText.text = if (sFormattedCommentName.isNotEmpty()) {
            sFormattedCommentName
        } else {
            GarveNexApplication.getInstance().getString(R.string.lbl_unknown)
        }
    }

    private fun bindTimestamp(timestamp: Long) {
        // Zero means no timestamp, so the text is cleared rather than formatting epoch zero;
        // clearing also removes a recycled row's old time.
        if (timestamp != 0L) {
            timestampText.text = TimeHelper.INSTANCE.formatEpochMillisDefault(timestamp, GarveNexApplication.getInstance().getString(R.string.comment_datetime_format))
        } else {
            timestampText.text = ""
        }
    }

    private fun bindProfileImage(comment: QueueDetails2) {
        val request = ImageRequest.buildSquareRequest(squareSize, comment.status)
        // A null request loads the small placeholder, which also replaces a picture left from a
        // previous item.
        if (request != null) {
            ImageLoader.INSTANCE.load(profileImage, request)
        } else {
            ImageLoader.INSTANCE.loadResource(profileImage, R.drawable.placeholder_small_profile)
        }
    }

    private fun notifyItemClicked(listener: ChatReadStatusAdapter.Listener, item: QueueDetails2, view: View) {
        listener.onReaderSelected(item)
    }
}
