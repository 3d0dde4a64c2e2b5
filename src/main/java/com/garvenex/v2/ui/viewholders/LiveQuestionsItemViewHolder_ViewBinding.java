/*
 * Binds LiveQuestionsItemViewHolder's label view and row container by id on construction and
 * clears both on unbind.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class LiveQuestionsItemViewHolder_ViewBinding implements Unbinder {
  public LiveQuestionsItemViewHolder target;

  public LiveQuestionsItemViewHolder_ViewBinding(LiveQuestionsItemViewHolder target,
      View source) {
    this.target = target;

    // The label must be an AppCompatTextView, otherwise construction throws naming mTxtVwLive.
    target.mTxtVwLive = Utils.findRequiredViewAsType(source, R.id.txt_vw_live, "field 'mTxtVwLive'", androidx.appcompat.widget.AppCompatTextView.class);
    target.mVwLiveQuestionsRootVw = Utils.findRequiredView(source, R.id.vw_live_questions_root_vw, "field 'mVwLiveQuestionsRootVw'");
  }

  @Override
  public void unbind() {
    LiveQuestionsItemViewHolder target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, bindQuestion would throw NullPointerException on the cleared views.
    target.mTxtVwLive = null;
    target.mVwLiveQuestionsRootVw = null;
  }
}
