/*
 * Renders one contact row that the user can toggle for sharing. The constructor hides the
 * add-friend, menu and settings views and caches the avatar size and the current user token. bind
 * works only on an entry whose user has an id. If that id equals the token, it hides the share
 * icons; otherwise it shows the friend source icon, the blocked appearance and the share label. A
 * tap on the row flips the entry's selected flag, swaps the label for the check mark, then
 * notifies the ItemClickListener. The name and avatar are set through the separate setName and
 * bindAvatar calls.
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

import unnamed.ImageLoader;
import unnamed.ContactEntry;
import unnamed.SourceUtils;
import unnamed.GarveNexUtils;
import unnamed.Person;
import unnamed.ItemEventListener;
import unnamed.AvatarImageFactory;
import unnamed.ImageRequest;
import unnamed.FriendRelation;

public class ContactSelectableViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avatar)
    public ImageView mAvatar;
    @BindView(R.id.name)
    public TextView mName;
    @BindView(R.id.add_as_friend)
    public View mAddAsFriend;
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
    public TextView mTxtVwShareLabel;
    @BindView(R.id.checkmark)
    public View mImgVwCheckMark;

    public ItemEventListener.ItemClickListener listener;
    public int avatarSize;
    /**
     * Read once at construction, so a token change afterwards is not reflected in this holder.
     */
    public String currentUserId;

    public ContactSelectableViewHolder(View itemView, ItemEventListener.ItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mAddAsFriend.setVisibility(View.GONE);
        mMenuContainer.setVisibility(View.GONE);
        mMenuWrapper.setVisibility(View.GONE);
        mSettings.setVisibility(View.GONE);
        avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.avatar_size);
        currentUserId = GarveNexUtils.getUserToken();
        this.listener = listener;
    }

    public void bindClickListener(final ContactEntry item){
        mRootView.setOnClickListener(v -> onRootClicked(item, v));
    }

    private void onRootClicked(final ContactEntry item, final View view) {
        // The selected flag lives on the entry, not the holder, so it survives recycling. It is
        // flipped before the label update and before the listener sees the entry.
        item.setSelected(!item.isSelected());
        updateShareLabel(item);
        if(listener != null)
            listener.onItemClicked(item);
    }

    public void setName(final String name){
        mName.setText(name);
    }

    public void bind(final ContactEntry item){

        // Entries without a user id leave every view as it was.
        if (!hasUserId(item))
            return;

        final String userId = item.getUser().getId();
        // For the current user's own row nothing else is bound, so the blocked look and the label
        // are not reset.
        if (userId.equals(currentUserId)) {
            hideShareIcons();
        } else {
            bindFriendSource( item.getPhoto());
            bindBlockedState(item);
            updateShareLabel(item);
        }
    }

    public final void hideShareIcons() {
        mImgVwFriendSource.setVisibility(View.GONE);
        mImgVwCheckMark.setVisibility(View.GONE);
        mTxtVwShareLabel.setVisibility(View.GONE);
    }

    /**
     * A selected entry shows only the check mark and an unselected one shows only the label.
     * getLabel is a string resource id with 0 meaning none; for example, 0 shows
     * R.string.btn_share.
     */
    public final void updateShareLabel(ContactEntry item) {
        mTxtVwShareLabel.setVisibility(item.isSelected() ? View.GONE : View.VISIBLE);
        mImgVwCheckMark.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        if(item.getLabel() != 0)
            mTxtVwShareLabel.setText(item.getLabel());
        else
            mTxtVwShareLabel.setText(R.string.btn_share);
    }

    /**
     *
     * @param request may be null, the source icon is then made invisible
     */
    public final void bindFriendSource(final FriendRelation request) {
        if (request != null) {
            mImgVwFriendSource.setVisibility(View.VISIBLE);
            // The icon resource comes from SourceUtils.getSourceIcon applied to the request's
            // sources.
            mImgVwFriendSource.setImageResource( SourceUtils.getSourceIcon(request.getSources()));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            mImgVwFriendSource.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns true for any entry with a non-null status, whatever its value; bindBlockedState uses
     * it to choose the blocked look.
     */
    public final boolean hasAvatar(ContactEntry item){
        return item != null
                && item.getStatus() != null;
    }

    public final boolean hasUserId(ContactEntry item){
        return item != null
                && item.getUser() != null
                && item.getUser().getId() != null;
    }

    /**
     * Expects a non-null user. A null URL falls back to the placeholder, but unlike
     * ContactPendingViewHolder, an empty URL is still passed to the loader.
     */
    public void bindAvatar(final Person user) {
        if (user.getPictureDTO() != null && user.getPictureDTO().getUrl() != null) {
            final String pictureUrl = user.getPictureDTO().getUrl();
            final ImageRequest imageRequest = AvatarImageFactory.square(avatarSize, pictureUrl);
            ImageLoader.getInstance().load(mAvatar, imageRequest, null);
        } else {
            mAvatar.setImageResource(R.drawable.placeholder_small_profile);
        }
    }

    /**
     * Also overwrites the friend source icon, so it has to run after bindFriendSource, as bind
     * does, or the source icon would replace the blocked thumb.
     */
    public final void showBlockedAvatar(){
        mAvatar.setAlpha(0.5f);
        mImgVwFriendSource.setImageResource( R.drawable.thumb_blocked );
    }

    /**
     * Restores full opacity only; the source icon keeps whatever bindFriendSource set.
     */
    public final void showNormalAvatar(){
        mAvatar.setAlpha(1.0f);
    }

    public final void bindBlockedState(final ContactEntry item){
        if (hasAvatar(item)) {
            showBlockedAvatar();
        }
        else {
            showNormalAvatar();
        }
    }
}
