/*
 * Looks up each of the video holder's five views by id in the source view and assigns it to the
 * matching holder field; unbind() clears all five again.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.media3.ui.PlayerView;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class NewFullScreenContentVideoViewHolder_ViewBinding implements Unbinder {
  public NewFullScreenContentVideoViewHolder target;
  
  public NewFullScreenContentVideoViewHolder_ViewBinding(NewFullScreenContentVideoViewHolder target, View source) {
    this.target = target;
    
    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these views fails here, at construction.
    target.mVwThumbVideo = Utils.findRequiredViewAsType(source, R.id.vw_thumb_video, "field 'mVwThumbVideo'", ImageView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mPlayerView'", PlayerView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.vw_video_loading, "field 'mLoading'");
    target.mPlayButton = Utils.findRequiredView(source, R.id.vw_video_play_button, "field 'mPlayButton'");
    target.mVideoClickableArea = Utils.findRequiredViewAsType(source, R.id.vw_video_clickable_area, "field 'mVideoClickableArea'", GestureImageView.class);
  }

  @Override
  public void unbind() {
    NewFullScreenContentVideoViewHolder target = this.target;
    // A second unbind() throws. target is cleared first, so this binding no longer refers to the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.mVwThumbVideo = null;
    target.mPlayerView = null;
    target.mLoading = null;
    target.mPlayButton = null;
    target.mVideoClickableArea = null;
  }
}
