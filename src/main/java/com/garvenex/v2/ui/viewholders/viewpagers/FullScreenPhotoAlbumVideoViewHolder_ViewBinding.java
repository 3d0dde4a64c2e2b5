/*
 * Butter Knife binding that fills the five view fields of FullScreenPhotoAlbumVideoViewHolder from
 * a source view and nulls them on unbind. The loading view and play button are looked up as plain
 * Views; the others are cast to their declared types. Every lookup is required, so a layout
 * missing any of these ids fails during binding with an error naming the field.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenPhotoAlbumVideoViewHolder_ViewBinding implements Unbinder {
  public FullScreenPhotoAlbumVideoViewHolder target;

  public FullScreenPhotoAlbumVideoViewHolder_ViewBinding(FullScreenPhotoAlbumVideoViewHolder target,
      View source) {
    this.target = target;

    target.mVwThumbVideo = Utils.findRequiredViewAsType(source, R.id.vw_thumb_video, "field 'mVwThumbVideo'", ImageView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", PlayerView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.vw_video_loading, "field 'mLoading'");
    target.mPlayButton = Utils.findRequiredView(source, R.id.vw_video_play_button, "field 'mPlayButton'");
    target.mVideoClickableArea = Utils.findRequiredViewAsType(source, R.id.vw_video_clickable_area, "field 'mVideoClickableArea'", GestureImageView.class);
  }

  @Override
  public void unbind() {
    FullScreenPhotoAlbumVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call fail the null check above.
    this.target = null;

    target.mVwThumbVideo = null;
    target.mPlayerView = null;
    target.mLoading = null;
    target.mPlayButton = null;
    target.mVideoClickableArea = null;
  }
}
