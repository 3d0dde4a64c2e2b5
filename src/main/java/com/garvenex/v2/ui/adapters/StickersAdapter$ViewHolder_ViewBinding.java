/*
 * Copies the sticker image view of a StickersAdapter.ViewHolder from its row view onto the holder,
 * and clears it on unbind, after which this binding cannot be used again.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class StickersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public StickersAdapter.ViewHolder target;

  public StickersAdapter$ViewHolder_ViewBinding(StickersAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sticker = Utils.findRequiredViewAsType(source, R.id.img_vw_sticker, "field 'sticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    StickersAdapter.ViewHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sticker = null;
  }
}
