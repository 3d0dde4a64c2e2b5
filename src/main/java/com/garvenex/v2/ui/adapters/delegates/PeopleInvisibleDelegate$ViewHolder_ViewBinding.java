/*
 * Finds the invisible-people row's label, root, container and margin views and stores them on the
 * holder; unbind clears all four and refuses a second call.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleInvisibleDelegate$ViewHolder_ViewBinding implements Unbinder {
  public PeopleInvisibleDelegate.ViewHolder target;

  public PeopleInvisibleDelegate$ViewHolder_ViewBinding(PeopleInvisibleDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Only the label is checked for type; the other three are taken as plain views, and every
    // lookup throws if its id is missing.
    target.mTxtVwInvisibleLabel = Utils.findRequiredViewAsType(source, R.id.txt_vw_invisible_label, "field 'mTxtVwInvisibleLabel'", TextView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.con_lay_root_view_invisible_people_at_palce, "field 'mRootView'");
    target.mInvisibleContainer = Utils.findRequiredView(source, R.id.vw_invisible_container_people_at_place, "field 'mInvisibleContainer'");
    target.mDummyMargin = Utils.findRequiredView(source, R.id.vw_dummy_margin_people_at_place_invisible, "field 'mDummyMargin'");
  }

  @Override
  public void unbind() {
    PeopleInvisibleDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mTxtVwInvisibleLabel = null;
    target.mRootView = null;
    target.mInvisibleContainer = null;
    target.mDummyMargin = null;
  }
}
