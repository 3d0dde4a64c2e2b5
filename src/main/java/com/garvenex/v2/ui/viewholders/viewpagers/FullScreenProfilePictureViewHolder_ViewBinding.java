/*
 * Attaches a FullScreenProfilePictureViewHolder's four view fields to views found by id under a
 * source view, and detaches them later. The constructor assigns each lookup straight onto the
 * target, and unbind nulls the same fields and forgets the target.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenProfilePictureViewHolder_ViewBinding implements Unbinder {
  public FullScreenProfilePictureViewHolder target;

  public FullScreenProfilePictureViewHolder_ViewBinding(FullScreenProfilePictureViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's findRequired lookups throw if the id is missing under source or, for the typed
    // form, if the view has another type.
    target.imgVwPhoto = Utils.findRequiredViewAsType(source, R.id.iv_full_screen_image, "field 'imgVwPhoto'", GestureImageView.class);
    target.imgContainer = Utils.findRequiredView(source, R.id.img_container, "field 'imgContainer'");
    target.imgViewRootView = Utils.findRequiredView(source, R.id.rl_image_container, "field 'imgViewRootView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_profile_image, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenProfilePictureViewHolder target = this.target;
    // Clearing this.target right after this check makes unbind one-shot, so a second call throws
    // here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwPhoto = null;
    target.imgContainer = null;
    target.imgViewRootView = null;
    target.mProgressBar = null;
  }
}
