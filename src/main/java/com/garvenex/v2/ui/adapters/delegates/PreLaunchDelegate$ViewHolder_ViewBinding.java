/*
 * Looks up the required pre-launch root view in the source view and fails with a descriptive error
 * if the id is absent. unbind throws IllegalStateException when target is null.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PreLaunchDelegate$ViewHolder_ViewBinding implements Unbinder {
  public PreLaunchDelegate$ViewHolder target;

  public PreLaunchDelegate$ViewHolder_ViewBinding(PreLaunchDelegate$ViewHolder target, View source) {
    Utils.findRequiredView(source, R.id.lin_lay_pre_launch_rootview, "field 'mRootView'");
    throw null;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    throw null;
  }
}
