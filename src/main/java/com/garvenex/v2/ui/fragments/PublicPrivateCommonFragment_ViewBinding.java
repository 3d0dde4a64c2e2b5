/*
 * Binding used by ButterKnife.bind for PublicPrivateCommonFragment: the constructor looks up each
 * annotated view in the inflated layout and writes it straight into the fragment's public fields,
 * and unbind sets them all back to null. Subclass bindings call this constructor first and this
 * unbind last.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class PublicPrivateCommonFragment_ViewBinding implements Unbinder {
    public PublicPrivateCommonFragment target;

    public PublicPrivateCommonFragment_ViewBinding(PublicPrivateCommonFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, using the quoted field description,
        // when the id is missing or the view has another type, so a layout without one of these
        // ids fails at bind time.
        target.relLayMyWifiRootView = Utils.findRequiredViewAsType(source, R.id.rel_lay_my_wifi_root_view, "field 'relLayMyWifiRootView'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vw_my_wifis, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_my_private_places, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.wvLoadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_private_places, "field 'wvLoadingContainer'", ViewGroup.class);
        target.mWifiesteroEmptyList = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_list_priv_places, "field 'mWifiesteroEmptyList'", WifiesteroWidget.class);
        // Declared as a plain View, so this lookup needs no type check.
        target.mProgBarLoadMore = Utils.findRequiredView(source, R.id.progress_vw_load_more_private_places, "field 'mProgBarLoadMore'");
        target.mBtnAddNewPrivatePlace = Utils.findRequiredViewAsType(source, R.id.btn_add_new_private_place, "field 'mBtnAddNewPrivatePlace'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        PublicPrivateCommonFragment target = this.target;
        // Fails fast on a second unbind; the local copy keeps the fragment reachable while its
        // fields are cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relLayMyWifiRootView = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.wvLoadingContainer = null;
        target.mWifiesteroEmptyList = null;
        target.mProgBarLoadMore = null;
        target.mBtnAddNewPrivatePlace = null;
    }
}
