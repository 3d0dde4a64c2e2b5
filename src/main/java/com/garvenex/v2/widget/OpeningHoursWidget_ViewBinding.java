/*
 * Assigns OpeningHoursWidget's title and list fields from views found in a source view, and clears
 * them on unbind.
 */
package com.garvenex.v2.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OpeningHoursWidget_ViewBinding implements Unbinder {
  public OpeningHoursWidget target;

  public OpeningHoursWidget_ViewBinding(OpeningHoursWidget target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.txtVwHoursTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_hours_title, "field 'txtVwHoursTitle'", TextView.class);
    target.recVwHours = Utils.findRequiredViewAsType(source, R.id.rec_vw_hours, "field 'recVwHours'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursWidget target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHoursTitle = null;
    target.recVwHours = null;
  }
}
