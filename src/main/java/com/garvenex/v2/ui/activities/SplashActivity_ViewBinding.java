/*
 * Fills the splash screen's updating container and label from the root view and clears both on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here with a message naming the field.
    target.mLayUpdatingContainer = Utils.findRequiredViewAsType(source, R.id.lay_updating_container, "field 'mLayUpdatingContainer'", ViewGroup.class);
    target.mTxtVwUpdatingData = Utils.findRequiredViewAsType(source, R.id.txt_vw_updating_data, "field 'mTxtVwUpdatingData'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLayUpdatingContainer = null;
    target.mTxtVwUpdatingData = null;
  }
}
