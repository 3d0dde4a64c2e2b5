/*
 * Finds the seven views of the Wi-Fi sharing screen in a source view and writes them into the
 * activity's fields, and unbind nulls them again. These include the list, the empty-state widget,
 * the loading container and the add button. Only view references are handled here; the activity
 * sets up its own listeners.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class SharingWifiActivity_ViewBinding implements Unbinder {
  public SharingWifiActivity target;

  public SharingWifiActivity_ViewBinding(SharingWifiActivity target, View source) {
    // Stored so unbind knows which activity to clear and can detect a repeated call.
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_vw_sharing_wifi, "field 'mRootView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_sharing_wifi, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vw_sharing_wifi_networks, "field 'mRecyclerView'", RecyclerView.class);
    target.mWifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_list_priv_places, "field 'mWifiesteroWidget'", WifiesteroWidget.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_private_places, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mBtnAddNewWifiNetwork = Utils.findRequiredViewAsType(source, R.id.btn_add_new_wifi_network, "field 'mBtnAddNewWifiNetwork'", FloatingActionButton.class);
    // The loading container is bound as a plain ViewGroup, so any layout type with this id fits.
    target.mRelLayLoadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_sharing_wifi, "field 'mRelLayLoadingContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SharingWifiActivity target = this.target;
    // Once target is null the bindings have already been cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mWifiesteroWidget = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnAddNewWifiNetwork = null;
    target.mRelLayLoadingContainer = null;
  }
}
