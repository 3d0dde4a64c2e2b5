/*
 * Shows one video post at a place in the home feed: bind fills the thumbnail, avatars, texts and
 * footer counts from a PlacePhotoItem and routes every tap to the HomePhotosAtPlacesListener.
 * Playback is driven from outside through the VideoViewHolder callbacks: onPlayerReady prepares
 * the given player with the bound item's URL, mute flag and saved timestamp and attaches it;
 * onPlaybackStarted swaps the thumbnail for the video after a delay; onPositionChanged writes the
 * position back into the item; onPlaybackStopped pauses and detaches. The fields currentItem,
 * contentDTO and muted are shared by all of these, so bind must run before playback callbacks or
 * taps use them. setContentDTO swaps in new content and rewires the footer without a full rebind.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * View holder for displaying a video photo at a place inside the home screen
 */
public final class PhotoAtPlaceVideoViewHolder extends BaseViewHolder<PlacePhotoItem> implements VideoViewHolder
{

	//region CONSTRUCTOR
	/**
	 * Initializes [PhotoAtPlaceVideoViewHolder]
	 * @param parent the parent view.
	 * @param listener the listener of the layout.
	 */
	public PhotoAtPlaceVideoViewHolder(ViewGroup parent, HomeAdapter.HomePhotosAtPlacesListener listener)
	{
		// attachToRoot is false because the RecyclerView attaches item views itself.
		super(ViewExtensionsKt.inflate(parent, R.layout.home_photos_at_places_video_container, false));
		this.listener = listener;
		// Views are looked up from itemView only on the first getBinding call and reused after
		// that.
		binding = LazyKt.lazy(
			() -> PhotoAtPlaceVideoBinding.bind(
				itemView
			)
		);
		// This only sets the flag; the mute icon and player volume are first updated when bind
		// calls setMuted.
		muted = true;
	}
	//endregion

	//region INNER STATE
	public final HomeAdapter.HomePhotosAtPlacesListener listener;

	public final Lazy<PhotoAtPlaceVideoBinding> binding;

	/**
	 * Null until the first bind, which is why onPlayerReady and onPositionChanged check it before
	 * use.
	 */
	public PlacePhotoItem currentItem;
	public ContentItem contentDTO;

	public long playbackPosition;
	public boolean muted;

	public PhotoAtPlaceVideoBinding getBinding()
	{
		return binding.getValue();
	}
	//endregion

