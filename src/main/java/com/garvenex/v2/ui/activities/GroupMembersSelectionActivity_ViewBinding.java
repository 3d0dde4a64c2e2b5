/*
 * Binds views from a layout root onto fields of a GroupMembersSelectionActivity and sends cancel
 * and next button clicks to its onClick, then undoes all of it in unbind. The constructor finds
 * each view by id, and the lookup fails if a view is absent or of the wrong type. Both buttons are
 * kept so unbind can detach their listeners.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GroupMembersSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind and used there as the sign that bindings are already cleared.
   */
  public GroupMembersSelectionActivity activity;

  public View cancelButton;

  public View nextButton;

  public GroupMembersSelectionActivity_ViewBinding(final GroupMembersSelectionActivity activity, View source) {
    this.activity = activity;

    activity.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_group_members, "field 'mToolbar'", Toolbar.class);
    activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    activity.mLoading = Utils.findRequiredViewAsType(source, R.id.vw_loading_group_members, "field 'mLoading'", LinearLayout.class);
    activity.mRootView = Utils.findRequiredViewAsType(source, R.id.activity_group_members, "field 'mRootView'", RelativeLayout.class);
    this.cancelButton = Utils.findRequiredView(source, R.id.btn_cancel_group_memb, "method 'onClick'");
    // A debouncing listener ignores taps that arrive too soon after the last one.
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
    this.nextButton = Utils.findRequiredView(source, R.id.btn_next_group_memb, "method 'onClick'");
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMembersSelectionActivity activity = this.activity;
    // This is checked before anything is cleared, so a second unbind fails without touching any
    // view.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mToolbar = null;
    activity.mRecyclerView = null;
    activity.mLoading = null;
    activity.mRootView = null;

    // Removing the listeners means the buttons no longer hold a reference to the activity.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
