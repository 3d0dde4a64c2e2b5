/*
 * Binds the see-all row's text and its ConstraintLayout root by id into a ShareWithLabelViewHolder
 * and nulls both on unbind, which may run only once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithLabelViewHolder_ViewBinding implements Unbinder {
  public ShareWithLabelViewHolder target;

  public ShareWithLabelViewHolder_ViewBinding(ShareWithLabelViewHolder target, View source) {
    this.target = target;

    target.txtVwShareWithSeeAll = Utils.findRequiredViewAsType(source, R.id.txt_vw_share_with_see_all, "field 'txtVwShareWithSeeAll'", AppCompatTextView.class);
    // The root must be a ConstraintLayout in the layout, because the lookup casts to that class
    // and fails otherwise.
    target.vwSeeAllRoot = Utils.findRequiredViewAsType(source, R.id.vw_see_all_root, "field 'vwSeeAllRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareWithLabelViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.txtVwShareWithSeeAll = null;
    target.vwSeeAllRoot = null;
  }
}
