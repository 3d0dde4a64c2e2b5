package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.HomeFragment;

/**
 * The jobs tab of the home pager (FragmentType.TYPE_JOBS): its header icon, the offline label of
 * the HomeFragment base and a pull-to-refresh that reloads the tab.
 */
public class HomeJobsFragment extends HomeFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;

    public static HomeJobsFragment newInstance() {
        return new HomeJobsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_jobs, container, false);
        mNoConnectionLabel = root.findViewById(R.id.no_connection_label);
        refreshLayout = root.findViewById(R.id.swipe_refresh_home_jobs);
        refreshLayout.setOnRefreshListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        mNoConnectionLabel = null;
        refreshLayout = null;
        super.onDestroyView();
    }

    @Override
    public void loadContent() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        loadContent();
    }

    @Override
    public FragmentType getFragmentType() {
        return FragmentType.TYPE_JOBS;
    }

    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView icon = view.findViewById(R.id.img_vw_jobs_at_places_icon);
        View container = view.findViewById(R.id.rel_lay_jobs_at_places_header_container);
        return new HomeTabViewHolder(icon, R.drawable.home_jobs_on, R.drawable.home_jobs_off, container);
    }
}
