/*
 * Binds ReportPlaceActivity's toolbar, list and root view from a source view, throwing if any id
 * is missing or has the wrong type. unbind nulls the three fields and throws when called a second
 * time, since it clears target first.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ReportPlaceActivity_ViewBinding implements Unbinder {
  public ReportPlaceActivity target;

  public ReportPlaceActivity_ViewBinding(ReportPlaceActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_reportplace, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_reports, "field 'mRecyclerView'", RecyclerView.class);
    target.mRootView = Utils.findRequiredView(source, R.id.con_lay_report_view, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    ReportPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mRootView = null;
  }
}
