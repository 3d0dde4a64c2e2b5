/*
 * Binds PeopleSelectionActivity's views and routes both the done and cancel buttons to its
 * onClick. Each view lookup is required, so a layout without one of the ids fails while binding.
 * The two clickable views are kept in fields so unbind can remove their listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PeopleSelectionActivity_ViewBinding implements Unbinder {
  public PeopleSelectionActivity target;

  /**
   * The done button, kept so its listener can be removed in unbind.
   */
  public View view;

  /**
   * The cancel button has no field on the activity, so the binding keeps it here to remove its
   * listener in unbind.
   */
  public View cancelView;

  public PeopleSelectionActivity_ViewBinding(final PeopleSelectionActivity target, View source) {
    this.target = target;

    View view;
    target.mNoConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoConnectionLabel'");
    target.mMTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mMTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mRootView = Utils.findRequiredView(source, R.id.activity_new_chat, "field 'mRootView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_photo_album_share, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.done, "field 'mDoneBtn' and method 'onClick'");
    // castView checks that the view found is a Button before storing it.
    target.mDoneBtn = Utils.castView(view, R.id.done, "field 'mDoneBtn'", Button.class);
    this.view = view;
    // ButterKnife's debouncing listener drops a click that comes right after another one, so a
    // double tap does not call done twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.progress_bar_people_selection, "field 'mLoading'", ProgressBar.class);
    cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleSelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoConnectionLabel = null;
    target.mMTabLayout = null;
    target.mViewPager = null;
    target.mRootView = null;
    target.mToolbar = null;
    target.mDoneBtn = null;
    target.mLoading = null;

    // Clearing the listeners drops their references to the activity along with the view fields.
    view.setOnClickListener(null);
    view = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
