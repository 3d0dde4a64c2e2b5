/*
 * Copies the four views of a WifiSignalAdapter row onto the holder: network name, description,
 * place-using-network text and signal indicator. unbind clears all four fields.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.WifiSignalIndicatorWidget;

import butterknife.internal.Utils;

public class WifiSignalAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WifiSignalAdapter.ViewHolder target;

  public WifiSignalAdapter$ViewHolder_ViewBinding(WifiSignalAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtVwNetworkName = Utils.findRequiredViewAsType(source, R.id.txt_vw_network_name, "field 'txtVwNetworkName'", TextView.class);
    target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_decription, "field 'txtVwDescription'", TextView.class);
    target.txtVwPlaceUsingNetwork = Utils.findRequiredViewAsType(source, R.id.txt_vw_place_using_network, "field 'txtVwPlaceUsingNetwork'", TextView.class);
    // The view is cast to WifiSignalIndicatorWidget, so the layout must use that widget at this
    // id.
    target.wifiSignalIndicator = Utils.findRequiredViewAsType(source, R.id.wifi_signal_indicator, "field 'wifiSignalIndicator'", WifiSignalIndicatorWidget.class);
  }

  @Override
  public void unbind() {
    WifiSignalAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwNetworkName = null;
    target.txtVwDescription = null;
    target.txtVwPlaceUsingNetwork = null;
    target.wifiSignalIndicator = null;
  }
}
