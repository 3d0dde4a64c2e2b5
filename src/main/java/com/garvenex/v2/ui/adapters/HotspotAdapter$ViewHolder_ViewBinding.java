/*
 * Fills the seven view fields of a hotspot row holder by looking each id up under the given source
 * view, and nulls them again on unbind. The constructor must run once per holder before any field
 * is read. unbind may run only once, since it clears the stored target and a second call throws.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.WifiSignalIndicatorWidget;

import butterknife.internal.Utils;

public class HotspotAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HotspotAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception whose message quotes the field name when the id is absent
   * under source or the view is not of the requested class, so the row layout must contain all
   * seven ids.
   */
  public HotspotAdapter$ViewHolder_ViewBinding(HotspotAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLayHotspotItemContainer = Utils.findRequiredViewAsType(source,
        R.id.lay_hotspot_item_container, "field 'mLayHotspotItemContainer'", ViewGroup.class);
    target.mTxtVwHotspCityName = Utils.findRequiredViewAsType(source,
        R.id.txt_vw_hotsp_city_name, "field 'mTxtVwHotspCityName'", TextView.class);
    target.mTxtVwHotspDescription = Utils.findRequiredViewAsType(source,
        R.id.txt_vw_hotsp_description, "field 'mTxtVwHotspDescription'", TextView.class);
    target.mLayHotspotDetails = Utils.findRequiredViewAsType(source,
        R.id.lay_hotspot_details, "field 'mLayHotspotDetails'", LinearLayout.class);
    target.mWifiSignalIndicator = Utils.findRequiredViewAsType(source,
        R.id.wifi_signal_indicator_hotspot, "field 'mWifiSignalIndicator'", WifiSignalIndicatorWidget.class);
    target.mBtnDeleteHotspot = Utils.findRequiredViewAsType(source,
        R.id.btn_delete_hotspot, "field 'mBtnDeleteHotspot'", ImageView.class);
    target.mImgVwHotspotCurrent = Utils.findRequiredViewAsType(source,
        R.id.img_vw_hotspot_current, "field 'mImgVwHotspotCurrent'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing the target before the fields are nulled is what makes a repeated call
    // reach the IllegalStateException.
    HotspotAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayHotspotItemContainer = null;
    target.mTxtVwHotspCityName = null;
    target.mTxtVwHotspDescription = null;
    target.mLayHotspotDetails = null;
    target.mWifiSignalIndicator = null;
    target.mBtnDeleteHotspot = null;
    target.mImgVwHotspotCurrent = null;
  }
}
