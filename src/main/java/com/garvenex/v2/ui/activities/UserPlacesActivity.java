/*
 * Lists the user's places in tabbed pages with a search field in the toolbar, and shows a label
 * while the connection is lost. onCreate binds the views, builds the pager and tabs, creates the
 * presenter, sets up the toolbar and picks the first page from the intent. The options menu then
 * adds a SearchView, and its typing and submits go to the presenter. Each tab change marks exactly
 * one page fragment as visible to the user.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import unnamed.BasePlaceFragment;
import unnamed.ListenerBroadcaster;
import unnamed.ListenerHost;
import unnamed.ProgressListener;
import unnamed.UserPlacesPagerAdapter;

public class UserPlacesActivity extends BaseActivity {

    /**
     * Null until initPresenter runs in onCreate; the notify methods check for this.
     */
    public ListenerHost presenter;

    public SearchView searchView;

    public UserPlacesPagerAdapter pagerAdapter;

    @BindView(R.id.no_connection_label_user_places)
    public View mTxtVwConnection;
    @BindView(R.id.tabs_user_places)
    public TabLayout mTabsUserPlaces;
    @BindView(R.id.vw_pager_user_places)
    public ViewPager mVwPagerUserPlaces;
    @BindView(R.id.lay_user_places_main_view)
    public ViewGroup mLayUserPlacesMainView;

    @BindView(R.id.vw_user_places_header)
    public Toolbar mToolbar;

    /**
     * Connection callbacks are moved to the UI thread before the label is touched.
     */
    @Override
    public void onConnectionAvailable() {
        super.onConnectionAvailable();
        runOnUiThread(() -> hideConnectionLabel());
    }

    private void hideConnectionLabel() {
        // The label is null before the views are bound, so a callback that arrives earlier is
        // skipped.
        if (mTxtVwConnection != null) {
            mTxtVwConnection.setVisibility(View.GONE);
        }
    }

    private void showConnectionLabel() {
        if (mTxtVwConnection != null) {
            mTxtVwConnection.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        runOnUiThread(() -> showConnectionLabel());
    }

    public final void initPresenter() {
        presenter = new ListenerBroadcaster();
        presenter.init();
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.lbl_my_places);
    }

    public final void setupViewPager() {

        pagerAdapter = new UserPlacesPagerAdapter(getSupportFragmentManager());
        mVwPagerUserPlaces.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page alive whichever one is
        // shown; for example, a limit of 3 for three pages.
        mVwPagerUserPlaces.setOffscreenPageLimit(pagerAdapter.getCount());

        mTabsUserPlaces.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // current page in step.
        mTabsUserPlaces.setupWithViewPager(mVwPagerUserPlaces);

        setupTabListener();
    }

    public void notifyPlaceChanged(ProgressListener progressListener) {
        if (presenter != null)
            presenter.onPlaceChanged(progressListener);
    }

    public void notifyPlaceSelected(ProgressListener progressListener) {
        if (presenter != null)
            presenter.onPlaceSelected(progressListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_places);
        ButterKnife.bind(this);

        setupViewPager();
        initPresenter();

        setupToolbar();

        // Without the showSavedPlacesTab extra, the user-places page is chosen. Moving the pager
        // to a different page selects that page's tab, which runs onTabPositionSelected.
        if( shouldShowSavedPlacesTab() ){
            mVwPagerUserPlaces.setCurrentItem(UserPlacesPagerAdapter.SAVED_PLACES_POSITION);
        } else {
            mVwPagerUserPlaces.setCurrentItem(UserPlacesPagerAdapter.USER_PLACES_POSITION);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Integer.MAX_VALUE lets the expanded search field use the toolbar's full width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearchView();
        return true;
    }

    public final void setupSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty query reaches the presenter as null: "" gives filter(null), while "caf"
                // gives filter("caf").
                String filter = TextUtils.isEmpty(newText) ? null : newText;
                getPresenter(UserPlacesActivity.this).filter(filter);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submit runs a search and hides the keyboard; returning true tells the
                // SearchView that the submit was handled.
                getPresenter(UserPlacesActivity.this).search(query);
                GarveNexUtils.hideKeyboard(UserPlacesActivity.this);
                return true;
            }
        });
    }

    public final void setupTabListener() {
        mTabsUserPlaces.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabPositionSelected(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public final boolean shouldShowSavedPlacesTab() {
        // False when there is no intent or the extra is absent.
        return getIntent() != null && getIntent().getBooleanExtra("showSavedPlacesTab", false);
    }

    /**
     * Every fragment is first marked hidden, and then only the one at position is marked visible.
     * This relies on the adapter's fragment list being in tab order.
     */
    public void onTabPositionSelected(int position) {
        for ( BasePlaceFragment fragment : pagerAdapter.getFragments() ){
            fragment.setUserVisible(false);
        }
        pagerAdapter.getFragments().get(position).setUserVisible(true);
    }

    /**
     * Static accessor that the search listener uses to reach the presenter.
     */
    public static ListenerHost getPresenter(UserPlacesActivity activity) {
        return activity.presenter;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy tears down the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

}
