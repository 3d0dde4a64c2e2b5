/*
 * View binding for the fragment_vip_queues layout. inflate builds the layout, optionally adds it
 * to a parent, and hands it to bind. bind looks up eight required children by id and wraps them
 * with the root in one object. The first child not found stops bind with a NullPointerException
 * naming that id.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

public final class FragmentVipQueuesBinding implements ViewBinding {

    /**
     * The inflated layout root, returned by getRoot; rootLayout holds the same object.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView btnBack;

    @androidx.annotation.NonNull
    public final android.view.View headerBackground;

    @androidx.annotation.NonNull
    public final android.widget.TextView headerSelect;

    @androidx.annotation.NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivEmpty;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;

    /**
     * Not looked up by id: bind fills it with the root view itself, cast to ConstraintLayout.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    @androidx.annotation.NonNull
    public final android.widget.TextView txtEmpty;

    public FragmentVipQueuesBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.ImageView btnBack,
            @androidx.annotation.NonNull android.view.View headerBackground,
            @androidx.annotation.NonNull android.widget.TextView headerSelect,
            @androidx.annotation.NonNull com.makeramen.roundedimageview.RoundedImageView ivEmpty,
            @androidx.annotation.NonNull android.widget.ProgressBar progressBar,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recycler,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            @androidx.annotation.NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
            @androidx.annotation.NonNull android.widget.TextView txtEmpty) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.headerBackground = headerBackground;
        this.headerSelect = headerSelect;
        this.ivEmpty = ivEmpty;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.rootLayout = rootLayout;
        this.swipeRefresh = swipeRefresh;
        this.txtEmpty = txtEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentVipQueuesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentVipQueuesBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new view rather than the
        // parent; attaching is done by hand below.
        android.view.View root = inflater.inflate(R.layout.fragment_vip_queues, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static FragmentVipQueuesBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Holds the id being looked up at each step, so after a break the exception reports the
        // view that was missing.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and reaching
        // the throw after it.
        missingId:
        {
            id = R.id.btn_back_select_vip;
            // findViewById searches rootView and its descendants; a view found with this id but of
            // another type fails with ClassCastException at the assignment, not with the
            // missing-view exception.
            android.widget.ImageView btnBack = rootView.findViewById(R.id.btn_back_select_vip);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.header_background_select_vip;
            android.view.View headerBackground = rootView.findViewById(R.id.header_background_select_vip);
            if (headerBackground == null) {
                break missingId;
            }

            id = R.id.header_select_vip;
            android.widget.TextView headerSelect = rootView.findViewById(R.id.header_select_vip);
            if (headerSelect == null) {
                break missingId;
            }

            id = R.id.iv_empty_vip_queue_upgrade;
            com.makeramen.roundedimageview.RoundedImageView ivEmpty = rootView.findViewById(R.id.iv_empty_vip_queue_upgrade);
            if (ivEmpty == null) {
                break missingId;
            }

            // This id is taken from another package's R class rather than the imported one, so the
            // layout's progress bar must carry that id.
            id = com.facebook.R.id.progress_bar;
            android.widget.ProgressBar progressBar = rootView.findViewById(com.facebook.R.id.progress_bar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rec_vw_lines_at_places_select_vip;
            androidx.recyclerview.widget.RecyclerView recycler = rootView.findViewById(R.id.rec_vw_lines_at_places_select_vip);
            if (recycler == null) {
                break missingId;
            }

            // Cast before the swipeRefresh lookup with no id set; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.swipe_refresh_lines_at_places_select_vip;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh_lines_at_places_select_vip);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.txt_empty_vip_queue_upgrade;
            android.widget.TextView txtEmpty = rootView.findViewById(R.id.txt_empty_vip_queue_upgrade);
            if (txtEmpty == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order, since several
            // neighbours share a type and a swap would still compile.
            return new FragmentVipQueuesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnBack,
                    headerBackground, headerSelect, ivEmpty, progressBar,
                    recycler, rootLayout, swipeRefresh, txtEmpty);
        }
        // For example, with no txt_empty_vip_queue_upgrade view in the tree, id still holds that
        // id and the message ends with its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
