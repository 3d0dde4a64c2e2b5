/*
 * Fills album-detail rows from ContentWrapper items: owner line, place, media, caption, counts,
 * like state, privacy icon and a popup menu, and routes every tap to the shared listener. The
 * row's mode comes from listener.getSelectedCount(): 25 makes isOwnerMode true, 50 makes
 * isGuestMode true, and 75 switches both the privacy icon and the menu resource. bindViewHolder
 * runs the bind steps in sequence for each non-null item. ViewHolder lambdas capture the bound
 * item, while menu clicks read the item again from host by the holder's current adapter position.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import org.joda.time.base.AbstractDateTime;

import unnamed.NestedAdapter;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ViewAnimations;
import unnamed.NameFormatter;
import unnamed.GarveNexUtils;
import unnamed.ContentWrapper;

/**
 * Adapter for album detail items; owner and guest views are told apart by the listener's display
 * mode.
 */
public abstract class MyFiestasDetailListDelegate extends NestedAdapter {
	/**
	 * Forwards to isOwnerMode; the ViewHolder uses this accessor when it decides whether download,
	 * delete and privacy menu entries are shown.
	 */
	public static boolean canManageAlbum(MyFiestasDetailListDelegate fiestasDetailListDelegate) {
		return fiestasDetailListDelegate.isOwnerMode();
	}

	public static boolean isGuestAlbum(MyFiestasDetailListDelegate fiestasDetailListDelegate) {
		return fiestasDetailListDelegate.isGuestMode();
	}

	/**
	 * Returns the userId read in the constructor, not a freshly fetched token.
	 */
	public static String getUserId(MyFiestasDetailListDelegate fiestasDetailListDelegate) {
		return fiestasDetailListDelegate.userId;
	}

	/**
	 * Read once in the constructor. isOwnMedia and bindClickListeners call
	 * GarveNexUtils.getUserToken() again on every call instead of using this field.
	 */
	public String userId;

	public MyFiestasDetailListDelegate(NestedAdapter.AdapterItem item) {
		super(item);
		userId = GarveNexUtils.getUserToken();
	}

	/**
	 * True only when getSelectedCount() returns exactly 25; listener must already be set, because
	 * it is dereferenced here.
	 */
	public final boolean isOwnerMode() {
		return listener.getSelectedCount() == 25;
	}

	/**
	 * True only for exactly 50, so owner and guest mode never both hold, and a count of 75 is
	 * neither.
	 */
	public final boolean isGuestMode() {
		return listener.getSelectedCount() == 50;
	}


	/**
	 * A null item at position leaves the holder untouched, so a recycled row keeps whatever the
	 * previous bind set. Click listeners are replaced on every bind so that the captured item
	 * matches the current row.
	 */
	@Override
	public void bindViewHolder(List<ContentWrapper> items, int position, RecyclerView.ViewHolder holder) {
		ViewHolder viewHolder = (ViewHolder) holder;
		ContentWrapper item = items.get(position);
		if (item != null) {
			bindOwnerInfo(viewHolder, item);
			bindPlaceName(viewHolder, item);
			bindMedia(viewHolder.image, viewHolder.play, viewHolder.loading, item);
			bindCaption(viewHolder.mTxtVwCaption, item);
			viewHolder.bindClickListeners(item);
			viewHolder.bindCounts(item);
			viewHolder.setLikedState(item.getContent().isAlreadyLiked());
			viewHolder.bindPrivacyIcon(item);
			// Both branches are needed: holders are recycled, so a disabled state left over from
			// an earlier pending like must be reset explicitly.
			if (item.isLikeInProgress()) {
				viewHolder.disableLikeButton();
			} else {
				viewHolder.enableLikeButton();
			}
			viewHolder.buttonShare.setAlpha(item.getShareAlpha());
		}

	}

	/**
	 * Passes the label view and the value view to the inherited bindPlace helper.
	 */
	public final void bindPlaceName(ViewHolder viewHolder, ContentWrapper contentWrapper) {
		bindPlace(viewHolder.lblPlaceName, viewHolder.txtPlaceName, contentWrapper);
	}

