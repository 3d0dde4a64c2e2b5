/*
 * Binds MapActivity's three view fields by id when constructed, and nulls them on unbind. No click
 * listeners are involved. unbind clears the target reference first, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MapActivity_ViewBinding implements Unbinder {
  public MapActivity target;

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    // This is the same id that MapActivity's setupMap later finds as streetAddressView.
    target.mHeaderVw = Utils.findRequiredView(source, R.id.create_place_add_location_street_address, "field 'mHeaderVw'");
    target.mFooterVw = Utils.findRequiredView(source, R.id.create_place_add_location_footer_bar, "field 'mFooterVw'");
    target.mRootView = Utils.findRequiredView(source, R.id.vw_root_view_google_map, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderVw = null;
    target.mFooterVw = null;
    target.mRootView = null;
  }
}
