/*
 * Gives typed references to the root and six child views of the activity_qp_queue_filter layout,
 * so callers avoid repeated lookups. inflate builds the layout and passes its root to bind, which
 * finds each required child by ID. bind then either returns a binding holding them all or throws,
 * naming the first view it could not find. bind casts the root to ConstraintLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;

public final class FilterBinding implements ViewBinding {
    /**
     * The root view given to bind, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final Button btnCancelFilter;
    public final Button btnDoneFilter;
    public final CardView cvFooterQpQueuesFilter;
    public final RecyclerView recQpQueueFilter;
    public final SwipeRefreshLayout refreshLayQpQueueFilter;
    public final Toolbar vwToolbarQpQueueFilter;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Performs no checks; bind is where each view is verified to be non-null.
     */
    public FilterBinding(ConstraintLayout rootView, Button btnCancelFilter, Button btnDoneFilter, CardView cvFooterQpQueuesFilter, RecyclerView recQpQueueFilter, SwipeRefreshLayout refreshLayQpQueueFilter, Toolbar vwToolbarQpQueueFilter) {
        this.rootView = rootView;
        this.btnCancelFilter = btnCancelFilter;
        this.btnDoneFilter = btnDoneFilter;
        this.cvFooterQpQueuesFilter = cvFooterQpQueuesFilter;
        this.recQpQueueFilter = recQpQueueFilter;
        this.refreshLayQpQueueFilter = refreshLayQpQueueFilter;
        this.vwToolbarQpQueueFilter = vwToolbarQpQueueFilter;
    }

    /**
     * The layout is always inflated unattached, so that root is the layout's own top view for
     * bind. It is added to parent afterwards only when asked, which needs a non-null parent.
     */
    public static FilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_qp_queue_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FilterBinding bind(View rootView) {
        // id is set before each lookup and left unchanged on failure. When the nested checks fall
        // through, it still names the missing view for the exception below.
        int id = R.id.btn_cancel_filter;
        Button btnCancelFilter = (Button)rootView.findViewById(id);
        if (btnCancelFilter != null) {
            id = R.id.btn_done_filter;
            Button btnDoneFilter = (Button)rootView.findViewById(id);
            if (btnDoneFilter != null) {
                id = R.id.cv_footer_qp_queues_filter;
                CardView cvFooterQpQueuesFilter = (CardView)rootView.findViewById(id);
                if (cvFooterQpQueuesFilter != null) {
                    id = R.id.rec_qp_queue_filter;
                    RecyclerView recQpQueueFilter = (RecyclerView)rootView.findViewById(id);
                    if (recQpQueueFilter != null) {
                        id = R.id.refresh_lay_qp_queue_filter;
                        SwipeRefreshLayout refreshLayQpQueueFilter = (SwipeRefreshLayout)rootView.findViewById(id);
                        if (refreshLayQpQueueFilter != null) {
                            id = R.id.vw_toolbar_qp_queue_filter;
                            Toolbar vwToolbarQpQueueFilter = (Toolbar)rootView.findViewById(id);
                            if (vwToolbarQpQueueFilter != null) {
                                // Reached only when all six lookups returned non-null views.
                                return
                                        new FilterBinding((ConstraintLayout)rootView, btnCancelFilter, btnDoneFilter, cvFooterQpQueuesFilter, recQpQueueFilter, refreshLayQpQueueFilter, vwToolbarQpQueueFilter);

                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the failed numeric ID into its resource name, so the message says
        // which view is absent from the layout.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
