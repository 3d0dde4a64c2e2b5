/*
 * Implements ButterKnife's Unbinder for PeopleInteractionViewHolder. The constructor looks up each
 * of the fourteen views by id in the source view and stores it in the holder's matching public
 * field. unbind clears those fields and may run only once. Each lookup fails at once when its id
 * is absent, and the quoted string names the field in that error.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleInteractionViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null on unbind and serves as the already-cleared flag.
     */
    public PeopleInteractionViewHolder target;

    public PeopleInteractionViewHolder_ViewBinding(PeopleInteractionViewHolder target, View source) {
        this.target = target;

        target.mImgVwMatchedHeart = Utils.findRequiredViewAsType(source, R.id.img_vw_matched_heart, "field 'mImgVwMatchedHeart'", ImageView.class);
        target.mImgVwAddFriend = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_friend, "field 'mImgVwAddFriend'", ImageView.class);
        target.mVwInteractionsListAddAsfriendBtn = Utils.findRequiredViewAsType(source, R.id.vw_liked_list_add_asfriend_btn, "field 'mVwInteractionsListAddAsfriendBtn'", RelativeLayout.class);
        target.mTxtVwUserName = Utils.findRequiredViewAsType(source, R.id.txt_vw_author_name, "field 'mTxtVwUserName'", TextView.class);
        target.mTxtVwEventTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_likes_timestamp, "field 'mTxtVwEventTimestamp'", TextView.class);
        target.imgBtnLikeIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_like_icon, "field 'imgBtnLikeIcon'", ImageView.class);
        target.mBtnLottieLikePerson = Utils.findRequiredViewAsType(source, R.id.lottie_like_person_btn, "field 'mBtnLottieLikePerson'", RelativeLayout.class);
        target.mImgBtnChatIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_chat_icon, "field 'mImgBtnChatIcon'", ImageButton.class);
        target.mVwMenuThreeDots = Utils.findRequiredViewAsType(source, R.id.vw_menu_three_dots, "field 'mVwMenuThreeDots'", LinearLayout.class);
        // The only untyped lookup, because mRootVw is declared as a plain View.
        target.mRootVw = Utils.findRequiredView(source, R.id.rel_lay_author_info, "field 'mRootVw'");
        target.mImgVwAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_album_likes_picture, "field 'mImgVwAvatar'", ImageView.class);
        target.mLikeLottie = Utils.findRequiredViewAsType(source, R.id.lottie_like_person_peopleatplace, "field 'mLikeLottie'", LottieAnimationView.class);
        target.mTxtVwUserEventStatus = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_event_status, "field 'mTxtVwUserEventStatus'", TextView.class);
        target.mTxtVwUserConfirmAttendance = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_event_confirm_attendance, "field 'mTxtVwUserConfirmAttendance'", TextView.class);
    }

    @Override
    public void unbind() {
        PeopleInteractionViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, using the local copy for the nulling below.
        this.target = null;

        target.mImgVwMatchedHeart = null;
        target.mImgVwAddFriend = null;
        target.mVwInteractionsListAddAsfriendBtn = null;
        target.mTxtVwUserName = null;
        target.mTxtVwEventTimestamp = null;
        target.imgBtnLikeIcon = null;
        target.mBtnLottieLikePerson = null;
        target.mImgBtnChatIcon = null;
        target.mVwMenuThreeDots = null;
        target.mRootVw = null;
        target.mImgVwAvatar = null;
        target.mLikeLottie = null;
        target.mTxtVwUserEventStatus = null;
        target.mTxtVwUserConfirmAttendance = null;
    }
}
