/*
 * ButterKnife binder for FullScreenCameraVideoViewHolder. The constructor looks up each annotated
 * view by id in the source view and stores it on the holder. unbind clears those fields and may
 * succeed only once.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import butterknife.internal.Utils;

public class FullScreenCameraVideoViewHolder_ViewBinding implements Unbinder {
  public FullScreenCameraVideoViewHolder target;

  public FullScreenCameraVideoViewHolder_ViewBinding(FullScreenCameraVideoViewHolder target,
      View source) {
    this.target = target;

    // Fields declared as plain View use findRequiredView without a class check. The other fields
    // are also checked against their declared class. Any missing view fails here, during
    // construction.
    target.mKeepFor24HrsContainer = Utils.findRequiredView(source, R.id.vw_set_as_profile_container, "field 'mKeepFor24HrsContainer'");
    target.mEdTxtSetAsProfileLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_set_as_profile_label, "field 'mEdTxtSetAsProfileLabel'", AppCompatTextView.class);
    target.mEdTxtCaption = Utils.findRequiredViewAsType(source, R.id.ed_txt_caption, "field 'mEdTxtCaption'", EditText.class);
    target.mVwThumbVideo = Utils.findRequiredViewAsType(source, R.id.vw_thumb_video, "field 'mVwThumbVideo'", ImageView.class);
    // This is the VideoView that the holder's bind later copies into its videoView field.
    target.mVwSimpleVideo = Utils.findRequiredViewAsType(source, R.id.vw_simple_video, "field 'mVwSimpleVideo'", VideoView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.vw_video_loading, "field 'mLoading'");
    target.mPlayButton = Utils.findRequiredView(source, R.id.vw_video_play_button, "field 'mPlayButton'");
    target.mVideoClickAbleArea = Utils.findRequiredView(source, R.id.vw_video_clickable_area, "field 'mVideoClickAbleArea'");
    target.mVwCaptionContainer = Utils.findRequiredView(source, R.id.vw_caption_container, "field 'mVwCaptionContainer'");
    target.mVwCheckKeepForNHrs = Utils.findRequiredViewAsType(source, R.id.vw_check_keep_n_hrs, "field 'mVwCheckKeepForNHrs'", CircleCheckButton.class);
    target.mTxtVwFileSizeExceed = Utils.findRequiredViewAsType(source, R.id.txt_file_size_exceed, "field 'mTxtVwFileSizeExceed'", TextView.class);
  }

  @Override
  public void unbind() {
    FullScreenCameraVideoViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException rather than clear
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared here. The holder's listener and flags are left as
    // they are.
    target.mKeepFor24HrsContainer = null;
    target.mEdTxtSetAsProfileLabel = null;
    target.mEdTxtCaption = null;
    target.mVwThumbVideo = null;
    target.mVwSimpleVideo = null;
    target.mLoading = null;
    target.mPlayButton = null;
    target.mVideoClickAbleArea = null;
    target.mVwCaptionContainer = null;
    target.mVwCheckKeepForNHrs = null;
    target.mTxtVwFileSizeExceed = null;
  }
}
