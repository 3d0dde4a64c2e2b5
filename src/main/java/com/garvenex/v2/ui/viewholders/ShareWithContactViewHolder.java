/*
 * Shows one contact in a share carousel with a picture, a name, a source icon and a selection
 * icon, and reports taps to an Editor.ShareActionListener. bind stores the Message2, fills the
 * views and refreshes the selection icon. A tap on the root marks the stored item starred,
 * notifies the listener and redraws the icon, which shows a checkmark once the item is starred.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.Editor;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.Message2;

public class ShareWithContactViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_vw_share_with_item_picture)
    public RoundedImageView mImgVwShareWithItemPicture;
    @BindView(R.id.img_vw_friend_source)
    public AppCompatImageView mImgVwFriendSource;
    @BindView(R.id.img_people_at_place_add_as_friend)
    public AppCompatImageView mImgPeopleAtPlaceAddAsFriend;
    @BindView(R.id.txt_vw_people_at_place_carousel_name)
    public AppCompatTextView mTxtVwPeopleAtPlaceCarouselName;
    @BindView(R.id.vw_share_with_contact_root)
    public View mRootView;

    public Message2 item;
    public Editor.ShareActionListener listener;

    public ShareWithContactViewHolder(View v, Editor.ShareActionListener listener) {
        super(v);
        ButterKnife.bind(this, v);
        this.listener = listener;

        mRootView.setOnClickListener(view -> onRowClicked(view));
    }

    private void onRowClicked(View v) {
        if (listener != null && item != null) {
            // Starring happens before the listener call, so the listener sees the item already
            // selected; a tap only sets the flag to true and never clears it.
            item.setStarred(true);
            listener.onContactClicked(item);
        }
        updateFriendIcon();
    }

    /**
     * Reads the stored item, so bind must have run first.
     */
    public final void updateFriendIcon() {
        ImageLoader.getInstance().displayResource(mImgPeopleAtPlaceAddAsFriend, item.isStarred() ? R.drawable.photogrid_checkmark : R.drawable.ic_add_share_with_selection);
    }

    public void bind(Message2 item) {
        this.item = item;
        mTxtVwPeopleAtPlaceCarouselName.setText(item.getBody2());

        ImageRequest image = item.getSender();
        // No sender clears the picture; a resource id other than -1 is set directly; -1 sends the
        // request through ImageLoader.
        if (image == null) mImgVwShareWithItemPicture.setImageDrawable(null);
        else if (image.getResource() != -1) mImgVwShareWithItemPicture.setImageResource(image.getResource());
        else ImageLoader.getInstance().displayImage(mImgVwShareWithItemPicture, image, null);

        mImgVwFriendSource.setImageResource(item.getStatus());
        updateFriendIcon();
    }
}
