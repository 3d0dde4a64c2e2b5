/*
 * Binds MessengerPreviewActivity's pager and toolbar by id, cast to their expected types, and
 * nulls both on unbind. No listeners are attached. unbind clears its target reference first, so
 * calling it a second time throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.Utils;

public class MessengerPreviewActivity_ViewBinding implements Unbinder {
  public MessengerPreviewActivity target;

  public MessengerPreviewActivity_ViewBinding(MessengerPreviewActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vw_pager_messenger_preview, "field 'mViewPager'", GarvenexViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_messenger_preview, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MessengerPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mToolbar = null;
  }
}