	/**
	 * Example: firstName "Ana" with a null lastName joins to "Ana " and trims to "Ana"; if both
	 * names are null, the result is the empty string. A null content leaves the owner, date and
	 * expiration views as the previous bind left them.
	 */
	public final void bindOwnerInfo(ViewHolder viewHolder, ContentWrapper item) {
		if (item.getContent() != null) {
			// Null names are left out of the joined string; NameFormatter gets the joined string.
			String firstName = item.getContent().getOwnerFirstName();
			String lastName = item.getContent().getOwnerLastName();
			String ownerName = ((firstName != null ? firstName : "") + " " + (lastName != null ? lastName : "")).trim();
			// The text is the label resource, one space, then the formatted name.
			String lblStr = String.format("%s %s", viewHolder.txtVwOwner.getContext().getString(R.string.lbl_photo_album_item_owner), NameFormatter.format(ownerName));
			viewHolder.txtVwOwner.setText(lblStr);
			if (isGuestMode()) {
				bindExpiration(viewHolder, item);
			} else {
				// Outside guest mode the icon is GONE and takes no layout space, whereas
				// bindExpiration uses INVISIBLE for an item without an expiry, which keeps the
				// space.
				viewHolder.expirationIcon.setVisibility(View.GONE);
				viewHolder.dateTxtVw.setText("");
			}
		}
	}

	/**
	 * Hidden when the item, content or text is null, or when the text is empty; text made only of
	 * whitespace still shows.
	 */
	public final void bindCaption(TextView captionTextView, ContentWrapper item) {
		if (item == null || item.getContent() == null || item.getContent().getText() == null || item.getContent().getText().isEmpty()) {
			captionTextView.setVisibility(View.GONE);
		} else {
			captionTextView.setVisibility(View.VISIBLE);
			captionTextView.setText(item.getContent().getText());
		}
	}

	/**
	 * An expiry of 0 is taken as no expiry. Any other value is converted through
	 * toDateTimeWithOffset and printed as two-digit day, month and year, followed by 24-hour hours
	 * and minutes.
	 */
	public final void bindExpiration(ViewHolder viewHolder, ContentWrapper item) {
		if (item.getContent().getExpiresAtMillis() != 0) {
			viewHolder.expirationIcon.setVisibility(View.VISIBLE);
			AbstractDateTime dateExpiration = GarveNexUtils.toDateTimeWithOffset(item.getContent().getExpiresAtMillis());
			viewHolder.dateTxtVw.setText(dateExpiration.toString("dd/MM/yy HH:mm"));
		} else {
			viewHolder.expirationIcon.setVisibility(View.INVISIBLE);
			viewHolder.dateTxtVw.setText("");
		}
	}

