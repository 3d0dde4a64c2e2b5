/*
 * Finds each of the media card's 26 views by id in the source view and stores it in the matching
 * OtherMediaViewHolder field; unbind() sets every one back to null. Every lookup is required, so
 * the layout must already be inflated and complete. A missing id or a view of the wrong type stops
 * construction with an exception that names the field.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherMediaViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind() sets this to null, which is how a second unbind()
   * is detected.
   */
  public OtherMediaViewHolder target;
  
  /**
   * Lookups run in field order, so when several views are absent, the first one in this order is
   * the one reported.
   */
  public OtherMediaViewHolder_ViewBinding(OtherMediaViewHolder target, View source) {
    this.target = target;
    
    // The class argument casts the found view to the field's type, so a view of another type fails
    // here rather than at its first use in the holder.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'avatarLayout'", RelativeLayout.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txt_vw_name, "field 'txtVwName'", TextView.class);
    target.txtVwReviewDate = Utils.findRequiredViewAsType(source, R.id.txt_vw_review_date, "field 'txtVwReviewDate'", TextView.class);
    target.imgBtnAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_btn_add_as_friend, "field 'imgBtnAddAsFriend'", ImageView.class);
    target.linLayAddAsFriendButton = Utils.findRequiredViewAsType(source, R.id.lin_lay_add_as_friend_button, "field 'linLayAddAsFriendButton'", LinearLayout.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.overflow, "field 'overflow'", ImageView.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
    target.overflowLayout = Utils.findRequiredViewAsType(source, R.id.overflowLayout, "field 'overflowLayout'", RelativeLayout.class);
    target.postHeaderContainer = Utils.findRequiredViewAsType(source, R.id.post_header_container, "field 'postHeaderContainer'", RelativeLayout.class);
    target.txtVwCaption = Utils.findRequiredViewAsType(source, R.id.txt_vw_caption, "field 'txtVwCaption'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imgVwPlay = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'imgVwPlay'", ImageView.class);
    target.imgBtnWallPrivType = Utils.findRequiredViewAsType(source, R.id.img_btn_wall_priv_type, "field 'imgBtnWallPrivType'", AppCompatImageButton.class);
    // Several field names differ from their ids, such as relLayLoadingContainer for
    // vw_loading_wall_post; the description string always uses the field name, which is what an
    // error message shows.
    target.relLayLoadingContainer = Utils.findRequiredViewAsType(source, R.id.vw_loading_wall_post, "field 'relLayLoadingContainer'", RelativeLayout.class);
    target.vwAddMediaProgressPhotoAlbumFolder = Utils.findRequiredViewAsType(source, R.id.vw_add_media_wall_post, "field 'vwAddMediaProgressPhotoAlbumFolder'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", TextView.class);
    target.txtVwComments = Utils.findRequiredViewAsType(source, R.id.txt_vw_comments, "field 'txtVwComments'", TextView.class);
    target.buttonLikes = Utils.findRequiredViewAsType(source, R.id.button_likes, "field 'buttonLikes'", TextView.class);
    target.imgBtnPerformLike = Utils.findRequiredViewAsType(source, R.id.img_btn_perform_like, "field 'imgBtnPerformLike'", ImageButton.class);
    // Fields declared as plain View use findRequiredView, which checks only that the view is
    // present, since no cast is needed.
    target.vwWallpostSeparator = Utils.findRequiredView(source, R.id.vw_wallpost_separator, "field 'vwWallpostSeparator'");
    target.txtVwPlaceName = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_name, "field 'txtVwPlaceName'", TextView.class);
    target.imgVwLocation = Utils.findRequiredViewAsType(source, R.id.img_vw_location, "field 'imgVwLocation'", ImageView.class);
    target.vwPlaceNameClickableArea = Utils.findRequiredView(source, R.id.vw_place_name_clickable_area, "field 'vwPlaceNameClickableArea'");
  }

  @Override
  public void unbind() {
    // Read into a local before this.target is cleared, so the fields below can still be reached
    // and nulled.
    OtherMediaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling each field drops the holder's references to the views; after this, holder code that
    // touches them fails with a NullPointerException.
    target.avatar = null;
    target.avatarLayout = null;
    target.txtVwName = null;
    target.txtVwReviewDate = null;
    target.imgBtnAddAsFriend = null;
    target.linLayAddAsFriendButton = null;
    target.overflow = null;
    target.menuContainer = null;
    target.overflowLayout = null;
    target.postHeaderContainer = null;
    target.txtVwCaption = null;
    target.image = null;
    target.imgVwPlay = null;
    target.imgBtnWallPrivType = null;
    target.relLayLoadingContainer = null;
    target.vwAddMediaProgressPhotoAlbumFolder = null;
    target.retry = null;
    target.rootView = null;
    target.btnShare = null;
    target.txtVwComments = null;
    target.buttonLikes = null;
    target.imgBtnPerformLike = null;
    target.vwWallpostSeparator = null;
    target.txtVwPlaceName = null;
    target.imgVwLocation = null;
    target.vwPlaceNameClickableArea = null;
  }
}
