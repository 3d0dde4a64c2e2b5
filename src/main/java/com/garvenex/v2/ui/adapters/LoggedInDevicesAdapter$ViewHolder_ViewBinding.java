/*
 * Fills the six view fields of a logged-in device row holder from the source view, and nulls them
 * on unbind. The constructor must run before the adapter binds the row. unbind clears the target
 * first so a second call throws IllegalStateException.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class LoggedInDevicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LoggedInDevicesAdapter.ViewHolder target;

  public LoggedInDevicesAdapter$ViewHolder_ViewBinding(LoggedInDevicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id listed here must exist in the row layout with a compatible type, otherwise
    // construction fails with a message naming the field.
    target.osIcon = Utils.findRequiredViewAsType(source,
        R.id.img_vw_os_icon, "field 'osIcon'", ImageView.class);
    target.deviceNameTextView = Utils.findRequiredViewAsType(source,
        R.id.txt_vw_devicename, "field 'deviceNameTextView'", TextView.class);
    target.osName = Utils.findRequiredViewAsType(source,
        R.id.txt_vw_os_name, "field 'osName'", TextView.class);
    target.signOutBtn = Utils.findRequiredViewAsType(source,
        R.id.btn_sign_out, "field 'signOutBtn'", Button.class);
    target.deleteInstanceBtn = Utils.findRequiredViewAsType(source,
        R.id.btn_delete_instance, "field 'deleteInstanceBtn'", Button.class);
    target.logoutInstanceTxtView = Utils.findRequiredViewAsType(source,
        R.id.txt_vw_last_logout, "field 'logoutInstanceTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoggedInDevicesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.osIcon = null;
    target.deviceNameTextView = null;
    target.osName = null;
    target.signOutBtn = null;
    target.deleteInstanceBtn = null;
    target.logoutInstanceTxtView = null;
  }
}
