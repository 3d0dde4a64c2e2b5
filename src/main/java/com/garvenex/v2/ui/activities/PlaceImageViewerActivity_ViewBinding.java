/*
 * Butter Knife binding that, after the base binding, assigns the required menu_container view to
 * the activity's menuContainer. unbind clears that field and then the base bindings, and a second
 * unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceImageViewerActivity_ViewBinding extends GeneralFullScreenActivity_ViewBinding {
  public PlaceImageViewerActivity activity;

  public PlaceImageViewerActivity_ViewBinding(PlaceImageViewerActivity activity, View source) {
    super(activity, source);
    this.activity = activity;

    activity.menuContainer = Utils.findRequiredView(source, R.id.menu_container, "field 'menuContainer'");
  }

  @Override
  public void unbind() {
    PlaceImageViewerActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.activity = null;

      activity.menuContainer = null;

      super.unbind();
    }
  }
}
