/*
 * Fills the five view fields of a MessengerPreviewVideoViewHolder from a source view, one lookup
 * by id per field, and nulls them all again on unbind. Each lookup throws if its id is absent, so
 * the layout must contain all five ids.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MessengerPreviewVideoViewHolder_ViewBinding implements Unbinder {
  public MessengerPreviewVideoViewHolder target;

  public MessengerPreviewVideoViewHolder_ViewBinding(MessengerPreviewVideoViewHolder target,
      View source) {
    this.target = target;

    target.vwSimpleVideoLandscape = Utils.findRequiredViewAsType(source, R.id.vw_simple_video, "field 'vwSimpleVideoLandscape'", VideoView.class);
    target.vwSimpleVideoLandscapePortrait = Utils.findRequiredViewAsType(source, R.id.vw_simple_video_landscape_portrait, "field 'vwSimpleVideoLandscapePortrait'", VideoView.class);
    target.vwThumbVideo = Utils.findRequiredViewAsType(source, R.id.vw_thumb_video, "field 'vwThumbVideo'", AppCompatImageView.class);
    target.vwVideoPlayButton = Utils.findRequiredViewAsType(source, R.id.vw_video_play_button, "field 'vwVideoPlayButton'", AppCompatImageView.class);
    // Uses plain findRequiredView with no cast, since this field is typed as View.
    target.vwVideoClickableArea = Utils.findRequiredView(source, R.id.vw_video_clickable_area, "field 'vwVideoClickableArea'");
  }

  @Override
  public void unbind() {
    MessengerPreviewVideoViewHolder target = this.target;
    // A cleared target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vwSimpleVideoLandscape = null;
    target.vwSimpleVideoLandscapePortrait = null;
    target.vwThumbVideo = null;
    target.vwVideoPlayButton = null;
    target.vwVideoClickableArea = null;
  }
}
