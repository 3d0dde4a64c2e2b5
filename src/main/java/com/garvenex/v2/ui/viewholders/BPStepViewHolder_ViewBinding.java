/*
 * Fills the nine view fields of a BPStepViewHolder from the source view by id and nulls them on
 * unbind. Image and text views are looked up with a class check, while the two connector lines,
 * the root and the selectable area are taken as plain Views. A missing id makes the constructor
 * throw, and a second unbind throws as well.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BPStepViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  public BPStepViewHolder target;

  public BPStepViewHolder_ViewBinding(BPStepViewHolder target, View source) {
    this.target = target;

    // A missing id or wrong class throws, naming the field given in the string.
    target.mImgVwBpProfile = Utils.findRequiredViewAsType(source, R.id.img_vw_bp_profile, "field 'mImgVwBpProfile'", AppCompatImageView.class);
    target.mVwBpLineTopUnion = Utils.findRequiredView(source, R.id.vw_bp_line_top_union, "field 'mVwBpLineTopUnion'");
    target.mVwBpLineUnionShort = Utils.findRequiredView(source, R.id.vw_bp_line_union_short, "field 'mVwBpLineUnionShort'");
    target.mTxtVwStepTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_step_title, "field 'mTxtVwStepTitle'", AppCompatTextView.class);
    target.mTxtVwStepDesc = Utils.findRequiredViewAsType(source, R.id.txt_vw_step_desc, "field 'mTxtVwStepDesc'", AppCompatTextView.class);
    target.mTxtVwStepDesc2 = Utils.findRequiredViewAsType(source, R.id.txt_vw_step_desc_2, "field 'mTxtVwStepDesc2'", AppCompatTextView.class);
    target.mImgBpCheck = Utils.findRequiredViewAsType(source, R.id.img_bp_check, "field 'mImgBpCheck'", AppCompatImageView.class);
    target.mRoot = Utils.findRequiredView(source, R.id.vw_root_bp_step, "field 'mRoot'");
    target.mSelectableArea = Utils.findRequiredView(source, R.id.selectable_area, "field 'mSelectableArea'");
  }

  @Override
  public void unbind() {
    BPStepViewHolder target = this.target;
    // Calling unbind twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgVwBpProfile = null;
    target.mVwBpLineTopUnion = null;
    target.mVwBpLineUnionShort = null;
    target.mTxtVwStepTitle = null;
    target.mTxtVwStepDesc = null;
    target.mTxtVwStepDesc2 = null;
    target.mImgBpCheck = null;
    // mRoot and every other field are cleared, releasing the holder's view references.
    target.mRoot = null;
    target.mSelectableArea = null;
  }
}
