/*
 * Binds the single add-another-answer text view of a PollAddAnswerViewHolder by id and clears it
 * on unbind. unbind works only once: it drops the holder reference before nulling the field, so a
 * second call throws.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PollAddAnswerDelegate$PollAddAnswerViewHolder_ViewBinding implements Unbinder {
  public PollAddAnswerDelegate.PollAddAnswerViewHolder target;

  public PollAddAnswerDelegate$PollAddAnswerViewHolder_ViewBinding(PollAddAnswerDelegate.PollAddAnswerViewHolder target,
      View source) {
    this.target = target;

    // Fails with a descriptive error if the id is missing from the inflated layout.
    target.mTxtVwAddAnotherAnswer = Utils.findRequiredViewAsType(source, R.id.txt_vw_add_another_answer, "field 'mTxtVwAddAnotherAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    PollAddAnswerDelegate.PollAddAnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVwAddAnotherAnswer = null;
  }
}
