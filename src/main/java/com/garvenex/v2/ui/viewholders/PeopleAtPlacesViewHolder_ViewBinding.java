/*
 * Connects the holder's public view fields to the views inside one inflated item layout, and later
 * disconnects them. The constructor looks up each field's view by its resource id under the source
 * view and assigns it straight into the holder; unbind() sets every one of those fields back to
 * null. The holder's constructor calls ButterKnife.bind(this, itemView), which is how this class
 * is reached, so every field is set before that constructor continues to its avatar setup. Only
 * one unbind() call is allowed for each instance.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleAtPlacesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder from construction until unbind(); unbind() uses null here to mean the
   * bindings were already cleared.
   */
  public PeopleAtPlacesViewHolder target;

  /**
   * Each lookup searches the source view's hierarchy for the id and fails at once if the view is
   * absent or has the wrong type, so a layout change that drops or retypes a view breaks
   * construction instead of leaving a null field. The quoted string only names the field in that
   * failure message.
   */
  public PeopleAtPlacesViewHolder_ViewBinding(PeopleAtPlacesViewHolder target, View source) {
    this.target = target;

    // The assignments go straight into public fields, so renaming or making any holder field
    // private also needs the matching line here and in unbind() changed.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_delegate_root, "field 'mRootView'", ConstraintLayout.class);
    target.imgVwPeopleAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_profile_picture_people_at_place, "field 'imgVwPeopleAvatar'", RoundedImageView.class);
    target.mVwPeopleAtPlaceAddAsFriend = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_add_as_friend, "field 'mVwPeopleAtPlaceAddAsFriend'", ImageView.class);
    target.mImgAddFriendIcon = Utils.findRequiredViewAsType(source, R.id.img_people_at_place_add_as_friend, "field 'mImgAddFriendIcon'", ImageView.class);
    target.imgBtnChatIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_chat_icon, "field 'imgBtnChatIcon'", ImageView.class);
    target.mImgVwBubble = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble, "field 'mImgVwBubble'", ImageView.class);
    target.vwPeopleAtPlaceChatBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_chat_btn, "field 'vwPeopleAtPlaceChatBtn'", ImageView.class);
    target.imgBtnLikeIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_like_icon, "field 'imgBtnLikeIcon'", ImageView.class);
    target.mVwPeopleAtPlaceLikeBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_like_btn, "field 'mVwPeopleAtPlaceLikeBtn'", ImageView.class);
    target.txtVwPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_vw_name_people_at_place, "field 'txtVwPeopleName'", TextView.class);
    target.txtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_name, "field 'txtVwPlaceName'", TextView.class);
    target.mLikeLottie = Utils.findRequiredViewAsType(source, R.id.lottie_like_person_peopleatplace, "field 'mLikeLottie'", LottieAnimationView.class);
    target.mLikeMatchLottie = Utils.findRequiredViewAsType(source, R.id.lottie_like_match_person_peopleatplace, "field 'mLikeMatchLottie'", LottieAnimationView.class);
    // This field is declared as a plain View, so the untyped lookup is enough and no cast is
    // checked.
    target.mPersonLikedMeContainer = Utils.findRequiredView(source, R.id.rl_lay_personlikedme_container, "field 'mPersonLikedMeContainer'");
    target.mImgVwUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_ppl_at_place_user_picture, "field 'mImgVwUserAvatar'", ImageView.class);
    target.mImgVwMatchIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_match_icon, "field 'mImgVwMatchIcon'", ImageView.class);
    target.mVwPeopleAtPlaceIncognitoBtn = Utils.findRequiredViewAsType(source, R.id.rel_lay_incognito_btn_container, "field 'mVwPeopleAtPlaceIncognitoBtn'", ImageView.class);
    target.mImgVwIncognitoIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_people_at_place_incognito, "field 'mImgVwIncognitoIcon'", ImageView.class);
    target.mImgVwLinkedInIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_linkedin_icon, "field 'mImgVwLinkedInIcon'", ImageView.class);
    target.mContraintBubbleFlip = Utils.findRequiredViewAsType(source, R.id.vw_bubble_flip_container, "field 'mContraintBubbleFlip'", ConstraintLayout.class);
    target.mImgVwRelationshipThumb = Utils.findRequiredViewAsType(source, R.id.img_vw_relationship_thumb_people_at_place, "field 'mImgVwRelationshipThumb'", ImageView.class);
    target.mBtnMatch = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_match_btn, "field 'mBtnMatch'", ImageView.class);
    target.mBtnMatchIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_match_icon, "field 'mBtnMatchIcon'", ImageView.class);
    target.layBubble = Utils.findRequiredViewAsType(source, R.id.lay_bubble_info, "field 'layBubble'", ConstraintLayout.class);
    target.layoutPeopleShimmerItem = Utils.findRequiredViewAsType(source, R.id.layout_people_shimmer_item, "field 'layoutPeopleShimmerItem'", ConstraintLayout.class);
    target.imgVwNow = Utils.findRequiredViewAsType(source, R.id.img_vw_now, "field 'imgVwNow'", ImageView.class);
    target.txtVwNowLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_now_label, "field 'txtVwNowLabel'", TextView.class);
  }

  /**
   * Ends the binding: later use of the holder's views through bind() or hideContent() would
   * dereference nulls, so this belongs only where the holder is finished with.
   */
  @Override
  public void unbind() {
    PeopleAtPlacesViewHolder target = this.target;
    // A second unbind() finds target already null and throws, which surfaces a double release
    // instead of silently repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above stays valid even if clearing the fields is
    // interrupted.
    this.target = null;

    // Nulling drops the holder's references to the item's views, so the holder no longer keeps
    // them reachable after unbinding.
    target.mRootView = null;
    target.imgVwPeopleAvatar = null;
    target.mVwPeopleAtPlaceAddAsFriend = null;
    target.mImgAddFriendIcon = null;
    target.imgBtnChatIcon = null;
    target.mImgVwBubble = null;
    target.vwPeopleAtPlaceChatBtn = null;
    target.imgBtnLikeIcon = null;
    target.mVwPeopleAtPlaceLikeBtn = null;
    target.txtVwPeopleName = null;
    target.txtVwPlaceName = null;
    target.mLikeLottie = null;
    target.mLikeMatchLottie = null;
    target.mPersonLikedMeContainer = null;
    target.mImgVwUserAvatar = null;
    target.mImgVwMatchIcon = null;
    target.mVwPeopleAtPlaceIncognitoBtn = null;
    target.mImgVwIncognitoIcon = null;
    target.mImgVwLinkedInIcon = null;
    target.mContraintBubbleFlip = null;
    target.mImgVwRelationshipThumb = null;
    target.mBtnMatch = null;
    target.mBtnMatchIcon = null;
    target.layBubble = null;
    target.layoutPeopleShimmerItem = null;
    target.imgVwNow = null;
    target.txtVwNowLabel = null;
  }
}
