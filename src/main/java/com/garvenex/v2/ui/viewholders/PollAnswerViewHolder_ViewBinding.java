/*
 * Connects the poll answer holder to its six views by id when ButterKnife.bind runs in its
 * constructor, and disconnects them in unbind. The holder's constructor uses the edit and text
 * views right after binding, so every lookup here must succeed first.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PollAnswerViewHolder_ViewBinding implements Unbinder {
  public PollAnswerViewHolder target;

  public PollAnswerViewHolder_ViewBinding(PollAnswerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name appears in that message.
    target.mRadioBtnPollAnswer = Utils.findRequiredViewAsType(source, R.id.radio_btn_poll_answer, "field 'mRadioBtnPollAnswer'", AppCompatRadioButton.class);
    target.mEdTxtPollAnswer = Utils.findRequiredViewAsType(source, R.id.ed_txt_poll_answer, "field 'mEdTxtPollAnswer'", AppCompatEditText.class);
    target.mTxtVwPollAnswer = Utils.findRequiredViewAsType(source, R.id.txt_vw_poll_answer, "field 'mTxtVwPollAnswer'", AppCompatTextView.class);
    target.mRlLayPollAnswerContainer = Utils.findRequiredViewAsType(source, R.id.rl_lay_poll_answer_container, "field 'mRlLayPollAnswerContainer'", RelativeLayout.class);
    target.mImgBtnDeleteAnswer = Utils.findRequiredViewAsType(source, R.id.img_btn_delete_answer, "field 'mImgBtnDeleteAnswer'", ImageButton.class);
    // The root view is taken as a plain View, so only its presence is checked.
    target.mRlLayPollAnswerRootVw = Utils.findRequiredView(source, R.id.rl_lay_poll_answer_root_vw, "field 'mRlLayPollAnswerRootVw'");
  }

  @Override
  public void unbind() {
    PollAnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as used, so a second unbind throws at the check above
    // instead of touching the holder again.
    this.target = null;

    // After this the holder's view fields are null, so a later bind on it would throw.
    target.mRadioBtnPollAnswer = null;
    target.mEdTxtPollAnswer = null;
    target.mTxtVwPollAnswer = null;
    target.mRlLayPollAnswerContainer = null;
    target.mImgBtnDeleteAnswer = null;
    target.mRlLayPollAnswerRootVw = null;
  }
}
