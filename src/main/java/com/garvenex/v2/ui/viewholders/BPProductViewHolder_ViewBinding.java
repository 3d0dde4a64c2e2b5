/*
 * Fills the thirteen view fields of a BPProductViewHolder by looking up each id in the source
 * view, and clears them again on unbind. Twelve lookups also check the view's class, while the
 * frequency title is taken as a plain View. After unbind every field is null, so the holder must
 * not be bound again with this binding.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BPProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as released.
   */
  public BPProductViewHolder target;

  public BPProductViewHolder_ViewBinding(BPProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or, for typed lookups, if the view is
    // not of the given class; the string names the field in that error.
    target.mTxtVwName = Utils.findRequiredViewAsType(source, R.id.txt_vw_name, "field 'mTxtVwName'", AppCompatTextView.class);
    target.mTxtVwDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_description, "field 'mTxtVwDescription'", AppCompatTextView.class);
    target.mTxtVwEarn = Utils.findRequiredViewAsType(source, R.id.txt_vw_earn, "field 'mTxtVwEarn'", AppCompatTextView.class);
    target.mTxtVwDoubleEarn = Utils.findRequiredViewAsType(source, R.id.txt_vw_double_earn, "field 'mTxtVwDoubleEarn'", AppCompatTextView.class);
    target.mTxtVwEarnTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_earn_title, "field 'mTxtVwEarnTitle'", AppCompatTextView.class);
    target.mTxtVwFrequency = Utils.findRequiredViewAsType(source, R.id.txt_vw_frequency, "field 'mTxtVwFrequency'", AppCompatTextView.class);
    target.mTxtVwDurationTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_duration_title, "field 'mTxtVwDurationTitle'", AppCompatTextView.class);
    target.mTxtVwDuration = Utils.findRequiredViewAsType(source, R.id.txt_vw_duration, "field 'mTxtVwDuration'", AppCompatTextView.class);
    target.mTxtVwTos = Utils.findRequiredViewAsType(source, R.id.txt_vw_tos, "field 'mTxtVwTos'", AppCompatTextView.class);
    target.mBtnCheck = Utils.findRequiredViewAsType(source, R.id.btn_check, "field 'mBtnCheck'", AppCompatImageButton.class);
    target.mTxtAvailableAt = Utils.findRequiredViewAsType(source, R.id.txt_vw_available_at, "field 'mTxtAvailableAt'", AppCompatTextView.class);
    target.mTxtAvailableAtLocations = Utils.findRequiredViewAsType(source, R.id.txt_vw_available_at_locations, "field 'mTxtAvailableAtLocations'", AppCompatTextView.class);
    // The field is declared as View, so this lookup does no type check; the holder only changes
    // this view's visibility.
    target.mTxtVwFrequencyTitle = Utils.findRequiredView(source, R.id.txt_vw_frequency_title, "field 'mTxtVwFrequencyTitle'");
  }

  @Override
  public void unbind() {
    BPProductViewHolder target = this.target;
    // target is read, checked and cleared before the fields, so a repeat call throws instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.mTxtVwName = null;
    target.mTxtVwDescription = null;
    target.mTxtVwEarn = null;
    target.mTxtVwDoubleEarn = null;
    target.mTxtVwEarnTitle = null;
    target.mTxtVwFrequency = null;
    target.mTxtVwDurationTitle = null;
    target.mTxtVwDuration = null;
    target.mTxtVwTos = null;
    target.mBtnCheck = null;
    target.mTxtAvailableAt = null;
    target.mTxtAvailableAtLocations = null;
    target.mTxtVwFrequencyTitle = null;
  }
}
