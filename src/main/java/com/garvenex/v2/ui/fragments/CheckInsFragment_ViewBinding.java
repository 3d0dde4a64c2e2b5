/*
 * Connects CheckInsFragment to its layout. Each required view is found by id in the inflated
 * source, checked against the field's type and assigned to the fragment, and the quoted
 * description is used in the error if the view is missing. unbind clears the target and then every
 * bound field, and a second call throws IllegalStateException because the target is already null.
 * There are no click bindings, so nothing else needs releasing.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class CheckInsFragment_ViewBinding implements Unbinder {
  public CheckInsFragment target;

  public CheckInsFragment_ViewBinding(CheckInsFragment target, View source) {
    this.target = target;

    target.mRecVwCheckIns = Utils.findRequiredViewAsType(source, R.id.rec_vw_check_ins, "field 'mRecVwCheckIns'", RecyclerView.class);
    target.mRefreshLayoutCheckIns = Utils.findRequiredViewAsType(source, R.id.refresh_layout_check_ins, "field 'mRefreshLayoutCheckIns'", SwipeRefreshLayout.class);
    target.mWifiesteroWidgetEmpty = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_check_in_places, "field 'mWifiesteroWidgetEmpty'", WifiesteroWidget.class);
    target.mRelLayLoadingContainer = Utils.findRequiredViewAsType(source, R.id.check_ins_loading, "field 'mRelLayLoadingContainer'", RelativeLayout.class);
    target.mLayCheckInsRootView = Utils.findRequiredViewAsType(source, R.id.lay_check_ins_root_view, "field 'mLayCheckInsRootView'", RelativeLayout.class);
    // The load-more progress view is kept as a plain View, so no type check is made.
    target.mProgBarLoadMore = Utils.findRequiredView(source, R.id.progress_vw_load_more_check_ins, "field 'mProgBarLoadMore'");
  }

  @Override
  public void unbind() {
    CheckInsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecVwCheckIns = null;
    target.mRefreshLayoutCheckIns = null;
    target.mWifiesteroWidgetEmpty = null;
    target.mRelLayLoadingContainer = null;
    target.mLayCheckInsRootView = null;
    target.mProgBarLoadMore = null;
  }
}
