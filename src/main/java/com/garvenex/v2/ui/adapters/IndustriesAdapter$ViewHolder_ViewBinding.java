/*
 * Fills the three view fields of a category row holder from the given source view and nulls them
 * again on unbind, which may be called only once before it throws.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class IndustriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public IndustriesAdapter.ViewHolder target;

  public IndustriesAdapter$ViewHolder_ViewBinding(IndustriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The holder constructor attaches its click listener to categoryContainer right after binding,
    // so that id must be present as a RelativeLayout.
    target.typeName = Utils.findRequiredViewAsType(source,
        R.id.typeName, "field 'typeName'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source,
        R.id.checkmark, "field 'checkmark'", ImageView.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source,
        R.id.categoryContainer, "field 'categoryContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IndustriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.checkmark = null;
    target.categoryContainer = null;
  }
}