	//region LIFE CYCLE
	/**
	 * Binds the holder with a photo at a place view model.
	 *
	 * @param item the [PlacePhotoItem] model to be bound.
	 */
	@Override
	public void bind(PlacePhotoItem item)
	{
		// Storing the item first lets onPlayerReady later read the content URL and timestamp of
		// this same item.
		currentItem = item;

		// The timestamp lives on the item, so a recycled holder bound to it again resumes where
		// onPositionChanged left off.
		playbackPosition = item.getTimestamp();
		PhotoAtPlaceVM photo = item.getPhoto();
		contentDTO = photo.getContentDTO();

		//Media
		getBinding().vwThumbVideo.setVisibility(View.VISIBLE);
		ImageLoader2 imageLoader = ImageLoader2.INSTANCE;

		ImageView thumbImage = getBinding().vwThumbVideo;
		ImageLoader2.loadRequestInternal$default(
			imageLoader,
			thumbImage,
			photo.getMainImageRequest(),
			null,
			null,
			0,
			24,
			null
		);

		RoundedImageView profilePicture = getBinding().imgVwProfilePicture;
		ImageLoader2.loadRequestInternal$default(
			imageLoader,
			profilePicture,
			photo.getProfileImageRequest(),
			null,
			null,
			0,
			28,
			null
		);

		RoundedImageView commentProfilePicture = getBinding().imgVwCommentProfilePicture;
		ImageLoader2.loadRequestInternal$default(
			imageLoader,
			commentProfilePicture,
			photo.getCommentProfileImageRequest(),
			null,
			null,
			0,
			28,
			null
		);

		//Text fields
		getBinding().txtVwUserName.setText(photo.getUserName());
		getBinding().txtVwCaption.setText(photo.getCaption());
		getBinding().txtVwCaption.setVisibility(photo.isCaptionVisible() ? View.VISIBLE : View.GONE);
		getBinding().txtVwModifiedAt.setText(photo.getModifiedAt());

		TextView placeText = getBinding().txtVwDistance;
		String distance = photo.getDistance();
		// Clearing first matters for recycled holders: with a null distance the previous item's
		// text would otherwise stay visible.
		placeText.setText("");
		if (distance != null)
		{
			placeText.setText(distance);
		}

		getBinding().txtVwCommentPlaceholder.setText(photo.getCommentPlaceholder());
		getBinding().txtVwPlaceName.setText(StringsKt.trim((CharSequence) photo.getPlaceName()).toString());
		getBinding().txtVwPlaceName.setTextColor(photo.isPlaceNameUnknown() ? ResourceUtils.getColor(R.color.dark_grey_87) : ResourceUtils.getColor(R.color.orange));

		// mutate() gives this drawable its own state, so the tint does not reach other views that
		// share the same drawable resource.
		getBinding().imgVwLocationIcon.getDrawable().mutate().setTint(photo.isPlaceNameUnknown() ? ResourceUtils.getColor(R.color.dark_grey_60) : ResourceUtils.getColor(R.color.orange));
		View locationIcon = getBinding().imgVwLocationIcon;
		// The icon is hidden only for an empty place name; an unknown name still shows it, tinted
		// grey.
		locationIcon.setVisibility(!photo.isPlaceNameEmpty() ? View.VISIBLE : View.GONE);

		//Clicks
		PhotoAtPlaceVM photoAtPlaceVM = photo;
		PhotoAtPlaceVideoViewHolder holder = this;
		// These lambdas capture the photo of this bind call, while handlers that read
		// holder.contentDTO see whatever contentDTO holds at tap time, including a value set later
		// by setContentDTO.
		getBinding().vwVideo.setOnClickListener(view -> onVideoClick(holder, photoAtPlaceVM, view));
		getBinding().vwThumbVideo.setOnClickListener(view -> onThumbClick(holder, photoAtPlaceVM, view));
		getBinding().footerBar.btnComments.setOnClickListener(view -> onCommentButtonClick(holder, view));
		getBinding().footerBar.btnLikes.setOnClickListener(view -> onLikeCountClick(holder, view));
		getBinding().footerBar.btnLike.setOnClickListener(view -> onLikeClick(holder, view));
		getBinding().vwOwner.setOnClickListener(view -> onOwnerClick(photoAtPlaceVM, holder, view));
		getBinding().footerBar.btnShare.setOnClickListener(view -> onProfileClick(holder, view));
		getBinding().vwComments.setOnClickListener(view -> onCommentsSummaryClick(holder, view));
		getBinding().vwLocation.setOnClickListener(view -> onLocationClick(holder, photoAtPlaceVM, view));
		getBinding().btnMore.setOnClickListener(view -> onMoreClick(holder, view));

		//Fields for footer bar
		getBinding().footerBar.btnComments.setText(ResourceUtils.getString(R.string.btn_comments_count, contentDTO.getComments()));
		getBinding().footerBar.btnLikes.setText(ResourceUtils.getString(R.string.btn_likes_count, contentDTO.getLikes()));
		getBinding().footerBar.btnLike.setSelected(contentDTO.isAlreadyLiked());
		getBinding().footerBar.btnLike.setEnabled(true);

		//Share button
		getBinding().footerBar.btnShare.setEnabled(photo.isContentShareable());

		// The mute flag comes from item.isEnabled(): true mutes, false plays at full volume.
		setMuted(item.isEnabled());
	}

	public void setMuted(boolean muted)
	{
		this.muted = muted;
		getBinding().imgVwMute.setBackground(ResourceUtils.getDrawable(
				muted ? R.drawable.ic_unmute_video : R.drawable.ic_mute_video)
		);

		// Player volume runs from 0 to 1, so this is silent when muted and full volume otherwise.
		float volume = this.muted
			? 0F
			: 1F;

		// With no player attached only the flag and icon change; onPlayerReady later passes the
		// flag to preparePlayer.
		Player player = getBinding().vwPlayer.getPlayer();
		if (player != null)
		{
			player.setVolume(volume);
		}
	}

