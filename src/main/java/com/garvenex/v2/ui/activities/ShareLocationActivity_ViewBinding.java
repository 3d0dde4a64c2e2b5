/*
 * Adds the not-found view to the bindings made by PlaceSearchActivity_ViewBinding, routing its
 * clicks through a debouncing listener to newPlace. unbind clears this class's state, then lets
 * the superclass release its own, and can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareLocationActivity_ViewBinding extends PlaceSearchActivity_ViewBinding {
    public ShareLocationActivity activity;

    /**
     * The view is kept so unbind can detach its click listener.
     */
    public View notFoundView;

    public ShareLocationActivity_ViewBinding(ShareLocationActivity target, View source) {
        super(target, source);

        activity = target;

        View view;
        view = Utils.findRequiredView(source, R.id.not_found, "method 'newPlace'");
        notFoundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.newPlace();
            }
        });
    }

    @Override
    public void unbind() {
        // activity doubles as the bound flag, so a second unbind throws instead of clearing twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        notFoundView.setOnClickListener(null);
        notFoundView = null;

        // The superclass is released last, after this class's own listener is removed.
        super.unbind();
    }
}
