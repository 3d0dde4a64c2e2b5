/*
 * Looks up each view of a wall post row by id and stores it in the matching field of a
 * WallPostDelegate.WallPostViewHolder. unbind later sets those fields back to null. The
 * constructor fills the holder from the row's root view, and unbind may run only once per binding
 * object: a second call throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;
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

public class WallPostDelegate$WallPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder filled by the constructor. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public WallPostDelegate.WallPostViewHolder target;

  public WallPostDelegate$WallPostViewHolder_ViewBinding(WallPostDelegate.WallPostViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: it throws IllegalStateException naming the field when source has no view
    // with this id, or the view is not of the given class, so the holder cannot be built from such
    // a layout.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.avatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'avatarLayout'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.txt_vw_name, "field 'name'", TextView.class);
    target.mImgVwAddAsFriend = Utils.findRequiredViewAsType(source, R.id.img_btn_add_as_friend, "field 'mImgVwAddAsFriend'", ImageView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.overflow, "field 'overflow'", ImageView.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, R.id.menu_container, "field 'menuContainer'", FrameLayout.class);
    target.overflowLayout = Utils.findRequiredViewAsType(source, R.id.overflowLayout, "field 'overflowLayout'", RelativeLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.txt_vw_review_date, "field 'date'", TextView.class);
    target.mButtonShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mButtonShare'", TextView.class);
    target.mButtonComments = Utils.findRequiredViewAsType(source, R.id.txt_vw_comments, "field 'mButtonComments'", TextView.class);
    target.mButtonLikes = Utils.findRequiredViewAsType(source, R.id.button_likes, "field 'mButtonLikes'", TextView.class);
    target.mImgBtnPerformLike = Utils.findRequiredViewAsType(source, R.id.img_btn_perform_like, "field 'mImgBtnPerformLike'", ImageButton.class);
    // Optional lookup: findViewById returns null when the layout lacks this id, so mUploading may
    // stay null, and the same holds for rootView, mVwSeparator and mVwPostHeader below.
    target.mUploading = source.findViewById(R.id.vw_add_media_wall_post);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.vw_loading_wall_post, "field 'mLoading'", ViewGroup.class);
    target.rootView = source.findViewById(R.id.root_view);
    target.linLayAddAsFriend = Utils.findRequiredViewAsType(source, R.id.lin_lay_add_as_friend_button, "field 'linLayAddAsFriend'", LinearLayout.class);
    target.mImgBtnPrivType = Utils.findRequiredViewAsType(source, R.id.img_btn_wall_priv_type, "field 'mImgBtnPrivType'", AppCompatImageButton.class);
    target.mVwSeparator = source.findViewById(R.id.vw_wallpost_separator);
    target.mVwPostHeader = source.findViewById(R.id.post_header_container);
  }

  @Override
  public void unbind() {
    WallPostDelegate.WallPostViewHolder target = this.target;
    // Guards against unbinding twice. The field is cleared before the views, so every later call
    // trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference means the holder no longer keeps the row's views reachable
    // after unbind.
    target.avatar = null;
    target.avatarLayout = null;
    target.name = null;
    target.mImgVwAddAsFriend = null;
    target.overflow = null;
    target.menuContainer = null;
    target.overflowLayout = null;
    target.date = null;
    target.mButtonShare = null;
    target.mButtonComments = null;
    target.mButtonLikes = null;
    target.mImgBtnPerformLike = null;
    target.mUploading = null;
    target.mLoading = null;
    target.rootView = null;
    target.linLayAddAsFriend = null;
    target.mImgBtnPrivType = null;
    target.mVwSeparator = null;
    target.mVwPostHeader = null;
  }
}
