/*
 * Connects AreaCodePickerActivity's recycler view and toolbar fields to views found by id under a
 * source view, and sets them back to null on unbind. The constructor fills both fields, and unbind
 * can succeed once per instance because it clears target.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class AreaCodePickerActivity_ViewBinding implements Unbinder {
  public AreaCodePickerActivity target;

  public AreaCodePickerActivity_ViewBinding(AreaCodePickerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source,R.id.rec_vw_flags, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source,R.id.toolbar_country_picker, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AreaCodePickerActivity target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mToolbar = null;
  }
}
