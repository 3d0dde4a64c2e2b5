/*
 * Assigns each @BindView field of a PeopleAtPlaceCarouselItemViewHolder by looking up its id in
 * the given root view, and clears those fields again on unbind. The constructor runs every lookup
 * at once, inside the holder's ButterKnife.bind call. A view that is missing from the layout or
 * has the wrong class throws there instead of failing later in bindViews. unbind works once: it
 * drops the target reference first and then sets every view field to null, after which any holder
 * method that touches a view would throw.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleAtPlaceCarouselItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; it is null once unbind has run, which is how a second call is detected.
   */
  public PeopleAtPlaceCarouselItemViewHolder target;

  /**
   * source is the view passed to ButterKnife.bind, here the holder's item view, and each id must
   * resolve to a view inside it. The quoted field name only serves to identify the field in the
   * exception message when a lookup fails.
   */
  public PeopleAtPlaceCarouselItemViewHolder_ViewBinding(PeopleAtPlaceCarouselItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both that the view exists and that it is an instance of the given class.
    target.imgVwPeopleAtPlaceCarousel = Utils.findRequiredViewAsType(source, R.id.img_vw_people_at_place_carousel, "field 'imgVwPeopleAtPlaceCarousel'", RoundedImageView.class);
    target.vwInvisibleImage = Utils.findRequiredViewAsType(source, R.id.vw_invisible_container_people_at_place, "field 'vwInvisibleImage'", RelativeLayout.class);
    target.mVwPeopleAtPlaceAddAsFriend = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_add_as_friend, "field 'mVwPeopleAtPlaceAddAsFriend'", RelativeLayout.class);
    target.mImgPeopleAtPlaceAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_people_at_place_add_as_friend, "field 'mImgPeopleAtPlaceAddAsFriend'", ImageView.class);
    target.imgBtnChatIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_chat_icon, "field 'imgBtnChatIcon'", ImageView.class);
    target.mImgVwBubble = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble, "field 'mImgVwBubble'", AppCompatImageView.class);
    target.vwPeopleAtPlaceChatBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_chat_btn, "field 'vwPeopleAtPlaceChatBtn'", ConstraintLayout.class);
    target.imgBtnLikeIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_like_icon, "field 'imgBtnLikeIcon'", AppCompatImageView.class);
    target.mVwPeopleAtPlaceLikeBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_like_btn, "field 'mVwPeopleAtPlaceLikeBtn'", ConstraintLayout.class);
    target.txtVwPeopleName = Utils.findRequiredViewAsType(source, R.id.txt_vw_people_at_place_carousel_name, "field 'txtVwPeopleName'", AppCompatTextView.class);
    target.txtVwAddress = Utils.findRequiredViewAsType(source, R.id.txt_vw_people_at_place_carousel_address, "field 'txtVwAddress'", AppCompatTextView.class);
    target.mLikeLottie = Utils.findRequiredViewAsType(source, R.id.lottie_like_person_peopleatplace, "field 'mLikeLottie'", LottieAnimationView.class);
    target.mMatchLottie = Utils.findRequiredViewAsType(source, R.id.lottie_match, "field 'mMatchLottie'", LottieAnimationView.class);
    // Fields declared as plain View use findRequiredView, which does only the presence check and
    // no class check.
    target.mLayExtraIconsContainer = Utils.findRequiredView(source, R.id.lay_extra_icons_container, "field 'mLayExtraIconsContainer'");
    target.mPersonLikedMeContainer = Utils.findRequiredView(source, R.id.rl_lay_personlikedme_container, "field 'mPersonLikedMeContainer'");
    target.mImgVwUserAvatar = Utils.findRequiredViewAsType(source, R.id.img_vw_ppl_at_place_user_picture, "field 'mImgVwUserAvatar'", ImageView.class);
    target.mImgVwMatchIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_match_icon, "field 'mImgVwMatchIcon'", ImageView.class);
    target.mVwCheckinTypeIndicator = Utils.findRequiredView(source, R.id.vw_checkin_type_indicator, "field 'mVwCheckinTypeIndicator'");
    target.mImgVwCheckinTypeAvatarBorder = Utils.findRequiredViewAsType(source, R.id.img_vw_peopleatplace_place_border, "field 'mImgVwCheckinTypeAvatarBorder'", ImageView.class);
    target.mTxtVwCheckinTypeLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_checkin_type_lbl, "field 'mTxtVwCheckinTypeLabel'", TextView.class);
    target.mVwPeopleatplaceLabelSeparator = Utils.findRequiredView(source, R.id.people_at_place_carousel_checkin_type_label_separator, "field 'mVwPeopleatplaceLabelSeparator'");
    target.mVwPeopleAtPlaceIncognitoBtn = Utils.findRequiredViewAsType(source, R.id.vw_people_at_place_incognito_btn, "field 'mVwPeopleAtPlaceIncognitoBtn'", ConstraintLayout.class);
    target.mVwIncognitoIcon = Utils.findRequiredViewAsType(source, R.id.img_btn_incognito_icon, "field 'mVwIncognitoIcon'", AppCompatImageView.class);
    target.mImgVwLinkedInIcon = Utils.findRequiredViewAsType(source, R.id.img_vw_linkedin_icon, "field 'mImgVwLinkedInIcon'", AppCompatImageView.class);
    target.mImgVwIsMyReferral = Utils.findRequiredViewAsType(source, R.id.img_vw_is_my_referral, "field 'mImgVwIsMyReferral'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    PeopleAtPlaceCarouselItemViewHolder target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; listener and avatarOptions keep their values.
    target.imgVwPeopleAtPlaceCarousel = null;
    target.vwInvisibleImage = null;
    target.mVwPeopleAtPlaceAddAsFriend = null;
    target.mImgPeopleAtPlaceAddAsFriend = null;
    target.imgBtnChatIcon = null;
    target.mImgVwBubble = null;
    target.vwPeopleAtPlaceChatBtn = null;
    target.imgBtnLikeIcon = null;
    target.mVwPeopleAtPlaceLikeBtn = null;
    target.txtVwPeopleName = null;
    target.txtVwAddress = null;
    target.mLikeLottie = null;
    target.mMatchLottie = null;
    target.mLayExtraIconsContainer = null;
    target.mPersonLikedMeContainer = null;
    target.mImgVwUserAvatar = null;
    target.mImgVwMatchIcon = null;
    target.mVwCheckinTypeIndicator = null;
    target.mImgVwCheckinTypeAvatarBorder = null;
    target.mTxtVwCheckinTypeLabel = null;
    target.mVwPeopleatplaceLabelSeparator = null;
    target.mVwPeopleAtPlaceIncognitoBtn = null;
    target.mVwIncognitoIcon = null;
    target.mImgVwLinkedInIcon = null;
    target.mImgVwIsMyReferral = null;
  }
}
