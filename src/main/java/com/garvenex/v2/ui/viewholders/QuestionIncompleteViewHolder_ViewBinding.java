/*
 * Generated ButterKnife binding that fills QuestionIncompleteViewHolder's title, creator, status
 * and root fields from the row layout. unbind nulls those fields and may run only once.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvenex.android.R;

public class QuestionIncompleteViewHolder_ViewBinding implements Unbinder {
  public QuestionIncompleteViewHolder target;

  public QuestionIncompleteViewHolder_ViewBinding(QuestionIncompleteViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent or the view is of another
    // class.
    target.mTxtVwQuestionTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_question_title, "field 'mTxtVwQuestionTitle'", AppCompatTextView.class);
    target.mTxtVwQuestionCreatedBy = Utils.findRequiredViewAsType(source, R.id.txt_vw_question_createdby, "field 'mTxtVwQuestionCreatedBy'", AppCompatTextView.class);
    target.mTxtVwQuestionStatus = Utils.findRequiredViewAsType(source, R.id.txt_vw_question_status, "field 'mTxtVwQuestionStatus'", AppCompatTextView.class);
    target.mRootVw = Utils.findRequiredView(source, R.id.vw_question_root_vw, "field 'mRootVw'");
  }

  @Override
  public void unbind() {
    QuestionIncompleteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws at the check above instead of running a
    // second pass.
    this.target = null;

    target.mTxtVwQuestionTitle = null;
    target.mTxtVwQuestionCreatedBy = null;
    target.mTxtVwQuestionStatus = null;
    target.mRootVw = null;
  }
}
