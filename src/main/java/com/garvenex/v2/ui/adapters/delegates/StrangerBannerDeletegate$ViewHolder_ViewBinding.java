/*
 * Finds the banner text view in a row's view for a StrangerBannerDeletegate holder and releases it
 * on unbind. The lookup throws if the id is missing or not a TextView, and unbind throws if called
 * twice.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class StrangerBannerDeletegate$ViewHolder_ViewBinding implements Unbinder {
  public StrangerBannerDeletegate.ViewHolder target;

  @UiThread
  public StrangerBannerDeletegate$ViewHolder_ViewBinding(StrangerBannerDeletegate.ViewHolder target,
      View source) {
    this.target = target;

    target.txtVwBanner = Utils.findRequiredViewAsType(source, R.id.txt_vw_banner, "field 'txtVwBanner'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrangerBannerDeletegate.ViewHolder target = this.target;
    // Clearing target first means any later unbind call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwBanner = null;
  }
}
