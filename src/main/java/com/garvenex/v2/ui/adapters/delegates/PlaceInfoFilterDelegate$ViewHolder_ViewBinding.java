/*
 * Wires the three views of a place filter row into a PlaceInfoFilterDelegate.ViewHolder and later
 * clears them. The constructor looks up each view by id in the source view and casts it. unbind
 * may run once: it drops the holder reference and then nulls its view fields.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceInfoFilterDelegate$ViewHolder_ViewBinding implements Unbinder {
  public PlaceInfoFilterDelegate.ViewHolder target;

  public PlaceInfoFilterDelegate$ViewHolder_ViewBinding(PlaceInfoFilterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rel_lay_filter_root, "field 'mRootView'", RelativeLayout.class);
    target.mTxtVwTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_filter_title, "field 'mTxtVwTitle'", TextView.class);
    target.mBtnFilter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'mBtnFilter'", AppCompatImageButton.class);
  }

  @Override
  public void unbind() {
    PlaceInfoFilterDelegate.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTxtVwTitle = null;
    target.mBtnFilter = null;
  }
}
