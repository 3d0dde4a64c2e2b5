/*
 * Butter Knife binding for FullScreenContentImageViewHolder. The constructor copies four views out
 * of the source view into the holder's fields, and unbind clears those fields again. Every lookup
 * is a required one, so a layout that lacks one of these ids fails at bind time with an error
 * naming the field.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenContentImageViewHolder_ViewBinding implements Unbinder {
  public FullScreenContentImageViewHolder target;

  public FullScreenContentImageViewHolder_ViewBinding(FullScreenContentImageViewHolder target,
      View source) {
    this.target = target;

    target.imgVwPhoto = Utils.findRequiredViewAsType(source, R.id.img_vw_fullscreen_album_photo, "field 'imgVwPhoto'", GestureImageView.class);
    target.imgVwPlay = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'imgVwPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_fullscreen_photo, "field 'progressBar'", ProgressBar.class);
    target.mRootView = Utils.findRequiredView(source, R.id.vw_full_screen_photo, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    FullScreenContentImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind call
    // reaches the null check above and throws.
    this.target = null;

    target.imgVwPhoto = null;
    target.imgVwPlay = null;
    target.progressBar = null;
    target.mRootView = null;
  }
}
