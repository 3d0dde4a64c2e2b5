/*
 * Finds the activity's required views in the source view, assigns them to its fields, and sends
 * clicks on the cancel, done and add buttons through debouncing listeners to onViewClicked.
 * Missing IDs or wrong view types fail during the constructor, via Butterknife's required-view
 * helpers. unbind nulls the activity's bound fields and detaches the three listeners. It can
 * succeed only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareWithActivity_ViewBinding implements Unbinder {
    /**
     * target is null after unbind, which marks the binding as cleared.
     */
    public ShareWithActivity target;

    /**
     * The three button views are kept separately so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    public View cancelButtonView;
    public View doneButtonView;
    public View addButtonView;

    public ShareWithActivity_ViewBinding(final ShareWithActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerShareWith = Utils.findRequiredViewAsType(source, R.id.recycler_share_with, "field 'recyclerShareWith'", RecyclerView.class);
        target.refreshShareWith = Utils.findRequiredViewAsType(source, R.id.refresh_share_with, "field 'refreshShareWith'", SwipeRefreshLayout.class);
        // Each button is found once as a plain View for its listener, then cast to its typed
        // field. The description strings name the field and method in error messages.
        view = Utils.findRequiredView(source, R.id.btn_share_with_cancel_button, "field 'btnShareWithCancelButton' and method 'onViewClicked'");
        target.btnShareWithCancelButton = Utils.castView(view, R.id.btn_share_with_cancel_button, "field 'btnShareWithCancelButton'", AppCompatButton.class);
        cancelButtonView = view;
        // The debouncing listener suppresses rapid repeat clicks. The clicked view is passed
        // through so onViewClicked can switch on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_with_done_button, "field 'btnShareWithDoneButton' and method 'onViewClicked'");
        target.btnShareWithDoneButton = Utils.castView(view, R.id.btn_share_with_done_button, "field 'btnShareWithDoneButton'", AppCompatButton.class);
        doneButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The root view is bound untyped, with no listener.
        target.mRootView = Utils.findRequiredView(source, R.id.vw_share_with_root, "field 'mRootView'");
        view = Utils.findRequiredView(source, R.id.btn_share_with_add, "field 'mFloatingActionButton' and method 'onViewClicked'");
        target.mFloatingActionButton = Utils.castView(view, R.id.btn_share_with_add, "field 'mFloatingActionButton'", FloatingActionButton.class);
        addButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_share_with, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ShareWithActivity target = this.target;
        // The target is copied to a local so its fields can still be cleared after this.target is
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerShareWith = null;
        target.refreshShareWith = null;
        target.btnShareWithCancelButton = null;
        target.btnShareWithDoneButton = null;
        target.mRootView = null;
        target.mFloatingActionButton = null;
        target.mToolbar = null;

        // Listeners are removed through the binding's own references, because the activity's
        // fields are already null.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
        addButtonView.setOnClickListener(null);
        addButtonView = null;
    }
}
