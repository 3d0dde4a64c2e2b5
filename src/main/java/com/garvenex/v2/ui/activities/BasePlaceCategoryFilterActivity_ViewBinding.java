/*
 * ButterKnife binding for BasePlaceCategoryFilterActivity. The constructor looks up each bound
 * field in the source view, and the findRequired helpers throw if a view is missing or has the
 * wrong type. It also wires the Cancel and Done buttons to onCancelClicked and onDoneClicked
 * through DebouncingOnClickListener, which drops rapid repeat taps. unbind reverses all of this:
 * it nulls the target's fields, removes both listeners and clears its own references, and a second
 * call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class BasePlaceCategoryFilterActivity_ViewBinding implements Unbinder {
    public BasePlaceCategoryFilterActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View cancelView;
    public View doneView;

    public BasePlaceCategoryFilterActivity_ViewBinding(BasePlaceCategoryFilterActivity target, View source) {
        this.target = target;

        target.mRootview = Utils.findRequiredViewAsType(source, R.id.activity_place_category, "field 'mRootview'", RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_categories, "field 'mToolbar'", Toolbar.class);
        target.mRecVwCategories = Utils.findRequiredViewAsType(source, R.id.rec_vw_categories, "field 'mRecVwCategories'", RecyclerView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading_categories, "field 'mLoading'");
        View view;
        // The description names the field and method and is used in the error thrown when the view
        // is missing.
        view = Utils.findRequiredView(source, R.id.btn_cancel_categories, "field 'mBtnCancel' and method 'onCancelClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel_categories, "field 'mBtnCancel'", Button.class);
        cancelView = view;
        // The anonymous listener captures target, so the button holds the activity until unbind
        // clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done_categories, "field 'mBtnDone' and method 'onDoneClicked'");
        target.mBtnDone = Utils.castView(view, R.id.btn_done_categories, "field 'mBtnDone'", Button.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDoneClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BasePlaceCategoryFilterActivity target = this.target;
        // target also marks whether binding is active: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootview = null;
        target.mToolbar = null;
        target.mRecVwCategories = null;
        target.mLoading = null;
        target.mBtnCancel = null;
        target.mBtnDone = null;

        // Removing the listeners means the buttons no longer hold the activity through the
        // captured target.
        cancelView.setOnClickListener(null);
        cancelView = null;

        doneView.setOnClickListener(null);
        doneView = null;
    }
}
