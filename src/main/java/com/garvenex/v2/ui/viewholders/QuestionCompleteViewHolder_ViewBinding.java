/*
 * Generated ButterKnife binding for QuestionCompleteViewHolder. The constructor looks up nine
 * views by id and assigns them to the holder's fields, and unbind clears them. bind and
 * shareScreenshot use these fields directly, so the binding must run before either of them, and
 * neither may run after unbind.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.android.R;

public class QuestionCompleteViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; that null is what makes a second unbind throw.
   */
  public QuestionCompleteViewHolder target;

  public QuestionCompleteViewHolder_ViewBinding(QuestionCompleteViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, with the field
    // named in the message.
    target.mTxtVwQuestionTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_complete_question_title, "field 'mTxtVwQuestionTitle'", AppCompatTextView.class);
    target.mTxtVwQuestionCreatedBy = Utils.findRequiredViewAsType(source, R.id.txt_vw_complete_question_createdby, "field 'mTxtVwQuestionCreatedBy'", AppCompatTextView.class);
    target.mTxtVwQuestionStatus = Utils.findRequiredViewAsType(source, R.id.txt_vw_complete_question_status, "field 'mTxtVwQuestionStatus'", AppCompatTextView.class);
    target.mTxtVwCompletedTime = Utils.findRequiredViewAsType(source, R.id.txt_vw_complete_question_time, "field 'mTxtVwCompletedTime'", AppCompatTextView.class);
    target.mTxtVwCompletedDate = Utils.findRequiredViewAsType(source, R.id.txt_vw_complete_question_date, "field 'mTxtVwCompletedDate'", AppCompatTextView.class);
    target.mRecVwAnswers = Utils.findRequiredViewAsType(source, R.id.rec_vw_complete_question_answers, "field 'mRecVwAnswers'", RecyclerView.class);
    target.mTxtVwSeeDetails = Utils.findRequiredViewAsType(source, R.id.txt_vw_see_details, "field 'mTxtVwSeeDetails'", AppCompatTextView.class);
    target.mTxtVwPostResults = Utils.findRequiredViewAsType(source, R.id.txt_vw_post_results, "field 'mTxtVwPostResults'", AppCompatTextView.class);
    // The root needs no cast, since mRootVw is a plain View, but it must still exist in the
    // layout.
    target.mRootVw = Utils.findRequiredView(source, R.id.vw_compelte_question_root_vw, "field 'mRootVw'");
  }

  @Override
  public void unbind() {
    QuestionCompleteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind stops at the guard.
    this.target = null;

    // After these assignments the holder's bind and screenshot code would find null fields.
    target.mTxtVwQuestionTitle = null;
    target.mTxtVwQuestionCreatedBy = null;
    target.mTxtVwQuestionStatus = null;
    target.mTxtVwCompletedTime = null;
    target.mTxtVwCompletedDate = null;
    target.mRecVwAnswers = null;
    target.mTxtVwSeeDetails = null;
    target.mTxtVwPostResults = null;
    target.mRootVw = null;
  }
}
