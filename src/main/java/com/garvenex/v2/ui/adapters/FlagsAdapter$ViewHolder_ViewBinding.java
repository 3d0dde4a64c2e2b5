/*
 * Fills a FlagsAdapter.ViewHolder's flag image, code text and root view from its row, and nulls
 * them again on unbind.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class FlagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FlagsAdapter.ViewHolder target;

  public FlagsAdapter$ViewHolder_ViewBinding(FlagsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.flagImageView = Utils.findRequiredViewAsType(source, R.id.flagImageView, "field 'flagImageView'", ImageView.class);
    target.currencyCode = Utils.findRequiredViewAsType(source, R.id.currencyCode, "field 'currencyCode'", TextView.class);
    // rootView is taken as a plain View with no class check; the other two must match their types
    // or the lookup throws.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  public void unbind() {
    FlagsAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flagImageView = null;
    target.currencyCode = null;
    target.rootView = null;
  }
}