	/**
	 * This is a non-static inner class so it can reach listener, host and userId of the enclosing
	 * delegate; it also handles the popup menu's item clicks itself.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder implements PopupMenu.OnMenuItemClickListener {

		@BindView(R.id.img_btn_more_options)
		public ImageView imgBtnMoreOptions;
		@BindView(R.id.menu_container)
		public FrameLayout menuContainer;
		@BindView(com.facebook.R.id.image)
		public ImageView image;
		@BindView(R.id.img_vw_play)
		public ImageView play;
		@BindView(R.id.lock_icon)
		public ImageView privacyIcon;
		@BindView(R.id.loading)
		public ViewGroup loading;
		@BindView(R.id.media_container)
		public RelativeLayout mediaContainer;
		@BindView(R.id.btn_share)
		public TextView buttonShare;
		@BindView(R.id.txt_vw_comments)
		public TextView buttonComments;
		@BindView(R.id.button_likes)
		public TextView buttonLikes;
		@BindView(R.id.img_btn_perform_like)
		public ImageButton imgBtnPerformLike;
		@BindView(R.id.rel_lay_photo_detail_item_container)
		public RelativeLayout relLayDetailContainer;
		@BindView(R.id.txt_vw_owner)
		public TextView txtVwOwner;
		@BindView(R.id.lbl_vw_place_name)
		public TextView lblPlaceName;
		@BindView(R.id.txt_item_place_name)
		public TextView txtPlaceName;
		@BindView(R.id.txt_vw_date)
		public TextView dateTxtVw;
		@BindView(R.id.txt_vw_photo_album_detail_caption)
		public TextView mTxtVwCaption;
		@BindView(R.id.expiration_icon)
		public View expirationIcon;

		public ViewHolder(View itemView) {
			super(itemView);
			// Binding has to run first, because loading is null until ButterKnife fills it for the
			// tint call that follows.
			ButterKnife.bind(this, itemView);
			GarveNexUtils.tintAllProgressBars(loading);
		}

		private void onShareClicked(ContentWrapper item, View view) {
			// Only share checks listener for null; the other handlers call it without a check.
			if (listener != null) {
				// A share tap on an item that is not shareable calls onScrollEnd instead of
				// onItemShared.
				if (item.isShareable()) {
					listener.onItemShared(item);
				} else {
					listener.onScrollEnd();
				}
			}
		}

		private void onCommentsClicked(ContentWrapper item, View view) {
			listener.onItemOpened(item);
		}

		private void onLikesClicked(ContentWrapper item, View view) {
			listener.onItemClicked(item);
		}

		/**
		 * The new state is computed from the button before anything changes it. The button then
		 * stays disabled until a later bind sees that no like is in progress, and the animation
		 * plays only when the state turns on.
		 */
		private void onLikeClicked(ContentWrapper item, View view) {
			boolean selected = !imgBtnPerformLike.isSelected();
			listener.onItemLiked(item);
			disableLikeButton();
			imgBtnPerformLike.setSelected(selected);
			if (selected) {
				animateLikeButton();
			}
		}

		private void onMoreOptionsClicked(ContentWrapper item, View view) {
			showPopupMenu(item);
		}

		private void onImageClicked(ContentWrapper item, View view) {
			// getAdapterPosition can be RecyclerView.NO_POSITION if the row is no longer bound to
			// an adapter position; that value is passed on unchanged.
			listener.onItemDragged(item, this.getAdapterPosition());
		}

		private void onPrivacyClicked(ContentWrapper item, View view) {
			listener.onItemMenu(item);
		}

		private void onPlaceClicked(ContentWrapper item, View view) {
			listener.onToast(item.getContent().getPlaceId());
		}

		/**
		 * Each count is formatted through an application string resource with an Integer argument.
		 * A null content leaves the previous counts on a recycled row.
		 */
		public void bindCounts(ContentWrapper item) {
			if (item.getContent() != null) {
				buttonComments.setText(GarveNexApplication.getInstance().getString(R.string.btn_comments_count, Integer.valueOf(item.getContent().getComments())));
				buttonLikes.setText(GarveNexApplication.getInstance().getString(R.string.btn_likes_count, Integer.valueOf(item.getContent().getLikes())));
			}
		}

		/**
		 * Each setter replaces the listener set by the previous bind, so only the current item's
		 * lambdas remain on the views.
		 */
		public void bindClickListeners(ContentWrapper contentWrapper) {
			buttonComments.setOnClickListener(v -> onCommentsClicked(contentWrapper, v));
			buttonLikes.setOnClickListener(v -> onLikesClicked(contentWrapper, v));
			buttonShare.setOnClickListener(v -> onShareClicked(contentWrapper, v));
			imgBtnPerformLike.setOnClickListener(v -> onLikeClicked(contentWrapper, v));
			imgBtnMoreOptions.setOnClickListener(v -> onMoreOptionsClicked(contentWrapper, v));
			image.setOnClickListener(v -> onImageClicked(contentWrapper, v));
			// The privacy listener is set for owned items and cleared otherwise. A null ownerId
			// throws here.
			if (contentWrapper.getContent().getOwnerId().equals(GarveNexUtils.getUserToken())) {
				privacyIcon.setOnClickListener(v -> onPrivacyClicked(contentWrapper, v));
			} else {
				privacyIcon.setOnClickListener(null);
			}

			// A null placeId or "ZZ", in any case, leaves the place text without a listener.
			if (contentWrapper.getContent().getPlaceId() != null && !contentWrapper.getContent().getPlaceId().equalsIgnoreCase("ZZ")){
				txtPlaceName.setOnClickListener(v -> onPlaceClicked(contentWrapper, v));
			} else {
				txtPlaceName.setOnClickListener(null);
			}
		}

