/*
 * Connects EditLoginInfoActivity's view fields to the views in a given source hierarchy, and sends
 * clicks on the add-email and add-phone buttons to the activity's onClick. The constructor looks
 * up each required view by id and casts it where a specific type is needed, so a missing or
 * wrongly typed view fails right there with a message that names the field. The two clickable
 * views are also stored in this object's own fields, so unbind can detach their listeners later.
 * unbind nulls every bound field and may run only once; a second call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class EditLoginInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  public EditLoginInfoActivity target;

  public View addEmailView;

  public View addPhoneView;

  public EditLoginInfoActivity_ViewBinding(final EditLoginInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_edit_login_info, "field 'mLoading'", ViewGroup.class);
    // The description names both the field and the click method, so a failed lookup reports
    // everything that depends on this view.
    view = Utils.findRequiredView(source, R.id.add_email, "field 'mAddEmail' and method 'onClick'");
    target.mAddEmail = Utils.castView(view, R.id.add_email, "field 'mAddEmail'", FloatingActionButton.class);
    addEmailView = view;
    // DebouncingOnClickListener lets only the first of several rapid clicks reach doClick, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_phone, "field 'mAddPhone' and method 'onClick'");
    target.mAddPhone = Utils.castView(view, R.id.add_phone, "field 'mAddPhone'", FloatingActionButton.class);
    addPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mMenu'", FloatingActionMenu.class);
    target.mRootView = Utils.findRequiredView(source, R.id.activity_edit_login_info, "field 'mRootView'");
    target.mNoInternetConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoInternetConnectionLabel'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EditLoginInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so after unbinding this object no longer references
    // the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mLoading = null;
    target.mAddEmail = null;
    target.mAddPhone = null;
    target.mMenu = null;
    target.mRootView = null;
    target.mNoInternetConnectionLabel = null;
    target.mRefreshLayout = null;
    target.mToolbar = null;

    // Removing the listeners lets the views drop the anonymous listener classes, which capture
    // target.
    addEmailView.setOnClickListener(null);
    addEmailView = null;
    addPhoneView.setOnClickListener(null);
    addPhoneView = null;
  }
}
