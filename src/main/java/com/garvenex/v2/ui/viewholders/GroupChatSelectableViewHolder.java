/*
 * Renders a selectable contact row for building a group chat: an avatar, a name, a fixed friends
 * badge, and a share label that swaps with a checkmark when the row is selected. Tapping the row
 * toggles the ContactEntry's own selected flag, redraws the label and checkmark from it, and then
 * notifies the ItemClickListener. The selection is therefore stored on the entry, not in the
 * holder, and survives recycling.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.ContactEntry;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.ItemEventListener;

public class GroupChatSelectableViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView mAvatar;

    @BindView(R.id.name)
    public TextView mName;

    @BindView(R.id.menu_container)
    public FrameLayout mMenuContainer;

    @BindView(R.id.menu_wrapper)
    public View mMenuWrapper;

    @BindView(R.id.settings)
    public ImageView mSettings;

    @BindView(R.id.img_vw_friend_source)
    public ImageView mImgVwFriendSource;

    @BindView(R.id.rel_lay_friend_root_view)
    public View mRootView;

    @BindView(R.id.txt_vw_share_status)
    public View mTxtVwShareLabel;

    @BindView(R.id.checkmark)
    public View mImgVwCheckMark;

    @BindView(R.id.add_as_friend)
    public View mAddAsFriendIcon;

    public ItemEventListener.ItemClickListener listener;
    public int avatarSize;

    public GroupChatSelectableViewHolder(View rootView, ItemEventListener.ItemClickListener listener) {
        super(rootView);
        ButterKnife.bind(this, rootView);
        // Hidden once in the constructor. No method here shows them again, so recycled rows keep
        // them hidden.
        mMenuContainer.setVisibility(View.GONE);
        mMenuWrapper.setVisibility(View.GONE);
        mSettings.setVisibility(View.GONE);
        mAddAsFriendIcon.setVisibility(View.GONE);
        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.avatar_size);
        mImgVwFriendSource.setVisibility(View.VISIBLE);
        // Every row shows the same thumb_friends badge, set once and never changed by a bind.
        mImgVwFriendSource.setImageResource(R.drawable.thumb_friends);
        this.listener = listener;
    }

    public void bindClickListener(final ContactEntry entry) {
        // The lambda captures the entry, so calling this again on a recycled row retargets the
        // tap.
        mRootView.setOnClickListener(v -> onRowClick(entry, v));
    }

    private void onRowClick(ContactEntry contact, View v) {
        // The flag must be flipped before updateSelectionState reads it. For example, false
        // becomes true, which shows the checkmark and hides the label.
        contact.setSelected(!contact.isSelected()); // reverts the state of the contact, selected or not...
        updateSelectionState(contact); // forces an update to selection state in the UI...
        if (listener != null) {
            listener.onItemClicked(contact);
        }
    }

    public final void updateSelectionState(ContactEntry contact) {
        // Exactly one of the label and the checkmark is visible, driven only by isSelected().
        mTxtVwShareLabel.setVisibility(contact.isSelected() ? View.GONE : View.VISIBLE);
        mImgVwCheckMark.setVisibility(contact.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void bindAvatar(final ContactEntry contactEntry) {
        // The avatar URL comes from getAddress().getAvatar(). When the address or its avatar is
        // null, the placeholder replaces any recycled image.
        if (contactEntry.getAddress() != null && contactEntry.getAddress().getAvatar() != null) {
            ImageRequest avatarAddress = AvatarImageFactory.square(avatarSize, contactEntry.getAddress().getAvatar());
            ImageLoader.getInstance().load(mAvatar, avatarAddress, null);
        } else {
            mAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    public void setName(String name) {
        mName.setText(name);
    }

    /**
     * Skipped when the entry or its address is null, which leaves the previous row's label and
     * checkmark in place.
     */
    public void bindSelectionState(ContactEntry contactEntry) {
        if (hasUser(contactEntry)) {
            updateSelectionState(contactEntry);
        }
    }

    /**
     * Checks the same getAddress() value that bindAvatar reads.
     */
    public final boolean hasUser(ContactEntry contactEntry) {
        return contactEntry != null && contactEntry.getAddress() != null;
    }
}
