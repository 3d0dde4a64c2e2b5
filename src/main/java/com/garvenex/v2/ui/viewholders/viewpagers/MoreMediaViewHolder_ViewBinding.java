/*
 * Binds and unbinds the single root view field of a MoreMediaViewHolder, looked up by id under the
 * source view.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MoreMediaViewHolder_ViewBinding implements Unbinder {
  public MoreMediaViewHolder target;

  public MoreMediaViewHolder_ViewBinding(MoreMediaViewHolder target, View source) {
    this.target = target;

    target.mRootview = Utils.findRequiredView(source, R.id.vw_root_view_more_media, "field 'mRootview'");
  }

  @Override
  public void unbind() {
    MoreMediaViewHolder target = this.target;
    // Unbind works once: target is nulled before the field, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootview = null;
  }
}
