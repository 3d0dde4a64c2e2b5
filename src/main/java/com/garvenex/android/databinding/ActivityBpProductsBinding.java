/*
 * Holds direct references to the views of the plans screen so callers reach them without their own
 * lookups. The static inflate builds the tree from activity_bp_products with no parent, finds each
 * child once by id and passes them to the constructor in order. getRoot then hands back the
 * LinearLayout root for the host to attach. The no-permission note is wrapped in the nested
 * NoEditPermission holder rather than kept as a bare View.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_bp_products (the plans screen): toolbar, the plan rows under their
 * pull-to-refresh, the no-permission note, cancel and accept.
 */
public final class ActivityBpProductsBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerProducts;
    public final NoEditPermission layProducsFormNoEditPermission;
    public final Button btnSpProductsCancel;
    public final Button btnSpProductsAccept;

    public ActivityBpProductsBinding(LinearLayout rootLayout, Toolbar toolbar, SwipeRefreshLayout swipeRefresh,
            RecyclerView recyclerProducts, NoEditPermission layProducsFormNoEditPermission, Button btnSpProductsCancel,
            Button btnSpProductsAccept) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerProducts = recyclerProducts;
        this.layProducsFormNoEditPermission = layProducsFormNoEditPermission;
        this.btnSpProductsCancel = btnSpProductsCancel;
        this.btnSpProductsAccept = btnSpProductsAccept;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * A null parent with false means the root gets no layout parameters from a parent and is not
     * attached, so the caller attaches getRoot itself. The cast requires the layout's top element
     * to be a LinearLayout, otherwise it throws ClassCastException. No lookup is checked, so each
     * field is whatever findViewById returns for its id.
     */
    public static ActivityBpProductsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_bp_products, null, false);
        return new ActivityBpProductsBinding((LinearLayout) root, root.findViewById(R.id.toolbar_bp_products),
                root.findViewById(R.id.swipe_refresh_bp_products), root.findViewById(R.id.recycler_products),
                new NoEditPermission(root.findViewById(R.id.lay_producs_form_no_edit_permission)),
                root.findViewById(R.id.btn_sp_products_cancel), root.findViewById(R.id.btn_sp_products_accept));
    }

    /** The no-permission note: shown when the user may not change the plans. */
    public static final class NoEditPermission {
        public final View root;

        public NoEditPermission(View root) {
            this.root = root;
        }
    }
}
