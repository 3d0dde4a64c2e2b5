/*
 * ButterKnife binder that fills each annotated view field of FullScreenCameraImageViewHolder from
 * a root view by resource id. unbind clears those fields again. The constructor does all the
 * binding, and unbind may succeed only once.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import butterknife.internal.Utils;

public class FullScreenCameraImageViewHolder_ViewBinding implements Unbinder {
  public FullScreenCameraImageViewHolder target;

  public FullScreenCameraImageViewHolder_ViewBinding(FullScreenCameraImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here rather than
    // later inside the holder.
    target.mImgVwFullscreenAlbumPhoto = Utils.findRequiredViewAsType(source, R.id.img_vw_fullscreen_album_photo, "field 'mImgVwFullscreenAlbumPhoto'", GestureImageView.class);
    target.mTxtVwSetAsProfileLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_set_as_profile_label, "field 'mTxtVwSetAsProfileLabel'", AppCompatTextView.class);
    target.mVwCheckKeepForNHrs = Utils.findRequiredViewAsType(source, R.id.vw_check_keep_n_hrs, "field 'mVwCheckKeepForNHrs'", CircleCheckButton.class);
    // The container fields are declared as plain View, so they are looked up without a class
    // check.
    target.mVwSetAsProfileContainer = Utils.findRequiredView(source, R.id.vw_set_as_profile_container, "field 'mVwSetAsProfileContainer'");
    target.mEdTxtCaption = Utils.findRequiredViewAsType(source, R.id.ed_txt_caption, "field 'mEdTxtCaption'", EditText.class);
    target.mVwCaptionContainer = Utils.findRequiredView(source, R.id.vw_caption_container, "field 'mVwCaptionContainer'");
    target.mTxtVwFileSizeExceed = Utils.findRequiredViewAsType(source, R.id.txt_file_size_exceed, "field 'mTxtVwFileSizeExceed'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenCameraImageViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mImgVwFullscreenAlbumPhoto = null;
    target.mTxtVwSetAsProfileLabel = null;
    target.mVwCheckKeepForNHrs = null;
    target.mVwSetAsProfileContainer = null;
    target.mEdTxtCaption = null;
    target.mVwCaptionContainer = null;
    target.mTxtVwFileSizeExceed = null;
  }
}
