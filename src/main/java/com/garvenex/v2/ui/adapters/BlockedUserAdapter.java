/*
 * Backs a RecyclerView of blocked users whose rows can expand into four block options and a remove
 * button. The full list lives in items, while getItems derives the visible list by matching full
 * names against filterText. Counting, binding and removal positions use that visible list, but
 * insert and replace use indexes in the full list. Row holders turn option changes into updated
 * BlockedUser flags, mark that user as expandedItem and send it to the Listener's bindModel, while
 * the remove button goes to setModel. The EmptyListener is told when the count or a removal finds
 * the unfiltered list null or empty.
 */
package com.garvenex.v2.ui.adapters;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.widget.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarImageFactory;
import unnamed.BlockedUser;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.NameFormatter;
import unnamed.Person;

public class BlockedUserAdapter extends RecyclerView.Adapter {
	/**
	 * Pixel size for square avatar requests, read once from the application's resources.
	 */
	public int avatarSize;
	/**
	 * Null or empty means no filter; getItems trims this field in place when it uses it.
	 */
	public String filterText;
	/**
	 * Null until setItems or toggleItem; setItems keeps the caller's list object itself, so later
	 * changes to that list show up here.
	 */
	public List<BlockedUser> items;
	/**
	 * The one row whose preferences are shown; compared with equals in onBindViewHolder.
	 */
	public BlockedUser expandedItem;
	public EmptyListener emptyListener;
	public Listener presenter;

	public BlockedUserAdapter(final Listener presenter, final EmptyListener emptyListener) {
		this.presenter = presenter;
		this.emptyListener = emptyListener;
		final Resources resources = GarveNexApplication.getInstance().getResources();
		this.avatarSize = resources.getDimensionPixelSize(R.dimen.avatar_size);
	}

	public final void addItem(final BlockedUser item) {

		// Requires items to be non-null, which toggleItem ensures. An equal user already present
		// is left alone; a new one goes to the top, and since it was absent before, indexOf finds
		// it at 0.
		if (!this.items.contains(item)) {
			this.items.add(0, item);
			notifyItemInserted(this.items.indexOf(item));
		}
	}

	@Override
	public int getItemCount() {

		// With a filter, the count comes from the filtered list and the empty listener is not
		// called even when nothing matches. Without one, a null or empty list reports 0 and fires
		// onBlockedUsersEmpty on every call.
		if ((filterText != null) && !filterText.isEmpty()) {
			return (getItems() != null) ? getItems().size() : 0;
		}

		if ((items != null) && !items.isEmpty()) {
			return items.size();
		}

		emptyListener.onBlockedUsersEmpty();
		return 0;

	}

	public List<BlockedUser> getItems() {

		// Builds a fresh filtered list on each call, so each count or bind makes a pass over
		// items. A whitespace-only filter passes the isEmpty check, is trimmed to an empty string
		// and then matches every user with a non-null name; for example " Ann " becomes "Ann" and
		// keeps "Joanna".
		if ((this.items != null) && (this.filterText != null) && !TextUtils.isEmpty(this.filterText)) {
			this.filterText = this.filterText.trim();
			final List<BlockedUser> filteredItems = new ArrayList<>();

			for (final BlockedUser item : items) {

				if (matchesFilter(item.getUserDTO())) {
					filteredItems.add(item);
				}
			}

			return filteredItems;
		}

		// Without a filter this is the backing list itself, not a copy.
		return this.items;
	}

	public void detach() {
		this.presenter = null;
	}

	public final void bindAvatar(final ViewHolder holder, final Person item) {

		// Any missing link from person to picture to URL, or an empty URL, falls back to the
		// bundled placeholder.
		if ((item == null) || (item.getPictureDTO() == null) || (item.getPictureDTO().getUrl() == null) || item.getPictureDTO().getUrl().isEmpty()) {
			holder.picture.setImageResource(R.drawable.placeholder_small_profile);
		} else {
			final ImageRequest request = AvatarImageFactory.square(this.avatarSize, item.getPictureDTO().getUrl());
			ImageLoader.getInstance().display(holder.picture, request, null);
		}
	}

