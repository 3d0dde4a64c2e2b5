/*
 * Binds HomeFragment's no-connection label and clears it on unbind; a second unbind throws.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findViewById returns null when the layout lacks the label, and HomeFragment's null checks
    // handle that case.
    target.mNoConnectionLabel = source.findViewById(R.id.no_connection_label);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoConnectionLabel = null;
  }
}
