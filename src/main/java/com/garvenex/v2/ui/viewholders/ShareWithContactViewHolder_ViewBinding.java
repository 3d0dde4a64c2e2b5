/*
 * Binds the contact carousel holder's picture, source icon, add-as-friend icon, name text and root
 * view by id, and nulls them again on unbind. The picture must be a RoundedImageView and the icons
 * and name AppCompat widgets; the root is a plain View and is looked up without a class check.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithContactViewHolder_ViewBinding implements Unbinder {
    public ShareWithContactViewHolder target;

    public ShareWithContactViewHolder_ViewBinding(ShareWithContactViewHolder target, View source) {
        this.target = target;

        target.mImgVwShareWithItemPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_share_with_item_picture, "field 'mImgVwShareWithItemPicture'", RoundedImageView.class);
        target.mImgVwFriendSource = Utils.findRequiredViewAsType(source, R.id.img_vw_friend_source, "field 'mImgVwFriendSource'", AppCompatImageView.class);
        target.mImgPeopleAtPlaceAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_people_at_place_add_as_friend, "field 'mImgPeopleAtPlaceAddAsFriend'", AppCompatImageView.class);
        target.mTxtVwPeopleAtPlaceCarouselName = Utils.findRequiredViewAsType(source, R.id.txt_vw_people_at_place_carousel_name, "field 'mTxtVwPeopleAtPlaceCarouselName'", AppCompatTextView.class);
        // The holder attaches its click handler to this root right after binding, so the id must
        // exist in the row layout.
        target.mRootView = Utils.findRequiredView(source, R.id.vw_share_with_contact_root, "field 'mRootView'");
    }

    @Override
    public void unbind() {
        ShareWithContactViewHolder target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        // Clearing target first makes a repeat unbind throw instead of running twice, and drops
        // this binding's hold on the holder.
        this.target = null;

        target.mImgVwShareWithItemPicture = null;
        target.mImgVwFriendSource = null;
        target.mImgPeopleAtPlaceAddAsFriend = null;
        target.mTxtVwPeopleAtPlaceCarouselName = null;
        target.mRootView = null;
    }
}
