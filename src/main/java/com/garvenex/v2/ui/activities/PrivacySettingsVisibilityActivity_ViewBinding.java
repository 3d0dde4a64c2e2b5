/*
 * Fills the invisibility settings activity's seven view fields by id and clears them again in
 * unbind. Unlike the like-settings binding, it attaches no listeners, since the activity sets the
 * switch listener itself.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PrivacySettingsVisibilityActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated call throws instead of clearing twice.
   */
  public PrivacySettingsVisibilityActivity target;

  public PrivacySettingsVisibilityActivity_ViewBinding(PrivacySettingsVisibilityActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_invisibility_setting, "field 'mToolbar'", Toolbar.class);
    target.loading = Utils.findRequiredView(source, R.id.loading_priv_setting_visibility, "field 'loading'");
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.mInvisibleSwitch = Utils.findRequiredViewAsType(source, R.id.invisible_for_two_days_switch, "field 'mInvisibleSwitch'", SwitchCompat.class);
    target.onTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_invisible_on, "field 'onTxtVw'", TextView.class);
    target.offTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_invisible_off, "field 'offTxtVw'", TextView.class);
    // Required here, so a layout without the no-connection label throws at bind time, even though
    // the activity checks this field for null.
    target.mViewNoInternetConnection = Utils.findRequiredView(source, R.id.no_connection_label_hotspot, "field 'mViewNoInternetConnection'");
  }

  @Override
  public void unbind() {
    PrivacySettingsVisibilityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so the activity must not touch its views afterwards.
    target.mToolbar = null;
    target.loading = null;
    target.rootView = null;
    target.mInvisibleSwitch = null;
    target.onTxtVw = null;
    target.offTxtVw = null;
    target.mViewNoInternetConnection = null;
  }
}
