/*
 * Attaches a debounced click listener to the settings button, which calls onSettingsClicked on the
 * activity. The button is kept here because the activity has no field for it. unbind clears the
 * target first and then removes the listener, so a repeated call throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MockLocationDetectedActivity_ViewBinding implements Unbinder {
  public MockLocationDetectedActivity target;

  public View settingsButtonView;

  public MockLocationDetectedActivity_ViewBinding(MockLocationDetectedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_settings, "method 'onSettingsClicked'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MockLocationDetectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }
}
