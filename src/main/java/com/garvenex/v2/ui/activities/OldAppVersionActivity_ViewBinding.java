/*
 * Binds OldAppVersionActivity's update button. The constructor routes clicks on btn_update_old_app
 * to target.onUpdateClicked and keeps the view, so unbind can detach the listener. unbind can run
 * only once, because a second call throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class OldAppVersionActivity_ViewBinding implements Unbinder {
  public OldAppVersionActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  public View updateButton;

  public OldAppVersionActivity_ViewBinding(final OldAppVersionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_update_old_app, "method 'onUpdateClicked'");
    updateButton = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onUpdateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OldAppVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener's hold on the activity after unbinding.
    updateButton.setOnClickListener(null);
    updateButton = null;
  }
}
