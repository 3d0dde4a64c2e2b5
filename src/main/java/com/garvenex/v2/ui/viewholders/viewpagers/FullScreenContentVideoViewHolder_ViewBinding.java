/*
 * Butter Knife style binding for FullScreenContentVideoViewHolder. Its constructor looks up the
 * required ImageView with id vw_thumb_video in the source view, and unbind throws
 * IllegalStateException when no target is held.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenContentVideoViewHolder_ViewBinding implements Unbinder {
  public FullScreenContentVideoViewHolder target;

  public FullScreenContentVideoViewHolder_ViewBinding(FullScreenContentVideoViewHolder target,
      View source) {
    ImageView mVwThumbVideo;

    mVwThumbVideo = Utils.findRequiredViewAsType(source, R.id.vw_thumb_video, "field 'mVwThumbVideo'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    FullScreenContentVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
