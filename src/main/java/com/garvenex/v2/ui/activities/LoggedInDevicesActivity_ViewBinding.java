/*
 * Connects LoggedInDevicesActivity's annotated fields to views found under a source view and
 * routes both buttons' clicks to its onClick. unbind then undoes all of this. Each lookup uses
 * ButterKnife's required-view helpers, which throw IllegalStateException naming the field when an
 * id is missing. The two button views are kept so that their listeners can be detached later.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class LoggedInDevicesActivity_ViewBinding implements Unbinder {
  public LoggedInDevicesActivity target;

  /**
   * Kept only so unbind can take off the click listeners set in the constructor.
   */
  public View logOutButton;
  public View deleteAccountButton;

  public LoggedInDevicesActivity_ViewBinding(LoggedInDevicesActivity target, View source) {
    this.target = target;

    target.mLoggedInDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcl_vw_loggedin_devices, "field 'mLoggedInDevicesRecyclerView'", RecyclerView.class);
    target.loadingContainer = Utils.findRequiredView(source, R.id.loading_logged_in_devices, "field 'loadingContainer'");
    target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_loggedin_devices, "field 'mToolbar'", Toolbar.class);
    // The view is looked up once and reused: the raw view gets the listener, and the Button cast
    // fills the field.
    View view = Utils.findRequiredView(source, R.id.btn_log_out_devices, "field 'btnLogOutDevices' and method 'onClick'");
    target.btnLogOutDevices = Utils.castView(view, R.id.btn_log_out_devices, "field 'btnLogOutDevices'", Button.class);
    logOutButton = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.devicesContainer = Utils.findRequiredView(source, R.id.devices_container, "field 'devicesContainer'");
    view = Utils.findRequiredView(source, R.id.delete_account_btn, "field 'deleteAccountBtn' and method 'onClick'");
    target.deleteAccountBtn = Utils.castView(view, R.id.delete_account_btn, "field 'deleteAccountBtn'", Button.class);
    deleteAccountButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wrapperButtons = Utils.findRequiredView(source, R.id.buttons_wrapper, "field 'wrapperButtons'");
  }

  @Override
  public void unbind() {
    LoggedInDevicesActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoggedInDevicesRecyclerView = null;
    target.loadingContainer = null;
    target.mRootView = null;
    target.mToolbar = null;
    target.btnLogOutDevices = null;
    target.devicesContainer = null;
    target.deleteAccountBtn = null;
    target.wrapperButtons = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    logOutButton.setOnClickListener(null);
    logOutButton = null;
    deleteAccountButton.setOnClickListener(null);
    deleteAccountButton = null;
  }
}