		/**
		 * A selected count of 75 forces the public icon regardless of the item. Otherwise "fr",
		 * "pr" and "pub" each pick an icon, and any other string falls back to the public icon. A
		 * null item, content or privacy type leaves the previous image.
		 */
		public void bindPrivacyIcon(ContentWrapper item) {
			if (listener.getSelectedCount() == 75) {
				privacyIcon.setImageResource(R.drawable.ic_public_white_24dp);
			} else {
				if (item != null && item.getContent() != null && item.getContent().getPrivacyType() != null) {
					String privacyType = item.getContent().getPrivacyType();

					switch (privacyType) {
						case "fr":
							privacyIcon.setImageResource(R.drawable.sticker_icon_on);
							break;
						case "pr":
							privacyIcon.setImageResource(R.drawable.private_icon);
							break;
						case "pub":
							privacyIcon.setImageResource(R.drawable.ic_public_white_24dp);
							break;
						default:
							privacyIcon.setImageResource(R.drawable.ic_public_white_24dp);
					}
				}
			}
		}

		/**
		 * With a selected count of 75, the chat media folder menu is inflated and configured by
		 * configureMenuItems. Otherwise the photo album menu is inflated, add_to_profile is hidden
		 * for pdf items, and configureMenuVisibility then sets the rest.
		 */
		public final void inflateMenu(ContentWrapper item, PopupMenu popupMenu, MenuInflater inflater) {
			if (listener.getSelectedCount() == 75) {
				inflater.inflate(R.menu.chat_media_folder_menu, popupMenu.getMenu());
				configureMenuItems(item, popupMenu);
			} else {
				inflater.inflate(R.menu.photo_album_detail_menu, popupMenu.getMenu());
				if (isPdfMedia(item)) {
					hideAddToProfile(item, popupMenu);
				}
				configureMenuVisibility(item, popupMenu);
			}
		}

		/**
		 * The item argument is not read; the entry is hidden unconditionally.
		 */
		public final void hideAddToProfile(ContentWrapper item, PopupMenu popupMenu) {
			popupMenu.getMenu().findItem(R.id.add_to_profile).setVisible(false);
		}

		/**
		 * add_to_profile is always hidden here. Download and explode show only when the owner id
		 * is non-null and equals the stored userId.
		 */
		public final void configureMenuItems(ContentWrapper item, PopupMenu popupMenu) {
			popupMenu.getMenu().findItem(R.id.add_to_profile).setVisible(false);
			popupMenu.getMenu().findItem(R.id.download).setVisible(item.getContent() != null && item.getContent().getOwnerId() != null && item.getContent().getOwnerId().equals(MyFiestasDetailListDelegate.getUserId(MyFiestasDetailListDelegate.this)));
			popupMenu.getMenu().findItem(R.id.explode).setVisible(item.getContent() != null && item.getContent().getOwnerId() != null && item.getContent().getOwnerId().equals(MyFiestasDetailListDelegate.getUserId(MyFiestasDetailListDelegate.this)));
		}

