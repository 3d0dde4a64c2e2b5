/*
 * Connects a SharingWifiViewHolder to the six views of its row layout by id, and releases them
 * again. The constructor fills every bound field. unbind clears its target first and then nulls
 * the same fields, so it can run only once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SharingWifiViewHolder_ViewBinding implements Unbinder {
  public SharingWifiViewHolder target;

  /**
   * Each lookup fails if source has no view with that id or the view is not of the given class, so
   * the layout must contain all six.
   */
  public SharingWifiViewHolder_ViewBinding(SharingWifiViewHolder target, View source) {
    this.target = target;

    target.mTxtVwSsid = Utils.findRequiredViewAsType(source, R.id.txt_vw_ssid, "field 'mTxtVwSsid'", AppCompatTextView.class);
    target.mTxtVwBssid = Utils.findRequiredViewAsType(source, R.id.txt_vw_bssid, "field 'mTxtVwBssid'", AppCompatTextView.class);
    target.mTxtVwSecurity = Utils.findRequiredViewAsType(source, R.id.txt_vw_security, "field 'mTxtVwSecurity'", AppCompatTextView.class);
    target.mTxtVwSharingWifiPassword = Utils.findRequiredViewAsType(source, R.id.txt_vw_sharing_wifi_password, "field 'mTxtVwSharingWifiPassword'", AppCompatTextView.class);
    target.mImgVwSharingWifiShowPassword = Utils.findRequiredViewAsType(source, R.id.img_vw_sharing_wifi_show_password, "field 'mImgVwSharingWifiShowPassword'", ImageView.class);
    target.mImgBtnSharingMenu = Utils.findRequiredViewAsType(source, R.id.img_btn_sharing_menu, "field 'mImgBtnSharingMenu'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SharingWifiViewHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVwSsid = null;
    target.mTxtVwBssid = null;
    target.mTxtVwSecurity = null;
    target.mTxtVwSharingWifiPassword = null;
    target.mImgVwSharingWifiShowPassword = null;
    target.mImgBtnSharingMenu = null;
  }
}
