/*
 * ButterKnife binding for the fragment: the constructor looks up five views in the inflated layout
 * and assigns them to the fragment's fields, and unbind nulls those same fields.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserProfileInfoContactsFragment_ViewBinding implements Unbinder {
    public UserProfileInfoContactsFragment target;

    public UserProfileInfoContactsFragment_ViewBinding(UserProfileInfoContactsFragment target, View source) {
        this.target = target;

        // Each required lookup fails if the id is absent from the layout, and the quoted field
        // name identifies it in that failure.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_edit_login_info, "field 'mLoading'", ViewGroup.class);
        target.mRootView = Utils.findRequiredView(source, R.id.activity_edit_login_info, "field 'mRootView'");
        target.mNoInternetConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoInternetConnectionLabel'");
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UserProfileInfoContactsFragment target = this.target;
        // A second unbind throws, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoading = null;
        target.mRootView = null;
        target.mNoInternetConnectionLabel = null;
        target.mRefreshLayout = null;
    }
}
