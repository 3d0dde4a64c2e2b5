/*
 * Binds NearbyFilterViewHolder's single NearbyFilterWidget by id on construction and clears it on
 * unbind.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.NearbyFilterWidget;

import butterknife.internal.Utils;

public class NearbyFilterViewHolder_ViewBinding implements Unbinder {
  public NearbyFilterViewHolder target;

  public NearbyFilterViewHolder_ViewBinding(NearbyFilterViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a NearbyFilterWidget, naming the field.
    target.mNearbyFilterWidget = Utils.findRequiredViewAsType(source, R.id.nearby_filter_widget, "field 'mNearbyFilterWidget'", NearbyFilterWidget.class);
  }

  @Override
  public void unbind() {
    NearbyFilterViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNearbyFilterWidget = null;
  }
}
