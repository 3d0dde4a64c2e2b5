/*
 * Looks up the photo and progress bar of a MessengerPreviewImageViewHolder by id under a source
 * view and assigns them to the holder; unbind nulls both and drops the target.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MessengerPreviewImageViewHolder_ViewBinding implements Unbinder {
  public MessengerPreviewImageViewHolder target;

  public MessengerPreviewImageViewHolder_ViewBinding(MessengerPreviewImageViewHolder target,
      View source) {
    this.target = target;

    target.mImgVwPhoto = Utils.findRequiredViewAsType(source, R.id.img_vw_messenger_preview_photo, "field 'mImgVwPhoto'", GestureImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_fullscreen_photo, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MessengerPreviewImageViewHolder target = this.target;
    // Because target is cleared right after this check, calling unbind twice throws on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVwPhoto = null;
    target.mProgressBar = null;
  }
}