	public final void bindPreferences(final ViewHolder holder, final BlockedUser item) {
		// Each container's checked state is the inverse of its model flag, so checked means the
		// option is blocked. When beVisibleTo is false, blocked is true: the visibility row is
		// checked and both media rows are disabled and faded to 0.1 alpha, while the
		// receive-messages row stays enabled.
		final boolean blocked = !item.getBeVisibleTo();
		holder.beVisibleToUserContainer.setChecked(blocked);
		holder.shareMediaContainer.setChecked(!item.getShareMedia());
		holder.shareMediaContainer.setEnabled(!blocked);
		holder.shareMediaContainer.setAlpha(blocked ? 0.1f : 1f);
		holder.receiveMediaContainer.setChecked(!item.getReceiveMedia());
		holder.receiveMediaContainer.setEnabled(!blocked);
		holder.receiveMediaContainer.setAlpha(blocked ? 0.1f : 1f);
		holder.receiveMessagesContainer.setChecked(!item.getReceiveMessages());
	}

	public final boolean matchesFilter(final Person userInfo) {
		// Case-insensitive substring match on the full name using the default locale; a null
		// person or name never matches. Called from getItems only after filterText has been
		// checked and trimmed.
		return (userInfo != null) && (userInfo.getFullName() != null) && userInfo.getFullName().toLowerCase().contains(this.filterText.toLowerCase());
	}

	public void removeItem(final BlockedUser item) {

		if ((this.items != null) && this.items.contains(item)) {
			// The position is taken in the visible list before removal. A user hidden by the
			// filter gives -1, and a user that was last gives a position equal to the new size;
			// both fall back to a full refresh. Example: visible [a, b, c], removing c gives 2 and
			// the size drops to 2, so notifyDataSetChanged runs; removing a gives
			// notifyItemRemoved(0).
			final int position = getItems().indexOf(item);
			this.items.remove(item);

			if ((position < 0) || (position == getItems().size())) {
				notifyDataSetChanged();
			} else {
				notifyItemRemoved(position);
			}


		} else {
			// A user not in the list, or a null list, still triggers a full refresh.
			notifyDataSetChanged();
		}

		// Checked after every removal, so removing the last user also reports the list as empty.
		if ((this.items == null) || this.items.isEmpty()) {
			emptyListener.onBlockedUsersEmpty();
		}
	}

	public void replaceItem(final BlockedUser item) {

		// Equality finds the stored entry, which is swapped for the passed instance so the row
		// rebinds with its new flags; an absent user is ignored.
		if ((this.items != null) && this.items.contains(item)) {
			final int position = this.items.indexOf(item);
			this.items.set(position, item);
			notifyItemChanged(position);
		}
	}

	public void setExpandedItem(final BlockedUser expandedItem) {
		this.expandedItem = expandedItem;
	}

	public void setFilterText(final String filter) {
		this.filterText = filter;
		notifyDataSetChanged();
	}

