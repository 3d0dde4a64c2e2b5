/*
 * Binds the failed-payment fragment's RecyclerView field from its layout and clears it on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

/* Generated class from Butter Knife. Do not modify! */
public class BPPaymentFailedFragment_ViewBinding implements Unbinder {
  public BPPaymentFailedFragment target;

  public BPPaymentFailedFragment_ViewBinding(BPPaymentFailedFragment target, View source) {
    this.target = target;

    target.recReasons = Utils.findRequiredViewAsType(source, R.id.rec_reasons, "field 'recReasons'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BPPaymentFailedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recReasons = null;
  }
}
