/*
 * Binds the views of the screen listing a business's option groups for its queues. The private
 * constructor takes the inflated root and looks up every child by id, so inflate is the only way
 * to build one. The root LinearLayout doubles as the snackbar container and is what getRoot
 * returns. The refresh layout, list, empty-state text and the add and confirm buttons are exposed
 * as final fields.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/** View binding of activity_bp_queue_options (a business's option groups for its queues). */
public final class ActivityBpQueueOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout snackbarContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView wifiesteroEmptyQueueOption;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView rvQueueOptions;
    @NonNull
    public final Button btnAddQueueOption;
    @NonNull
    public final Button btnConfirm;

    /**
     * Casts root to LinearLayout, so the layout's top element must be one; each other field comes
     * from a single findViewById call on that root.
     */
    private ActivityBpQueueOptionsBinding(View root) {
        this.snackbarContainer = (LinearLayout) root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.wifiesteroEmptyQueueOption = root.findViewById(R.id.wifiestero_empty_queue_option);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.rvQueueOptions = root.findViewById(R.id.rv_queue_options);
        this.btnAddQueueOption = root.findViewById(R.id.btn_add_queue_option);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return snackbarContainer;
    }

    @NonNull
    public static ActivityBpQueueOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityBpQueueOptionsBinding(inflater.inflate(R.layout.activity_bp_queue_options, null, false));
    }
}
