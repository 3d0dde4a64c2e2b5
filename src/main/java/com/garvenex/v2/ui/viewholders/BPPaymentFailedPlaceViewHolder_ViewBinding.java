/*
 * Looks up the two text views of a BPPaymentFailedPlaceViewHolder by id in the source view and
 * stores them in the holder's fields; unbind releases them and may run only once per binding.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BPPaymentFailedPlaceViewHolder_ViewBinding implements Unbinder {
  public BPPaymentFailedPlaceViewHolder target;

  public BPPaymentFailedPlaceViewHolder_ViewBinding(BPPaymentFailedPlaceViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted string names the
    // field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", AppCompatTextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BPPaymentFailedPlaceViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtAddress = null;
  }
}