	public void setItems(final List<BlockedUser> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Creates the list if needed, then replaces an equal entry or inserts the user at the top.
	 */
	public void toggleItem(final BlockedUser item) {

		if (this.items == null) {
			this.items = new ArrayList<>();
		}

		if (this.items.contains(item)) {
			replaceItem(item);
		} else {
			addItem(item);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		final ViewHolder viewHolder = (ViewHolder) holder;
		// position indexes the filtered list, matching getItemCount; a null entry leaves the
		// recycled views as they were.
		final BlockedUser item = getItems().get(position);

		if (item != null) {
			// A missing user record shows an empty name.
			viewHolder.name.setText((item.getUserDTO() != null) ? NameFormatter.format(item.getUserDTO().getFullName()) : "");
			bindAvatar(viewHolder, item.getUserDTO());
			bindPreferences(viewHolder, item);
			// Callbacks are set again on every bind because holders are recycled and each lambda
			// captures this row's user.
			viewHolder.bindCallbacks(item);

			// Only the row equal to expandedItem opens and each other bound row collapses, so
			// after a refresh at most one row is expanded.
			if (item.equals(this.expandedItem)) {
				viewHolder.showPreferences();
			} else {
				viewHolder.hidePreferences();
			}

		}


	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
		final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blocked_list_item_v2, parent, false);
		return new ViewHolder(view);
	}

	public interface EmptyListener {
		void onBlockedUsersEmpty();
	}

	/** Saves a row's changed block settings (bindModel) or unblocks its user (setModel). */
	public interface Listener {
		void bindModel(BlockedUser item);

		void setModel(BlockedUser item);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.be_visible_to_user_container)
		public CheckableRelativeLayout beVisibleToUserContainer;
		@BindView(R.id.blocked_user_info_container)
		public RelativeLayout blockedUserInfoContainer;
		@BindView(R.id.blocked_user_preferences_container)
		public RelativeLayout blockedUserPreferencesContainer;
		@BindView(R.id.name)
		public TextView name;
		@BindView(R.id.picture)
		public ImageView picture;
		@BindView(R.id.receive_media_container)
		public CheckableRelativeLayout receiveMediaContainer;
		@BindView(R.id.receive_messages_container)
		public CheckableRelativeLayout receiveMessagesContainer;
		@BindView(R.id.removeButton)
		public ImageView removeButton;
		@BindView(R.id.share_media_container)
		public CheckableRelativeLayout shareMediaContainer;

		public ViewHolder(final View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		// Unlike the other options, this one takes its state from the callback flag
		private void onShareMediaChanged(final BlockedUser item, final int selectedIndex, final boolean isAlternative) {
			item.setShareMedia(!isAlternative);
			// Marking the row as expanded before saving keeps its preferences open when the
			// presenter's update rebinds it.
			BlockedUserAdapter.this.expandedItem = item;
			BlockedUserAdapter.this.presenter.bindModel(item);
		}

		private void onReceiveMediaChanged(final BlockedUser item, final int selectedIndex, final boolean isAlternative) {
			// The new flag is the inverse of the container's checked state, matching
			// bindPreferences: checked means receiving media is off.
			item.setReceiveMedia(!receiveMediaContainer.isChecked());
			BlockedUserAdapter.this.expandedItem = item;
			BlockedUserAdapter.this.presenter.bindModel(item);
		}

		private void onVisibleToUserChanged(final BlockedUser item, final int selectedIndex, final boolean isAlternative) {
			item.setBeVisibleTo(!beVisibleToUserContainer.isChecked());
			BlockedUserAdapter.this.expandedItem = item;
			BlockedUserAdapter.this.presenter.bindModel(item);
		}

		private void onReceiveMessagesChanged(final BlockedUser item, final int selectedIndex, final boolean isAlternative) {
			item.setReceiveMessages(!receiveMessagesContainer.isChecked());
			BlockedUserAdapter.this.expandedItem = item;
			BlockedUserAdapter.this.presenter.bindModel(item);
		}

		private void onRemoveClicked(final BlockedUser item, final View view) {
			// Unblocking is left to the presenter; the adapter removes nothing itself here.
			BlockedUserAdapter.this.presenter.setModel(item);
		}

		private void onInfoClicked(final View view) {
			togglePreferences();
		}

		public void bindCallbacks(final BlockedUser item) {
			shareMediaContainer.setOptionChangedCallback((selectedIndex, isAlternative) -> onShareMediaChanged(item, selectedIndex, isAlternative));
			receiveMediaContainer.setOptionChangedCallback((selectedIndex, isAlternative) -> onReceiveMediaChanged(item, selectedIndex, isAlternative));
			beVisibleToUserContainer.setOptionChangedCallback((selectedIndex, isAlternative) -> onVisibleToUserChanged(item, selectedIndex, isAlternative));
			receiveMessagesContainer.setOptionChangedCallback((selectedIndex, isAlternative) -> onReceiveMessagesChanged(item, selectedIndex, isAlternative));
			removeButton.setOnClickListener(view -> onRemoveClicked(item, view));
			blockedUserInfoContainer.setOnClickListener(view -> onInfoClicked(view));
		}

		public void showPreferences() {
			blockedUserPreferencesContainer.setVisibility(View.VISIBLE);
		}

		public void hidePreferences() {
			blockedUserPreferencesContainer.setVisibility(View.GONE);
			
		}

		/**
		 * The toggle is not recorded in expandedItem, so the next bind of this row sets visibility
		 * from expandedItem again.
		 */
		public void togglePreferences() {

			if (blockedUserPreferencesContainer.getVisibility() == View.VISIBLE) {
				hidePreferences();
			} else {
				showPreferences();
			}

		}
	}
}
