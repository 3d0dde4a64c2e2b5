/*
 * Binding used by ButterKnife.bind for SavedPlacesFragment: the constructor finds six required
 * views in the inflated layout and assigns them to the fragment's public fields, and unbind clears
 * them again. No click listeners are attached here.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class SavedPlacesFragment_ViewBinding implements Unbinder {
    public SavedPlacesFragment target;

    public SavedPlacesFragment_ViewBinding(SavedPlacesFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field when its id is absent from the
        // layout; the first two also fail if the view is not the expected type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mFavoritesLoading = Utils.findRequiredView(source, R.id.favorites_loading, "field 'mFavoritesLoading'");
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mNoFavPlacesContainer = Utils.findRequiredView(source, R.id.no_fav_places_layout, "field 'mNoFavPlacesContainer'");
        target.mProgBarLoadMore = Utils.findRequiredView(source, R.id.progress_vw_load_more_saved_places, "field 'mProgBarLoadMore'");
    }

    @Override
    public void unbind() {
        SavedPlacesFragment target = this.target;
        // A second unbind throws instead of clearing again; the local copy keeps the fragment
        // reachable while its fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mFavoritesLoading = null;
        target.mRootView = null;
        target.mNoFavPlacesContainer = null;
        target.mProgBarLoadMore = null;
    }
}
