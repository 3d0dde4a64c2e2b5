/*
 * Looks up the separator title view by id in the source view and stores it in the holder; unbind
 * clears that reference once and throws if called again.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class BillParticipantSeparatorViewHolder_ViewBinding implements Unbinder {
  public BillParticipantSeparatorViewHolder target;

  public BillParticipantSeparatorViewHolder_ViewBinding(BillParticipantSeparatorViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an AppCompatTextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.txt_vw_separator_title, "field 'mTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    BillParticipantSeparatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
  }
}
