/*
 * ButterKnife binder for a CameraMiniaturesAdapter row: the constructor finds the CameraThumb in
 * source by id and stores it on the holder, failing at once if the view is missing or of another
 * type, and unbind nulls it, throwing if run twice.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.CameraThumb;

import butterknife.internal.Utils;

public class CameraMiniaturesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CameraMiniaturesAdapter.ViewHolder target;

  public CameraMiniaturesAdapter$ViewHolder_ViewBinding(CameraMiniaturesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mVwCameraThumb = Utils.findRequiredViewAsType(source, R.id.vw_camera_miniature, "field 'mVwCameraThumb'", CameraThumb.class);
  }

  @Override
  public void unbind() {
    CameraMiniaturesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwCameraThumb = null;
  }
}
