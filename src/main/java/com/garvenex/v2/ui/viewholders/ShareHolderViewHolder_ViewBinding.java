/*
 * Looks up the share row's name text, address text and root view under the source view and stores
 * them in a ShareHolderViewHolder, then nulls those same fields on unbind, which may run only
 * once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareHolderViewHolder_ViewBinding implements Unbinder {
  public ShareHolderViewHolder target;

  public ShareHolderViewHolder_ViewBinding(ShareHolderViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", AppCompatTextView.class);
    // The root field is a plain View, so it is fetched without a class check.
    target.mRootView = Utils.findRequiredView(source, R.id.vw_root, "field 'mRootView'");
  }

  @Override
  public void unbind() {
    ShareHolderViewHolder target = this.target;
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.txtName = null;
    target.txtAddress = null;
    target.mRootView = null;
  }
}
