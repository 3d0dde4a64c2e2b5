/*
 * Implements ButterKnife's Unbinder for PeopleYouMayKnowItemViewHolder. The constructor finds each
 * of the five views by id in the source view and stores it in the holder's field, failing at once
 * if an id is absent. unbind nulls the same five fields and may run only once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleYouMayKnowItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as cleared.
     */
    public PeopleYouMayKnowItemViewHolder target;

    public PeopleYouMayKnowItemViewHolder_ViewBinding(PeopleYouMayKnowItemViewHolder target, View source) {
        this.target = target;

        target.mImgVwProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_profile_picture_peopleyoumayknow, "field 'mImgVwProfilePicture'", RoundedImageView.class);
        target.mVwAddAsFriendBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_youmayknow_add_asfriend_btn, "field 'mVwAddAsFriendBtn'", ImageView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.vw_people_youmayknow_delegate_root, "field 'mRootView'", ConstraintLayout.class);
        target.mNameTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_ppl_youmayknow_name, "field 'mNameTxtVw'", AppCompatTextView.class);
        target.mImgVwAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_ppl_youmayknow_add_as_friend, "field 'mImgVwAddAsFriend'", ImageView.class);
    }

    @Override
    public void unbind() {
        PeopleYouMayKnowItemViewHolder target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgVwProfilePicture = null;
        target.mVwAddAsFriendBtn = null;
        target.mRootView = null;
        target.mNameTxtVw = null;
        target.mImgVwAddAsFriend = null;
    }
}
