/*
 * Gives typed access to the promotions screen's toolbar and to the FrameLayout the promotions page
 * is placed in, inflating activity_bp_promotions once in inflate and handing its LinearLayout root
 * out through getRoot.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_bp_promotions: the toolbar and the container the promotions page goes in.
 */
public final class ActivityBpPromotionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;

    public ActivityBpPromotionsBinding(LinearLayout root, Toolbar toolbar, FrameLayout fragmentContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityBpPromotionsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach root itself; the cast expects a
        // LinearLayout at the top of the layout.
        View root = inflater.inflate(R.layout.activity_bp_promotions, null, false);
        return new ActivityBpPromotionsBinding((LinearLayout) root, root.findViewById(R.id.toolbar_bp_promotions),
                root.findViewById(R.id.fragment_container_bp_promotions));
    }
}
