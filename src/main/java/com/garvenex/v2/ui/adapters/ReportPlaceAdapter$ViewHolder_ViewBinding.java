/*
 * Binds a ReportPlaceAdapter.ViewHolder to its row view. The constructor looks up the title text
 * and the clickable root view in source and stores them on the holder, and unbind clears both
 * fields again.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.R;

import butterknife.internal.Utils;

public class ReportPlaceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReportPlaceAdapter.ViewHolder target;

  public ReportPlaceAdapter$ViewHolder_ViewBinding(ReportPlaceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rootView = Utils.findRequiredView(source, com.garvenex.android.R.id.con_lay_root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    ReportPlaceAdapter.ViewHolder target = this.target;
    // unbind works only once per binding; a second call throws because target has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rootView = null;
  }
}
