/*
 * Binds the single widget field of EmptyListDelegate2.ViewHolder to the
 * wifiestero_widget_empty_list view of its row, and clears it again on unbind.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class EmptyListDelegate2$ViewHolder_ViewBinding implements Unbinder {
  public EmptyListDelegate2.ViewHolder target;

  public EmptyListDelegate2$ViewHolder_ViewBinding(EmptyListDelegate2.ViewHolder target,
      View source) {
    this.target = target;

    // Fails when the holder is created if the row layout lacks this id or holds another view type
    // there.
    target.wifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_list, "field 'wifiesteroWidget'", WifiesteroWidget.class);
  }

  @Override
  public void unbind() {
    EmptyListDelegate2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind is rejected.
    this.target = null;

    target.wifiesteroWidget = null;
  }
}
