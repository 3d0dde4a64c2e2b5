/*
 * Binds the next label shared by every sign-up step and sends its taps to onNextClicked. The step
 * bindings extend this class and call its unbind last.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second call finds null and throws.
   */
  public SignUpFragment target;

  public View nextView;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_vw_sign_up_frag_next, "field 'mTxtVwNext'");
    target.mTxtVwNext = Utils.castView(view, R.id.txt_vw_sign_up_frag_next, "field 'mTxtVwNext'", TextView.class);
    nextView = view;
    // Debounced, so taps in quick succession reach onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtVwNext = null;

    // Removing the listener drops the view's reference to the fragment.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
