/*
 * Finds the photo album loading row's progress view, image, play icon, retry view and delete
 * button and stores them on the holder; unbind clears all five and refuses a second call.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PhotoAlbumLoadingDelegate$ViewHolder_ViewBinding implements Unbinder {
  public PhotoAlbumLoadingDelegate.ViewHolder target;

  public PhotoAlbumLoadingDelegate$ViewHolder_ViewBinding(PhotoAlbumLoadingDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.loading = Utils.findRequiredView(source, R.id.vw_add_media_progress_photo_album_folder, "field 'loading'");
    // This id comes from the com.facebook R class, so the row layout must use that library's id
    // for the image.
    target.image = Utils.findRequiredViewAsType(source, com.facebook.R.id.image, "field 'image'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.img_vw_play, "field 'play'", ImageView.class);
    target.mRetry = Utils.findRequiredView(source, R.id.retry, "field 'mRetry'");
    target.mDeleteBtn = Utils.findRequiredView(source, R.id.img_vw_album_delete_retry, "field 'mDeleteBtn'");
  }

  @Override
  public void unbind() {
    PhotoAlbumLoadingDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.loading = null;
    target.image = null;
    target.play = null;
    target.mRetry = null;
    target.mDeleteBtn = null;
  }
}
