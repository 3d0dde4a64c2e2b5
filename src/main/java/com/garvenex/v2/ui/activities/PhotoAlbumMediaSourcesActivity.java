/*
 * Shows a searchable list of contacts with swipe-to-refresh, from which the user picks media
 * sources. The presenter drives the list: showMediaSources appends entries, and
 * onMediaSourcesUpdated replaces them and updates the empty view. Done passes the adapter's items
 * to the presenter, which reports the choice through onPeopleSelected; that call returns the
 * people and filter to the caller with RESULT_OK and finishes. Lifecycle events are passed on to
 * the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.PhotoAlbumMediaSourcesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ContactEntry;
import unnamed.MediaContributorsPresenter;
import unnamed.Person;
import unnamed.PhotoAlbumMediaSourcesView;
import unnamed.ResultsView;
import unnamed.SharingSettings;
import unnamed.GarveNexUtils;

public class PhotoAlbumMediaSourcesActivity extends BaseActivity implements PhotoAlbumMediaSourcesView {

    @BindView(R.id.no_connection_label)
    public View noConnectionLabel;

    @BindView(R.id.rec_vw_home_places)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_media_sources)
    public SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.loading)
    public View mLoading;

    @BindView(R.id.activity_photo_album_media_sources)
    public RelativeLayout rootView;

    @BindView(R.id.toolbar_album_media_sources)
    public Toolbar mToolbar;

    @BindView(R.id.wifiestero_widget_empty_list_media_source)
    public View mEmptyWiFiestero;

    public PhotoAlbumMediaSourcesAdapter adapter;
    public ResultsView presenter;
    /**
     * Null until onCreateOptionsMenu inflates the search item.
     */
    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album_media_sources);
        ButterKnife.bind(this);
        initToolbar();
        // The scroll and refresh listeners set up in initRecyclerView dereference presenter, which
        // initPresenter assigns right after.
        initViews();
    }

    public final void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void initViews() {
        initRecyclerView();
        initPresenter();
    }

    public final void initRecyclerView() {
        adapter = new PhotoAlbumMediaSourcesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll hands the delta, layout manager and item count to the presenter,
                // which decides whether anything more is loaded.
                presenter.scrollToPosition(dy, mRecyclerView.getLayoutManager(), adapter.getItemCount());
            }
        });
        mRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // A swipe asks the presenter to refresh. The spinner stops only when onRefreshDone calls
        // hideLoadingView.
        mRefreshLayout.setOnRefreshListener(this::refreshMediaSources);

        if (getSupportActionBar() != null) {
            // The default title, which setActionBarTitle may later replace through the presenter's
            // onTitleRequest.
            getSupportActionBar().setTitle(R.string.lbl_media_source);
        }
    }

    public final void initPresenter() {
        presenter = new MediaContributorsPresenter(this, getIntent());
        presenter.onTitleRequest();
        presenter.clearResults();
    }

    @Override
    public void setActionBarTitle(int title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void refreshMediaSources() {
        presenter.refresh();
    }

    @Override
    public void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        // Clears both the swipe spinner and the full loading view, whichever one was showing.
        mRefreshLayout.setRefreshing(false);
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshDone() {
        runOnUiThread(this::hideLoadingView);
    }

    @Override
    public void onPeopleSelected(List<Person> selectedParticipants, SharingSettings selectedFilter) {
        Intent resultsIntent = new Intent();
        // The cast holds only when the presenter passes an ArrayList; any other List type throws
        // ClassCastException here.
        ArrayList<Person> participants = (ArrayList<Person>) selectedParticipants;
        resultsIntent.putParcelableArrayListExtra("users", participants);
        resultsIntent.putExtra("photo_album_filter", selectedFilter);
        setResult(RESULT_OK, resultsIntent);
        finish();
    }

    @Override
    public void onError(String error) {
        showSnackbar(rootView, error, null);
    }

    @Override
    public void showMediaSources(List<ContactEntry> contacts) {
        // Appends to the current items and leaves the empty view as it is.
        runOnUiThread(() -> addMediaSources(contacts));
    }

    @Override
    public void onMediaSourcesUpdated(List<ContactEntry> contacts) {
        // Replaces all items; only this path updates the empty view.
        runOnUiThread(() -> onMediaSourcesLoaded(contacts));
    }

    private void onMediaSourcesLoaded(List<ContactEntry> contacts) {
        updateEmptyView(contacts);
        adapter.setItems(contacts);
    }

    private void addMediaSources(List<ContactEntry> contacts) {
        adapter.addItems(contacts);
    }

    public final void initSearchView() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapter != null) {
                    // Each keystroke filters through the presenter; false lets the SearchView keep
                    // its default handling.
                    presenter.filter(newText);
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // An unlimited max width lets the expanded search field fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // Must run after searchView is assigned just above, since initSearchView dereferences it.
        initSearchView();

        return super.onCreateOptionsMenu(menu);
    }

    @OnClick({R.id.clear, R.id.cancel, R.id.done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                presenter.showEmptyView();
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.done:
                // Every item in the adapter goes to the presenter, not just the visible or
                // filtered ones.
                presenter.showResults(adapter.getItems());
                break;
        }
    }

    public final void updateEmptyView(List<ContactEntry> items) {
        // A null or empty list shows the empty view; for example, zero contacts gives VISIBLE and
        // one contact gives GONE.
        boolean emptyViewVisible = (items == null || items.isEmpty());
        mEmptyWiFiestero.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same path as the cancel button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

}
