/*
 * Connects ContentLikesActivity to its layout. The constructor looks up six views in the given
 * source view by id and stores them in the activity's fields, and unbind clears them again. The
 * field descriptions passed to each lookup appear in the error ButterKnife raises when a required
 * view is missing or has the wrong type.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class ContentLikesActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    public ContentLikesActivity target;

    /**
     * Typed lookups cast to each field's class; mMenuContainer and mRootView are plain views, so
     * no cast is made for them.
     */
    public ContentLikesActivity_ViewBinding(ContentLikesActivity target, View source) {
        this.target = target;
        target.mToolbar = Utils.findRequiredViewAsType(
                source,
                R.id.toolbar_like,
                "field 'mToolbar'",
                Toolbar.class
        );
        target.mRecyclerView = Utils.findRequiredViewAsType(
                source,
                R.id.recycler_vw_content_likes,
                "field 'mRecyclerView'",
                RecyclerView.class
        );
        target.mRefreshLayout = Utils.findRequiredViewAsType(
                source,
                R.id.swipe_refresh_friend_requests,
                "field 'mRefreshLayout'",
                SwipeRefreshLayout.class
        );
        target.mWifiesteroWidget = Utils.findRequiredViewAsType(
                source,
                R.id.wifiestero_widget_empty_list,
                "field 'mWifiesteroWidget'",
                WifiesteroWidget.class
        );
        target.mMenuContainer = Utils.findRequiredView(
                source,
                R.id.vw_menu_container_content_likes,
                "field 'mMenuContainer'"
        );
        target.mRootView = Utils.findRequiredView(
                source,
                R.id.rel_lay_content_main_container,
                "field 'mRootView'"
        );
    }

    @Override
    public void unbind() {
        ContentLikesActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target          = null;
        target.mToolbar      = null;
        target.mRecyclerView = null;
        target.mRefreshLayout    = null;
        target.mWifiesteroWidget = null;
        target.mMenuContainer    = null;
        target.mRootView         = null;
    }
}
