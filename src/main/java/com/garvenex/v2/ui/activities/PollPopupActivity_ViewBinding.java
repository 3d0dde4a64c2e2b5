/*
 * Binds PollPopupActivity's pager, root layout and exit button from a source view. It wires the
 * button's clicks to onBtnExitPollClicked through a debouncing listener. unbind nulls those
 * fields, detaches the listener, and throws if called a second time.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PollPopupActivity_ViewBinding implements Unbinder {
  public PollPopupActivity target;

  /**
   * Kept separately from target.btnExitPoll so unbind can still remove the listener after the
   * activity's fields are cleared.
   */
  public View btnExitPollView;

  public PollPopupActivity_ViewBinding(final PollPopupActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not of the given type; the string
    // names the field in that error.
    target.mVwPager = Utils.findRequiredViewAsType(source, R.id.vw_pager_poll_popup, "field 'mVwPager'", GarvenexViewPager.class);
    target.mRootVw = Utils.findRequiredViewAsType(source, R.id.root_vw_poll_popup, "field 'mRootVw'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_exit_poll, "field 'btnExitPoll' and method 'onBtnExitPollClicked'");
    target.btnExitPoll = Utils.castView(view, R.id.btn_exit_poll, "field 'btnExitPoll'", CardView.class);
    btnExitPollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnExitPollClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields can still be cleared
    // afterwards.
    PollPopupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwPager = null;
    target.mRootVw = null;
    target.btnExitPoll = null;

    // Detaching the listener stops the view from keeping a reference to the old activity through
    // the anonymous click handler.
    btnExitPollView.setOnClickListener(null);
    btnExitPollView = null;
  }
}
