/*
 * Binds the shared paged list layout. inflate builds activity_generic_pagination with no parent
 * and hands it to bind, which wraps the ConstraintLayout root together with the list and its
 * pull-to-refresh. The constructor stores the root in both rootView and rootVwPagination, so
 * either field and getRoot return the same view.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding of activity_generic_pagination (SearchListActivity's paged list screens): the root
 * (rootView, also named rootVwPagination by the coupon screens), the list and its pull-to-refresh.
 */
public final class ActivityGenericPaginationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout rootVwPagination;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityGenericPaginationBinding(ConstraintLayout rootView, RecyclerView recyclerView,
                                             SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        // Same reference as rootView, kept under a second name for callers that use this one.
        this.rootVwPagination = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGenericPaginationBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_generic_pagination, null, false));
    }

    @NonNull
    public static ActivityGenericPaginationBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws; the list and the refresh layout
        // come from rec_vw_pagination and refresh_lay_pagination under it.
        return new ActivityGenericPaginationBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.rec_vw_pagination),
                rootView.findViewById(R.id.refresh_lay_pagination));
    }
}
