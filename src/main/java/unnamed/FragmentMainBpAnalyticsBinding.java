/*
 * Finds the pull-to-refresh and list views once, in the constructor, and keeps them with the
 * FrameLayout root. inflate never attaches during inflation; it adds the root to the parent
 * afterwards only when asked.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * Holds the views of the business analytics list (layout fragment_main_bp_analytics): the list of
 * headers, stat cards and the chart, inside its pull-to-refresh.
 */
public final class FragmentMainBpAnalyticsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentMainBpAnalyticsBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // There is no null check here: if an id is absent from the layout, the field stays null
        // and fails only when first used.
        this.swipeRefresh = rootView.findViewById(R.id.swipe_refresh_bp_analytics);
        this.recyclerView = rootView.findViewById(R.id.rec_vw_bp_analytics);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentMainBpAnalyticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMainBpAnalyticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_bp_analytics, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new FragmentMainBpAnalyticsBinding((FrameLayout) root);
    }
}
