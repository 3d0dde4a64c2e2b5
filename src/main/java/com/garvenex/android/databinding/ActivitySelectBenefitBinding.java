/*
 * Binds the benefit selection screen. inflate builds activity_select_benefit with no parent, looks
 * up the toolbar, pull-to-refresh and benefits list by id, and passes them with the
 * CoordinatorLayout root to the constructor. getRoot returns that root for the host to attach.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_select_benefit: the toolbar, the pull-to-refresh and the benefits list.
 */
public final class ActivitySelectBenefitBinding implements ViewBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvBenefits;

    public ActivitySelectBenefitBinding(CoordinatorLayout coordinator, Toolbar toolbar,
                                        SwipeRefreshLayout swipeRefresh, RecyclerView rvBenefits) {
        this.coordinator = coordinator;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.rvBenefits = rvBenefits;
    }

    @Override
    public View getRoot() {
        return coordinator;
    }

    public static ActivitySelectBenefitBinding inflate(LayoutInflater inflater) {
        // The cast needs a CoordinatorLayout at the top of the layout; no lookup is checked, so
        // each field is whatever findViewById returns for its id.
        View root = inflater.inflate(R.layout.activity_select_benefit, null, false);
        return new ActivitySelectBenefitBinding((CoordinatorLayout) root, root.findViewById(R.id.toolbar_select_benefit),
                root.findViewById(R.id.swipe_refresh_select_benefit), root.findViewById(R.id.rv_benefits));
    }
}