		/**
		 * Download visibility is assigned twice, and the later assignment wins: download shows
		 * only in owner mode for the user's own media. Delete depends on owner mode alone. Privacy
		 * shows in owner or guest mode when the owner id equals the stored userId.
		 */
		public final void configureMenuVisibility(ContentWrapper item, PopupMenu popupMenu) {
			imgBtnMoreOptions.getContext();
			popupMenu.getMenu().findItem(R.id.download).setVisible(isOwnMedia(item));
			if (isForeignMedia(item)) {
				popupMenu.getMenu().findItem(R.id.add_to_profile).setVisible(false);
			}
			popupMenu.getMenu().findItem(R.id.download).setVisible(MyFiestasDetailListDelegate.canManageAlbum(MyFiestasDetailListDelegate.this) && isOwnMedia(item));
			popupMenu.getMenu().findItem(R.id.delete).setVisible(MyFiestasDetailListDelegate.canManageAlbum(MyFiestasDetailListDelegate.this));
			popupMenu.getMenu().findItem(R.id.privacy).setVisible((MyFiestasDetailListDelegate.canManageAlbum(MyFiestasDetailListDelegate.this) || MyFiestasDetailListDelegate.isGuestAlbum(MyFiestasDetailListDelegate.this)) && item.getContent().getOwnerId().equals(MyFiestasDetailListDelegate.getUserId(MyFiestasDetailListDelegate.this)));
		}

		/**
		 * The menu is themed through R.style.PopupMenu and anchored on menuContainer rather than
		 * on the tapped button, and this holder receives its item clicks.
		 */
		public final void showPopupMenu(ContentWrapper item) {
			ContextThemeWrapper themedContext = new ContextThemeWrapper(imgBtnMoreOptions.getContext(), R.style.PopupMenu);
			PopupMenu popupMenu = new PopupMenu(themedContext, menuContainer);
			MenuInflater inflater = popupMenu.getMenuInflater();
			inflateMenu(item, popupMenu, inflater);

			popupMenu.setOnMenuItemClickListener(this);
			popupMenu.show();
		}

		public final void animateLikeButton() {
			ViewAnimations.scaleLike(imgBtnPerformLike);
		}

		public void disableLikeButton() {
			imgBtnPerformLike.setEnabled(false);
		}

		/**
		 * Both states are set explicitly so that a recycled row never keeps the previous item's
		 * liked state.
		 */
		public void setLikedState(boolean alreadyLike) {
			if (alreadyLike) {
				imgBtnPerformLike.setSelected(true);
			} else {
				imgBtnPerformLike.setSelected(false);
			}
		}

		public void enableLikeButton() {
			imgBtnPerformLike.setEnabled(true);
		}

		/**
		 * This compares against a freshly fetched token, not the userId field.
		 */
		public final boolean isOwnMedia(ContentWrapper item) {
			return item.getContent().getOwnerId().equals(GarveNexUtils.getUserToken());
		}

		/**
		 * Because && binds tighter than ||, any video counts as foreign whoever owns it. Any other
		 * item counts as foreign when its owner id is non-null and differs from the stored userId;
		 * a null content gives false.
		 */
		public final boolean isForeignMedia(ContentWrapper item) {
			return item.getContent() != null && (item.getContent().getContentType().equals("video") || item.getContent().getOwnerId() != null && !item.getContent().getOwnerId().equals(getUserId(MyFiestasDetailListDelegate.this)));
		}

		/**
		 * Every step is null-checked, so missing content or a missing type gives false rather than
		 * throwing.
		 */
		public final boolean isPdfMedia(ContentWrapper item) {
			return item.getContent() != null && item.getContent().getContentType() != null && item.getContent().getContentType().equals("pdf");
		}

		/**
		 * Once the row has no adapter position, the click is consumed and ignored. Otherwise the
		 * item is read from host at the current position, so it reflects the data at the time of
		 * the click. Unmatched ids do nothing, and the method always returns true.
		 */
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			int position = this.getAdapterPosition();
			if (position == RecyclerView.NO_POSITION) {
				return true;
			}
			ContentWrapper content = host.getItem(position);

			switch (item.getItemId()) {
				case R.id.download:
					listener.onItemDownload(content);
					break;
				case R.id.share:
					listener.onItemShared(content);
					break;
				case R.id.explode:
					listener.onItemRemoved(content);
					break;
				case R.id.delete:
					listener.onItemDeleted(content);
					break;
				case R.id.add_to_profile:
					listener.onItemLongPress(content);
					break;
				case R.id.privacy:
					listener.onItemMenu(content);
			}
			return true;
		}
	}
}
