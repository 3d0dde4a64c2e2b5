/*
 * Renders one chat row in the messenger list and routes its actions to a ChatActionListener.
 * bindViewHolder copies display values already stored on the SelectableItem (texts, visibility
 * flags, alpha, typeface style, color, drawable ids) onto the views, then rebinds the click
 * handlers to that item. A tap opens the chat, a long press shows a chat menu shaped by group,
 * block and mute state, and the add-friend icon shows a follow menu whose add action animates the
 * icon and marks the chat as requested.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.AvatarImageFactory;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MessageHelper;
import unnamed.Person;
import unnamed.SelectableItem;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ViewAnimations;
import unnamed.GarveNexUtils;

public class ChatAdapter2Delegate implements AdapterDelegate<List<SelectableItem>> {

	/**
	 * Read once in the constructor; markAsRequested compares it with the entity's requester, so an
	 * existing delegate does not see a later change of user token.
	 */
	public String currentUserId;
	/**
	 * Pixel size from R.dimen.avatar_size, used for the square avatar request.
	 */
	public int avatarSize;
	/**
	 * Set it before rows get taps: onContainerClick calls openChat on it directly, while both
	 * popup menus open only when it is non-null.
	 */
	public ChatActionListener listener;


	public ChatAdapter2Delegate() {
		this.avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
		currentUserId = GarveNexUtils.getUserToken();
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messenger_list_item_chat, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public boolean matches(List<SelectableItem> items, int position) {
		// Calls getEntity() on every non-label item, so such items must carry a chat; this is the
		// complement of the label delegate's check.
		return items.get(position).getType() != 1000 && items.get(position).getEntity().getType() != 1;
	}

	@Override
	public void bindViewHolder(List<SelectableItem> items, int position, RecyclerView.ViewHolder holder) {
		ViewHolder vh = (ViewHolder) holder;
		// Reads the item at the position argument passed for this bind.
		SelectableItem message = items.get(position);
		if(message != null){

			vh.mName.setText(message.getDescription());
			// getIndex, getLevel, getLimit and getSortOrder go straight to setVisibility, so they
			// must hold View.VISIBLE, INVISIBLE or GONE.
			vh.mBubble.setVisibility(message.getIndex());
			vh.mAvatar.setAlpha(message.getWeight());

			loadAvatar(message.getSubtitle2(), vh.mAvatar);
			bindLastMessage(message, vh.mLastMessage, vh.mLastMessageHour);
			bindFriendType(message, vh.mImgVwFriendType);
			bindAddAsFriend(message, vh.mAddAsFriend);
			vh.mImgVwMute.setVisibility(message.getLevel());
			// Listeners are reset on every bind because the lambdas capture this item; a recycled
			// holder would otherwise act on the row it showed before.
			vh.bindClickListeners(message);
		}


	}

	/**
	 * A null or empty url shows the placeholder; otherwise a square request of avatarSize pixels
	 * is displayed. Setting the placeholder explicitly keeps a recycled row from showing the
	 * previous chat's avatar.
	 */
	public final void loadAvatar(String url, RoundedImageView roundedImageView) {
		if(url != null && !url.isEmpty()){
			ImageRequest request = AvatarImageFactory.square(avatarSize, url);
			ImageLoader.getInstance().display(roundedImageView, request, null);
		} else {
			roundedImageView.setImageResource(R.drawable.placeholder_big_profile);
		}
	}

	public final void bindAddAsFriend(SelectableItem message, ImageView addAsFriend) {
		addAsFriend.setVisibility(message.getLimit());
		addAsFriend.setEnabled(message.isEnabled2());
		addAsFriend.setImageResource(message.getPosition());
	}

	public final void bindFriendType(SelectableItem message, ImageView friendType) {
		friendType.setVisibility(message.getSortOrder());
		// Visibility is read back from the view, so the icon is replaced only when visible; a
		// hidden icon keeps whatever drawable the recycled view last had.
		if(friendType.getVisibility() == View.VISIBLE){
			friendType.setImageResource(message.getQuantity());
		}
	}

	public final void bindLastMessage(SelectableItem message, TextView lastMessage, TextView lastHour) {
		lastMessage.setText(message.getCode());
		// getMaxCount is used as a typeface style such as Typeface.BOLD and getMinCount as a color
		// int; the null typeface means the default font family in that style.
		lastMessage.setTypeface(null, message.getMaxCount());
		lastMessage.setTextColor(message.getMinCount());
		lastHour.setText(message.getLabel());
	}

	public void setListener(ChatActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Sets the entity type to 1250 only when requestedBy is non-null and not currentUserId; the
	 * third check makes a repeat call a no-op. Example: requestedBy is another user's id and type
	 * is 755, so type becomes 1250; requestedBy equals currentUserId, so nothing changes.
	 */
	public final void markAsRequested(SelectableItem item) {
		if(item.getEntity().getRequestedBy() != null && !item.getEntity().getRequestedBy().equals(currentUserId)
				&& item.getEntity().getType() != 1250){
			item.getEntity().setType(1250);
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public @BindView(R.id.name_container) View mLayout;
		public @BindView(R.id.avatar) RoundedImageView mAvatar;
		public @BindView(R.id.name) TextView mName;
		public @BindView(R.id.last_message) TextView mLastMessage;
		public @BindView(R.id.last_message_hour) TextView mLastMessageHour;
		public @BindView(R.id.add_as_friend) ImageView mAddAsFriend;
		public @BindView(R.id.bubble) ImageView mBubble;
		public @BindView(R.id.img_vw_friend_type) ImageView mImgVwFriendType;
		public @BindView(R.id.parent_container) View mParentContainer;
		public @BindView(R.id.img_vw_mute) View mImgVwMute;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		private void onAddAsFriendClick(SelectableItem item, View view){
			showAddContactMenu(item);
		}

		private void onContainerClick(SelectableItem item, View view){
			listener.openChat(item);
		}

		private boolean onContainerLongClick(SelectableItem item, View view){
			showChatMenu(item);
			return true;
		}

		/**
		 * Returns false after handling; other ids, such as the already-following entry, fall
		 * through and do nothing.
		 */
		private boolean onAddFriendMenuItem(SelectableItem item, MenuItem menuItem) {
			switch (menuItem.getItemId()) {
				case R.id.menu_add_as_friend:
					animateAddAsFriend(item);
					break;
				case R.id.menu_follow:
					if(listener != null){
						listener.followUser(item);
					}
					break;
			}
			return false;
		}

		/**
		 * Calls listener without a null check, relying on showChatMenu opening this menu only when
		 * it is set; unknown ids are still reported as handled.
		 */
		private boolean onChatMenuItem(SelectableItem item, MenuItem menuItem) {
			switch (menuItem.getItemId()) {
				case R.id.muted:
					listener.muteChat(item);
					break;
				case R.id.unmute:
					listener.unmuteChat(item);
					break;
				case R.id.media:
					listener.openMedia(item);
					break;
				case R.id.clear:
					listener.clearChat(item);
					break;
				case R.id.block:
					listener.blockUser(item);
					break;
				case R.id.unblock:
					listener.unblockUser(item);
					break;
				case R.id.delete:
					listener.deleteChat(item);
					break;
				case R.id.profile:
					listener.openProfile(item);
					break;
			}
			return true;
		}

		/**
		 * Chains two animations: only after the icon has disappeared is the item marked, the
		 * request-sent drawable set and faded back in, and the listener told, so
		 * onFriendRequestSent sees the updated entity type.
		 */
		public final void animateAddAsFriend(SelectableItem item) {
			ViewAnimations.startAnimation(mAddAsFriend, R.anim.disappear_forever, new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {}

				@Override
				public void onAnimationRepeat(Animation animation) {}

				@Override
				public void onAnimationEnd(Animation animation) {
					markAsRequested(item);
					ImageLoader.getInstance().displayResource(mAddAsFriend, R.drawable.request_sent);
					ViewAnimations.startAnimation(mAddAsFriend, R.anim.appear_forever, null);
					if(listener != null){
						listener.onFriendRequestSent(item);
					}
				}
			});
		}

		public void bindClickListeners(SelectableItem item){
			mAddAsFriend.setOnClickListener(view -> onAddAsFriendClick(item, view));
			mParentContainer.setOnClickListener(view -> onContainerClick(item, view));
			mParentContainer.setOnLongClickListener(view -> onContainerLongClick(item, view));
		}


		/**
		 * Block and unblock are exclusive and hidden for groups (type 755); mute and unmute swap
		 * on isVisible2. Example: a group whose members lack the current user hides profile, mute,
		 * unmute, block, unblock, media and clear, leaving delete untouched.
		 */
		public PopupMenu prepareChatMenu(SelectableItem message, PopupMenu menu){
			boolean isUserGroup = (message.getEntity().getType() == 755);
			boolean validateSelf = MessageHelper.getSelfMember(message.getEntity()) != null;
			boolean isConnectionBlocked = message.getEntity().getIsBlocked() == 1;

			menu.getMenu().findItem(R.id.block).setVisible(!isConnectionBlocked && !isUserGroup);
			menu.getMenu().findItem(R.id.unblock).setVisible(isConnectionBlocked && !isUserGroup);

			boolean muted = message.isVisible2();
			menu.getMenu().findItem(R.id.muted).setVisible(!muted);
			menu.getMenu().findItem(R.id.unmute).setVisible(muted);
			menu.getMenu().findItem(R.id.profile).setTitle(isUserGroup ? R.string.lbl_group_info : R.string.btn_profile);

			if(isUserGroup && !validateSelf){
				menu.getMenu().findItem(R.id.profile).setVisible(false);
				menu.getMenu().findItem(R.id.muted).setVisible(false);
				menu.getMenu().findItem(R.id.unmute).setVisible(false);
				menu.getMenu().findItem(R.id.block).setVisible(false);
				menu.getMenu().findItem(R.id.unblock).setVisible(false);
				menu.getMenu().findItem(R.id.media).setVisible(false);
				menu.getMenu().findItem(R.id.clear).setVisible(false);
			}
			return menu;
		}

		/**
		 * Needs both listener and item. Follow shows only if the other user is not yet followed
		 * and can be followed, and already-following shows when followed; if getOtherUser returns
		 * null, both keep their visibility from the menu resource.
		 */
		public final void showAddContactMenu(SelectableItem item) {
			if(listener != null && item != null){
				ContextThemeWrapper context = new ContextThemeWrapper(mAddAsFriend.getContext(), R.style.PopupMenu);
				PopupMenu popup = new PopupMenu(context, mAddAsFriend);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.add_contact_actions, popup.getMenu());
				Person person = MessageHelper.getOtherUser(item.getEntity());
				if(person != null){
					boolean alreadyFollowed = person.isAlreadyFollowedThePerson();
					boolean canAddFriend = person.isEnabledForFollow();
					popup.getMenu().findItem(R.id.menu_follow).setVisible(!alreadyFollowed && canAddFriend);
					popup.getMenu().findItem(R.id.menu_already_following).setVisible(alreadyFollowed);
				}
				popup.show();
				popup.setOnMenuItemClickListener(menuItem -> onAddFriendMenuItem(item, menuItem));
			}
		}

		public void showChatMenu(SelectableItem item){
			if(listener != null){
				ContextThemeWrapper context = new ContextThemeWrapper(mName.getContext(), R.style.PopupMenu);
				PopupMenu popup = new PopupMenu(context, mName);
				popup.setOnMenuItemClickListener((menuItem) -> onChatMenuItem(item, menuItem));
				popup.getMenuInflater().inflate(R.menu.chat_menu, popup.getMenu());
				// Must come after inflation, since prepareChatMenu looks up the inflated items by
				// id.
				popup = prepareChatMenu(item, popup);
				popup.show();
			}
		}

	}

	/**
	 * Row action callbacks, each given the item the row was bound with; onFriendRequestSent fires
	 * when the add-friend animation ends, not on the menu tap.
	 */
	public interface ChatActionListener {
		void onFriendRequestSent(SelectableItem message);
		void openChat(SelectableItem item);
		void openMedia(SelectableItem item);
		void openProfile(SelectableItem item);
		void clearChat(SelectableItem item);
		void muteChat(SelectableItem item);
		void unmuteChat(SelectableItem item);
		void blockUser(SelectableItem item);
		void unblockUser(SelectableItem item);
		void deleteChat(SelectableItem item);
		void followUser(SelectableItem item);
	}
}
