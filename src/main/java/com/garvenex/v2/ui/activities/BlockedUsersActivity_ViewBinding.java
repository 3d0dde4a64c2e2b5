/*
 * Connects a BlockedUsersActivity to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in the activity's field. It also gives the add button
 * a debounced click listener that calls the activity's onClickAddBlockedButton. unbind undoes this
 * by nulling the fields and detaching the listener, and it can succeed only once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BlockedUsersActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets this to null, which marks the binding as
     * cleared.
     */
    public BlockedUsersActivity target;

    /**
     * Same view as mFloatingActionButton, kept here so unbind can remove the click listener
     * installed on it.
     */
    public View addButton;

    public BlockedUsersActivity_ViewBinding(final BlockedUsersActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, so a
        // layout mismatch fails here instead of later as a null field; the quoted text names the
        // field in that error.
        target.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mWvLoadingContainer = Utils.findRequiredViewAsType(view, R.id.loading_blocked_users, "field 'mWvLoadingContainer'", ViewGroup.class);
        target.rootView = Utils.findRequiredView(view, R.id.root_view, "field 'rootView'");
        target.mLabelBlockedusers = Utils.findRequiredViewAsType(view, R.id.label_blockedusers, "field 'mLabelBlockedusers'", TextView.class);
        target.mViewNoInternetConnection = Utils.findRequiredView(view, R.id.no_connection_label_hotspot, "field 'mViewNoInternetConnection'");

        // The parameter is reused for the add button, so every lookup against the root layout must
        // come before this line.
        view = Utils.findRequiredView(view, R.id.vw_blocked_user_add_btn, "field 'mFloatingActionButton' and method 'onClickAddBlockedButton'");

        target.mFloatingActionButton = Utils.castView(view, R.id.vw_blocked_user_add_btn, "field 'mFloatingActionButton'", FloatingActionButton.class);
        addButton = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
        // onClickAddBlockedButton twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAddBlockedButton();
            }
        });
    }

    @Override
    public void unbind() {
        BlockedUsersActivity target = this.target;
        // A second unbind throws because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mWvLoadingContainer = null;
        target.rootView = null;
        target.mLabelBlockedusers = null;
        target.mViewNoInternetConnection = null;
        target.mFloatingActionButton = null;

        // Clearing the listener drops the anonymous class's captured reference to the activity.
        addButton.setOnClickListener(null);
        addButton = null;
    }
}
