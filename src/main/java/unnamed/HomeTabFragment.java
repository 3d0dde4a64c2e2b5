package unnamed;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.HomeFragment;

/**
 * The home (feed) tab, first of the home pager's six pages (FragmentType.TYPE_HOME). Its screen is
 * fragment_home_feed: the location-permission notice with its settings
 * link, the offline label of the HomeFragment base, and the pull-to-refresh that reloads the tab.
 * A content item handed in by a link ("ZZ" place id, HomeActivity.openContentOrPlace) becomes the
 * tab's content filter.
 */
public class HomeTabFragment extends HomeFragment implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout refreshLayout;
    public View permissionNotice;
    public TextView locationErrorText;

    /** The content the tab is filtered to; null shows everything. */
    public ContentItem contentFilter;

    public static HomeTabFragment newInstance() {
        return new HomeTabFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_feed, container, false);
        mNoConnectionLabel = root.findViewById(R.id.no_connection_label);
        permissionNotice = root.findViewById(R.id.lay_home_permission);
        locationErrorText = root.findViewById(R.id.txt_location_error);
        refreshLayout = root.findViewById(R.id.swipe_refresh_home_tab);
        refreshLayout.setOnRefreshListener(this);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLocationPermissionMessage(locationErrorText);
        updatePermissionNotice();
    }

    @Override
    public void onResume() {
        super.onResume();
        updatePermissionNotice();
    }

    @Override
    public void onDestroyView() {
        mNoConnectionLabel = null;
        permissionNotice = null;
        locationErrorText = null;
        refreshLayout = null;
        super.onDestroyView();
    }

    /** The notice shows while the app has no location permission. */
    public final void updatePermissionNotice() {
        if (permissionNotice == null || getActivity() == null) {
            return;
        }
        boolean granted = handleNavigation(Manifest.permission.ACCESS_FINE_LOCATION)
                || handleNavigation(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissionNotice.setVisibility(granted ? View.GONE : View.VISIBLE);
    }

    /** A link's content item filters the tab to it, and the tab reloads. */
    public void deleteContent(ContentItem filter) {
        contentFilter = filter;
        loadContent();
    }

    @Override
    public void loadContent() {
        updatePermissionNotice();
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
        return FragmentType.TYPE_HOME;
    }

    @Override
    public HomeTabViewHolder transformView(View view) {
        ImageView icon = view.findViewById(R.id.img_vw_photos_at_places_icon);
        View container = view.findViewById(R.id.rel_lay_album_header_container);
        return new HomeTabViewHolder(icon, R.drawable.home_feed_on, R.drawable.home_feed_off, container);
    }
}
