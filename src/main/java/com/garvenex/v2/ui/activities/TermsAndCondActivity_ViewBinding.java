/*
 * Binds the terms text view and routes taps on the root layout to onRootClicked. unbind clears the
 * text field and detaches the root listener, and a second call throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsAndCondActivity_ViewBinding implements Unbinder {
  public TermsAndCondActivity target;

  /**
   * Held only so that unbind can remove the click listener set on the root layout.
   */
  public View rootView;

  public TermsAndCondActivity_ViewBinding(final TermsAndCondActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtVwContent = Utils.findRequiredViewAsType(source, R.id.txt_vw_terms_content, "field 'mTxtVwContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.lay_terms_root, "method 'onRootClicked'");
    rootView = view;
    // The listener is debounced, so a fast double tap calls onRootClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRootClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAndCondActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTxtVwContent = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