	/**
	 * Calls when player is assigned to the video view container
	 * @param player the [PlayerEngine] instance
	 */
	@Override
	public void onPlayerReady(ExoPlayer player)
	{
		//On ready set media item timestamp and execute required actions
		getBinding().vwPlayer.setVisibility(View.INVISIBLE);
		// The thumbnail stays up while the player prepares; showVideo swaps the two views once
		// playback has started.
		getBinding().vwThumbVideo.setVisibility(View.VISIBLE);

		PlacePhotoItem item = currentItem;
		// Stays null when no item has been bound yet.
		String url = null;
		if (item != null)
		{
			PhotoAtPlaceVM photo = item.getPhoto();
			if (photo != null)
			{
				url = photo.getContentUrl();
			}
		}
		boolean muted = this.muted;

		//Prepare item
		PlacePhotoItem current = currentItem;
		// The start position is read from the item's timestamp, not from playbackPosition, and is
		// 0 when nothing is bound.
		ScreenSize.preparePlayer(
			player,
			url,
			muted,
			current == null
				? 0 :
				current.getTimestamp()
		);

		//assign player to view container
		getBinding().vwPlayer.setPlayer(player);
	}

	/**
	 * Sets the timestamp that already played
	 */
	@Override
	public void onPositionChanged(long timestamp)
	{
		// The item copy is the one that survives recycling, because bind reads it back into
		// playbackPosition.
		playbackPosition = timestamp;

		PlacePhotoItem item = currentItem;
		if (item != null)
			item.setTimestamp(timestamp);
	}

	/**
	 * Hides player instance
	 */
	@Override
	public void onPlaybackStopped()
	{
		// Detaching the view does not stop the Player, so it is paused first.
		Player player = getBinding().vwPlayer.getPlayer();
		if (player != null)
		{
			player.pause();
		}
		// With the player cleared, a showVideo call still pending from onPlaybackStarted finds no
		// player and leaves the thumbnail visible.
		getBinding().vwPlayer.setPlayer(null);
		getBinding().vwPlayer.setVisibility(View.INVISIBLE);
		getBinding().vwThumbVideo.setVisibility(View.VISIBLE);
	}
	//endregion

	//region VIEW HOLDER
	/**
	 * On view attached to window
	 */
	@Override
	public void onPlaybackStarted()
	{
		// The 500 ms delay keeps the thumbnail on screen while the first frames load; showVideo
		// rechecks the player because onPlaybackStopped may run before the delay ends.
		getBinding().getRoot().postDelayed(this::showVideo, 500);
	}

	private void showVideo()
	{
		//Verify there is any associated player
		if (getBinding().vwPlayer.getPlayer() != null)
		{
			getBinding().vwPlayer.setVisibility(View.VISIBLE);
			getBinding().vwThumbVideo.setVisibility(View.INVISIBLE);
		}
	}
	//endregion

	//region CLICKS
	private static void onVideoClick(
		PhotoAtPlaceVideoViewHolder holder,
		PhotoAtPlaceVM photoAtPlaceVM,
		View view
	)
	{
		// The video surface and the thumbnail both open the same photo through onPhotoSelected.
		holder.listener.onPhotoSelected(photoAtPlaceVM);
	}

	private static void onThumbClick(
		PhotoAtPlaceVideoViewHolder holder,
		PhotoAtPlaceVM photoAtPlaceVM,
		View view
	)
	{
		holder.listener.onPhotoSelected(photoAtPlaceVM);
	}

