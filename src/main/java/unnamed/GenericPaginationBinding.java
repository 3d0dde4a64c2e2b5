/*
 * View binding for the activity_generic_pagination layout, whose root is a ConstraintLayout
 * holding a RecyclerView and a SwipeRefreshLayout. inflate builds the view tree and hands it to
 * bind, which looks up both children by id and throws at once if either is absent. The root view
 * is stored twice, as root and as container.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class GenericPaginationBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;

    public GenericPaginationBinding(ConstraintLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, ConstraintLayout container) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }

    public static GenericPaginationBinding bind(View view) {
        // i holds the id currently being looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.rec_vw_pagination;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rec_vw_pagination);
        if (recyclerView != null) {
            i = R.id.refresh_lay_pagination;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_lay_pagination);
            if (swipeRefreshLayout != null) {
                // The cast requires the layout's root to be a ConstraintLayout; passing any other
                // view type throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new GenericPaginationBinding(constraintLayout, recyclerView, swipeRefreshLayout, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static GenericPaginationBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent-generated layout params.
        return inflate(layoutInflater, null, false);
    }

    public static GenericPaginationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates without attaching and then adds the view by hand, so viewGroup supplies
        // layout params only; viewGroup must be non-null when attachToParent is true.
        View viewInflate = layoutInflater.inflate(R.layout.activity_generic_pagination, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
