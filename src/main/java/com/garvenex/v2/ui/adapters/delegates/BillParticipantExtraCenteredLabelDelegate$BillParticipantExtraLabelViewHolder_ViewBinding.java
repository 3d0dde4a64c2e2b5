/*
 * Connects BillParticipantExtraCenteredLabelDelegate's holder to its layout: the constructor looks
 * up the label view by id and stores it in mTextViewLine1, and unbind drops that reference again.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BillParticipantExtraCenteredLabelDelegate$BillParticipantExtraLabelViewHolder_ViewBinding implements Unbinder {
  public BillParticipantExtraCenteredLabelDelegate.BillParticipantExtraLabelViewHolder target;

  public BillParticipantExtraCenteredLabelDelegate$BillParticipantExtraLabelViewHolder_ViewBinding(BillParticipantExtraCenteredLabelDelegate.BillParticipantExtraLabelViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an AppCompatTextView; the quoted field
    // name goes into that error message.
    target.mTextViewLine1 = Utils.findRequiredViewAsType(source, R.id.txt_vw_participant_extra_label_1, "field 'mTextViewLine1'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BillParticipantExtraCenteredLabelDelegate.BillParticipantExtraLabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLine1 = null;
  }
}
