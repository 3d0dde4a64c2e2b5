/*
 * Binds BillParticipantExtraLabelDelegate's holder to its row: the constructor finds the second
 * label view and stores it in mTextViewLine2, and unbind clears it.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BillParticipantExtraLabelDelegate$BillParticipantExtraLabelViewHolder_ViewBinding implements Unbinder {
  public BillParticipantExtraLabelDelegate.BillParticipantExtraLabelViewHolder target;

  public BillParticipantExtraLabelDelegate$BillParticipantExtraLabelViewHolder_ViewBinding(BillParticipantExtraLabelDelegate.BillParticipantExtraLabelViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming mTextViewLine2 if the id is missing or the view is not a
    // TextView.
    target.mTextViewLine2 = Utils.findRequiredViewAsType(source, R.id.txt_vw_participant_extra_label_2, "field 'mTextViewLine2'", TextView.class);
  }

  @Override
  public void unbind() {
    BillParticipantExtraLabelDelegate.BillParticipantExtraLabelViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewLine2 = null;
  }
}
