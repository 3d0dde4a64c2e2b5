/*
 * Binds NotificationActivity's views. The constructor looks up loadingView in source and stores it
 * in target.loading. unbind clears both references and can run only once, because a second call
 * throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredView(source, R.id.loadingView, "field 'loading'");
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
  }
}
