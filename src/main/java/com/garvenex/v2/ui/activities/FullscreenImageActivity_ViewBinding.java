/*
 * Sets FullscreenImageActivity's six view fields by looking up their ids in the given root view,
 * and sets them back to null on unbind. Each lookup is required, so ButterKnife throws at bind
 * time if an id is missing or a view has the wrong type.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FullscreenImageActivity_ViewBinding implements Unbinder {
  /**
   * It holds the activity until unbind() and is null after that.
   */
  public FullscreenImageActivity target;

  public FullscreenImageActivity_ViewBinding(FullscreenImageActivity target, View view) {
    this.target = target;

    target.llToolbarContainer = Utils.findRequiredViewAsType(view, R.id.ll_toolbar_container, "field 'llToolbarContainer'", LinearLayout.class);
    // vwStatusDummy and progressBarFullscreenPhoto are looked up without a type check because
    // their fields are plain View.
    target.vwStatusDummy = Utils.findRequiredView(view, R.id.vw_dummy_top_status, "field 'vwStatusDummy'");
    target.progressBarFullscreenPhoto = Utils.findRequiredView(view, R.id.progress_bar_fullscreen_photo, "field 'progressBarFullscreenPhoto'");
    target.mLinLayImageContainer = Utils.findRequiredViewAsType(view, R.id.lin_lay_fullscreen_image_container, "field 'mLinLayImageContainer'", LinearLayout.class);
    target.imgVwFullscreenPhoto = Utils.findRequiredViewAsType(view, R.id.img_vw_fullscreen_photo, "field 'imgVwFullscreenPhoto'", GestureImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_fullscreen_image, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FullscreenImageActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.llToolbarContainer = null;
    target.vwStatusDummy = null;
    target.progressBarFullscreenPhoto = null;
    target.mLinLayImageContainer = null;
    target.imgVwFullscreenPhoto = null;
    target.toolbar = null;
  }
}
