/*
 * Looks up the wifiestero_widget_empty_list view in a holder's source as a WifiesteroWidget, which
 * throws IllegalStateException if the id is absent or the view has another type. unbind raises
 * IllegalStateException when the binding holds no target.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class EmptyFriendsDelegate$ViewHolder_ViewBinding implements Unbinder {
  public EmptyFriendsDelegate$ViewHolder target;

  public EmptyFriendsDelegate$ViewHolder_ViewBinding(EmptyFriendsDelegate$ViewHolder target,
                                                   View source) {
    WifiesteroWidget emptyFriendsWifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_list, "field 'emptyFriendsWifiesteroWidget'", WifiesteroWidget.class);
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
