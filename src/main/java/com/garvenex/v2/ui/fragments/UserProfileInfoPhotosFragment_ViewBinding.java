/*
 * Assigns the fragment's six view fields from the inflated layout by id, and sets them back to
 * null on unbind. Each lookup goes through findRequiredView, so a missing id fails at bind time
 * with the field's description rather than later as a null view.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserProfileInfoPhotosFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value here means the bindings have already been
     * cleared.
     */
    public UserProfileInfoPhotosFragment target;

    public UserProfileInfoPhotosFragment_ViewBinding(UserProfileInfoPhotosFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_user_profile_photos,
                "field 'mRecyclerView'", RecyclerView.class);
        target.mRootView = Utils.findRequiredView(source, R.id.rl_lay_root_view,
                "field 'mRootView'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
                R.id.refresh_layout_user_profile_photos,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoadingMore = Utils.findRequiredView(source, R.id.loading_more_user_profile_photos,
                "field 'mLoadingMore'");
        target.mLoading = Utils.findRequiredView(source, R.id.loading_user_profile_photos,
                "field 'mLoading'");
        target.mEmptyScreenWifiesteroWidget = Utils.findRequiredView(source,
                R.id.wf_empty_profile_pictures,
                "field 'mEmptyScreenWifiesteroWidget'");
    }

    @Override public void unbind() {
        UserProfileInfoPhotosFragment target = this.target;
        // A second unbind throws, because target is set to null on the first call before the views
        // are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRootView = null;
        target.mSwipeRefreshLayout = null;
        target.mLoadingMore = null;
        target.mLoading = null;
        target.mEmptyScreenWifiesteroWidget = null;
    }
}
