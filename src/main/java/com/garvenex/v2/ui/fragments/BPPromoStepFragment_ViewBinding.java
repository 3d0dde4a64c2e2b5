/*
 * Binds the promo step fragment's icon, title and description views from its inflated layout, and
 * clears them on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

/* Generated class from Butter Knife. Do not modify! */
public class BPPromoStepFragment_ViewBinding implements Unbinder {
  public BPPromoStepFragment target;

  public BPPromoStepFragment_ViewBinding(BPPromoStepFragment target, View source) {
    this.target = target;

    // The error message names the field, which identifies the binding that failed.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", AppCompatImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", AppCompatTextView.class);
    target.mTxtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'mTxtDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BPPromoStepFragment target = this.target;
    // Because target is nulled next, a second unbind throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.mTxtTitle = null;
    target.mTxtDescription = null;
  }
}
