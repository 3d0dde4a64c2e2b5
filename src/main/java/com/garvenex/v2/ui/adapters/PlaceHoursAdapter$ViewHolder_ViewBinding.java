/*
 * Attaches a PlaceHoursAdapter.ViewHolder to its row layout with ButterKnife. It looks up the day
 * name text and the hours container by id, casts each to its field type, and fails with the field
 * name when either is absent. unbind clears both fields and the holder, and throws if called a
 * second time.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PlaceHoursAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PlaceHoursAdapter.ViewHolder target;

  @UiThread
  public PlaceHoursAdapter$ViewHolder_ViewBinding(PlaceHoursAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtVwDayName = Utils.findRequiredViewAsType(source, R.id.txt_vw_day_name, "field 'txtVwDayName'", TextView.class);
    target.linLayHoursContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_hours_container, "field 'linLayHoursContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceHoursAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwDayName = null;
    target.linLayHoursContainer = null;
  }
}
