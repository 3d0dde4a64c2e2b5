/*
 * Butter Knife binding for FullScreenPhotoAlbumImageViewHolder. It copies the image, play-button
 * and progress-bar views out of the source view into the holder and nulls them on unbind. The
 * lookups are required, so a layout missing one of the ids fails during binding.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullScreenPhotoAlbumImageViewHolder_ViewBinding implements Unbinder {
  public FullScreenPhotoAlbumImageViewHolder target;

  public FullScreenPhotoAlbumImageViewHolder_ViewBinding(FullScreenPhotoAlbumImageViewHolder target,
      View source) {
    this.target = target;

    target.imgVwPhoto = Utils.findRequiredViewAsType(source, R.id.img_vw_fullscreen_album_photo, "field 'imgVwPhoto'", GestureImageView.class);
    target.imgVwPlay = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'imgVwPlay'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_fullscreen_photo, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FullScreenPhotoAlbumImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.imgVwPhoto = null;
    target.imgVwPlay = null;
    target.progressBar = null;
  }
}
