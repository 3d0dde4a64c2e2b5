/*
 * Connects a CompleteQuestionAnswersAdapter.ViewHolder to the answer widget in its row view when
 * constructed, and drops that reference again in unbind.
 */
package com.garvenex.v2.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.QuestionAnswersWidget;

import butterknife.internal.Utils;

public class CompleteQuestionAnswersAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CompleteQuestionAnswersAdapter.ViewHolder target;

  public CompleteQuestionAnswersAdapter$ViewHolder_ViewBinding(
      CompleteQuestionAnswersAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the row has no answers_widget or it is not a
    // QuestionAnswersWidget.
    target.mAnswersWidget = Utils.findRequiredViewAsType(source, R.id.answers_widget, "field 'mAnswersWidget'", QuestionAnswersWidget.class);
  }

  @Override
  public void unbind() {
    CompleteQuestionAnswersAdapter.ViewHolder target = this.target;
    // Nulling target first makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnswersWidget = null;
  }
}
