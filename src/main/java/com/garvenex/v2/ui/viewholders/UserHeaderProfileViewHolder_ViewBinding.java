/*
 * Connects a UserHeaderProfileViewHolder to the eight views of its header layout, and releases
 * them again. The constructor writes each looked-up view into the holder's matching public field.
 * unbind clears the target reference first and then nulls every field, so a second call throws and
 * the holder no longer holds any views.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserHeaderProfileViewHolder_ViewBinding implements Unbinder {
  public UserHeaderProfileViewHolder target;

  /**
   * Each lookup fails if the id is missing from source or the view is not of the stated class.
   * Both picture fields must be RoundedImageView, and the loading field must be a
   * LottieAnimationView.
   */
  public UserHeaderProfileViewHolder_ViewBinding(UserHeaderProfileViewHolder target,
      View source) {
    this.target = target;

    target.lottieProfilePicLoading = Utils.findRequiredViewAsType(source, R.id.lottie_profile_pic_loading, "field 'lottieProfilePicLoading'", LottieAnimationView.class);
    target.imgVwUserProfileInfoProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_user_profile_info_profile_picture, "field 'imgVwUserProfileInfoProfilePicture'", RoundedImageView.class);
    target.imgVwUserLikePicture = Utils.findRequiredViewAsType(source, R.id.img_vw_like_user_picture, "field 'imgVwUserLikePicture'", RoundedImageView.class);
    target.vwOtherUserProfileImageContainer = Utils.findRequiredViewAsType(source, R.id.vw_other_user_profile_image_container, "field 'vwOtherUserProfileImageContainer'", RelativeLayout.class);
    target.txtVwUserProfileInfoUserName = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_user_name, "field 'txtVwUserProfileInfoUserName'", AppCompatTextView.class);
    target.txtVwUserOtherLiked = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_other_liked, "field 'txtVwUserOtherLiked'", AppCompatTextView.class);
    target.linLayLikeOtherLeft = Utils.findRequiredViewAsType(source, R.id.lin_lay_like_other_left, "field 'linLayLikeOtherLeft'", LinearLayout.class);
    target.txtVwUserProfileInfoPeopleYouFollowedOther = Utils.findRequiredViewAsType(source, R.id.txt_vw_user_profile_info_people_you_followed_other, "field 'txtVwUserProfileInfoPeopleYouFollowedOther'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    UserHeaderProfileViewHolder target = this.target;
    // Reached only on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the item views be freed even while the holder object itself is still
    // referenced.
    target.lottieProfilePicLoading = null;
    target.imgVwUserProfileInfoProfilePicture = null;
    target.imgVwUserLikePicture = null;
    target.vwOtherUserProfileImageContainer = null;
    target.txtVwUserProfileInfoUserName = null;
    target.txtVwUserOtherLiked = null;
    target.linLayLikeOtherLeft = null;
    target.txtVwUserProfileInfoPeopleYouFollowedOther = null;
  }
}
