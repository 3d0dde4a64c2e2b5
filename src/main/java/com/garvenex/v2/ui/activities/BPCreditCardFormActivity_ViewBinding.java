/*
 * Routes clicks on the done button to the target's onClick through a debouncing listener and
 * detaches that listener on unbind. Only the button view and target are kept. Unbind removes the
 * listener so the button no longer calls into the activity, and it throws if already cleared.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public final class BPCreditCardFormActivity_ViewBinding implements Unbinder {
  public BPCreditCardFormActivity target;

  public View doneButton;

  public BPCreditCardFormActivity_ViewBinding(final BPCreditCardFormActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_done_cred_card, "method 'onClick'");
    doneButton = view;
    // ButterKnife's debouncing listener ignores clicks that follow each other too quickly, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;

    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