	private static void onCommentButtonClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		// This and the other footer handlers dereference contentDTO, so they rely on bind or
		// setContentDTO having set it before any tap.
		holder.listener.onShareClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}

	private static void onLikeCountClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		holder.listener.onCommentClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}

	private static void onLikeClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		if (!holder.contentDTO.isAlreadyLiked())
		{
			// scale the like button only if we have to like
			ViewAnimations.scaleLike(view);
		}
		// The listener receives contentDTO whether or not it was already liked, so a like and an
		// unlike both go through onContentClicked.
		holder.listener.onContentClicked(holder.contentDTO);
	}

	private static void onOwnerClick(
		PhotoAtPlaceVM photoAtPlaceVM,
		PhotoAtPlaceVideoViewHolder holder,
		View v
	)
	{
		// A tap on the owner area is ignored when the place name is unknown.
		if (!photoAtPlaceVM.isPlaceNameUnknown())
		{
			holder.listener.onContentSaved(holder.contentDTO);
		}
	}

	private static void onProfileClick(PhotoAtPlaceVideoViewHolder holder, View v)
	{
		holder.listener.onContentDetailsClicked(holder.contentDTO);
	}

	private static void onCommentsSummaryClick(PhotoAtPlaceVideoViewHolder holder, View v)
	{
		holder.listener.onLikeClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}

	private static void onLocationClick(
		PhotoAtPlaceVideoViewHolder holder,
		PhotoAtPlaceVM photoAtPlaceVM,
		View view
	)
	{
		// The location tap forwards the user id taken from the photo, not anything from
		// contentDTO.
		holder.listener.onLinkClicked(photoAtPlaceVM.getUserId());
	}

	private static void onMoreClick(PhotoAtPlaceVideoViewHolder holder, View v)
	{
		holder.listener.onSeeAllClicked();
	}
	//endregion

	//region CLICKS CONTINUATION

	/***
	 * Sets the new content and the actions for the buttons in the footer bar
	 * @param contentDTO the new content
	 */
	public void setContentDTO(ContentItem contentDTO)
	{
		// Only the footer buttons and the comments summary get new listeners here; the other
		// listeners from bind stay and read the new contentDTO through holder.
		this.contentDTO = contentDTO;
		PhotoAtPlaceVideoViewHolder holder = this;

		//Clicks
		getBinding().footerBar.btnComments.setOnClickListener(view -> onCommentsTextClick(holder, view));
		getBinding().footerBar.btnLikes.setOnClickListener(view -> onLikesTextClick(holder, view));
		// The liked check uses the captured parameter while the listener call reads
		// holder.contentDTO; both match because any later setContentDTO call replaces this
		// listener too.
		getBinding().footerBar.btnLike.setOnClickListener(view -> onLikeButtonClick(contentDTO, holder, view));
		getBinding().vwComments.setOnClickListener(view -> onCommentCountClick(holder, view));

		//Fields for footer bar
		getBinding().footerBar.btnComments.setText(ResourceUtils.getString(R.string.btn_comments_count, this.contentDTO.getComments()));
		getBinding().footerBar.btnLikes.setText(ResourceUtils.getString(R.string.btn_likes_count, this.contentDTO.getLikes()));
		getBinding().footerBar.btnLike.setSelected(this.contentDTO.isAlreadyLiked());
		getBinding().footerBar.btnLike.setEnabled(true);
	}

	private static void onCommentsTextClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		holder.listener.onShareClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}

	private static void onLikesTextClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		holder.listener.onCommentClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}

	private static void onLikeButtonClick(ContentItem contentDTO, PhotoAtPlaceVideoViewHolder holder, View view)
	{
		if (!contentDTO.isAlreadyLiked())
		{
			// scale the like button only if we have to like
			ViewAnimations.scaleLike(view);
		}
		holder.listener.onContentClicked(holder.contentDTO);
	}

	private static void onCommentCountClick(PhotoAtPlaceVideoViewHolder holder, View view)
	{
		holder.listener.onLikeClicked(
			holder.contentDTO,
			holder.contentDTO.getComments(),
			holder.contentDTO.getLikes(),
			holder.contentDTO.isAlreadyLiked()
		);
	}
	//endregion

	//region COMPANION OBJECT
	public static final class Companion
	{

	}
	//endregion

	public static final Companion Companion = new Companion();
}
