/*
 * Shows a list of blocked users and passes user actions and lifecycle events to a
 * BlockedUserListPresenter, which answers through the QueueListView callbacks. onCreate inflates
 * the layout, binds views with Butter Knife, then creates the presenter from the launching
 * intent's extras before building the toolbar, list and refresh layout. Callbacks that change the
 * UI wrap the work in runOnUiThread, so callers may invoke them from any thread. showLoading opens
 * AddBlockedUsersActivity with request code 300, and a RESULT_OK return asks the presenter to
 * reload. Text typed in the toolbar search view filters the adapter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.BlockedUserAdapter;

import java.util.List;

import unnamed.GarveNexUtils;
import unnamed.BaseActivity;
import unnamed.BlockedUser;
import unnamed.BlockedUserListPresenter;
import unnamed.QueueListView;
import unnamed.ScreenView;

/**
 * The activity is passed to the adapter as both its listener and its empty-list listener, so
 * adapter events return to methods of this class.
 */
public class BlockedUsersActivity extends BaseActivity implements QueueListView, BlockedUserAdapter.EmptyListener, SwipeRefreshLayout.OnRefreshListener, BlockedUserAdapter.Listener {
    @BindView(R.id.vw_blocked_user_add_btn)
    public FloatingActionButton mFloatingActionButton;
    @BindView(R.id.label_blockedusers)
    public TextView mLabelBlockedusers;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.no_connection_label_hotspot)
    public View mViewNoInternetConnection;
    @BindView(R.id.loading_blocked_users)
    public ViewGroup mWvLoadingContainer;
    /**
     * Assigned in createPresenter during onCreate; the forwarding methods and lifecycle callbacks
     * use it without a null check, so they assume initialize has run.
     */
    public ScreenView presenter;
    @BindView(R.id.root_view)
    public View rootView;
    /**
     * Created in setupViews; the query listener checks it for null before filtering.
     */
    public BlockedUserAdapter adapter;
    /**
     * Null until onCreateOptionsMenu runs; enableSearchView checks for that before touching it.
     */
    public SearchView searchView;

    /**
     * Static accessor that the anonymous query listener uses to read the adapter field.
     */
    public static BlockedUserAdapter getAdapter(BlockedUsersActivity blockedUsersActivity) {
        return blockedUsersActivity.adapter;
    }

    /**
     * The presenter receives the intent's extras before init, so init can already read them.
     */
    public final void createPresenter() {
        BlockedUserListPresenter blockedUsersPresenter = new BlockedUserListPresenter(this);
        this.presenter = blockedUsersPresenter;
        blockedUsersPresenter.setExtras(getIntent().getExtras());
        this.presenter.init();
    }

    /**
     * The empty-list label is updated from the list first, then the items are set, then the
     * expanded row is restored from the presenter's model so it survives the new item list.
     */
    private void displayBlockedUsers(List<BlockedUser> list) {
        updateBlockedUsersLabel(list);
        this.adapter.setItems(list);
        this.adapter.setExpandedItem(this.presenter.getModel());
    }

    private void hideLoadingView() {
        this.mWvLoadingContainer.setVisibility(View.GONE);
    }

    private void hideNoInternetView() {
        View noInternetView = this.mViewNoInternetConnection;
        if (noInternetView != null) {
            noInternetView.setVisibility(View.GONE);
        }
    }

    /**
     * colorRes is a color resource id, not a color value; ContextCompat resolves it to a
     * ColorStateList for the floating button's tint. getSupportActionBar is used right after
     * setSupportActionBar has installed the toolbar.
     */
    public final void initToolbar(int colorRes) {
        setSupportActionBar(this.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.mFloatingActionButton.setBackgroundTintList(ContextCompat.getColorStateList(this, colorRes));
    }

    public final void initialize() {
        createPresenter();
        setupViews();
    }

    /**
     * A new Handler created here binds to the calling thread's looper, the main one when called
     * from showCount. The scroll therefore runs after messages already queued on that thread.
     */
    private void scheduleScrollToPosition(final int position) {
        new Handler().post(() -> scrollToPosition(position));
    }

    private void scrollToPosition(int position) {
        this.mRecyclerView.smoothScrollToPosition(position);
    }

    public final void setupSearchView() {
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering starts only once the adapter exists; returning true marks the text
                // change as handled in both branches.
                if (BlockedUsersActivity.getAdapter(BlockedUsersActivity.this) == null) {
                    return true;
                }
                BlockedUsersActivity.getAdapter(BlockedUsersActivity.this).setFilterText(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default behavior.
                return false;
            }
        });
    }

    public final void setupViews() {
        // Falls back to R.color.settings_color when the launching intent has no toolbar_color_key
        // extra; showLoading forwards the same key and default.
        initToolbar(getIntent().getIntExtra("toolbar_color_key", R.color.settings_color));
        applyToolbarStyle(this.mToolbar);
        this.adapter = new BlockedUserAdapter(this, this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mRecyclerView.setAdapter(this.adapter);
        ((SimpleItemAnimator) this.mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        this.mRefreshLayout.setColorSchemeResources(R.color.orange, R.color.white, R.color.orange, R.color.white);
        // A swipe-to-refresh gesture calls onReloadRequested.
        this.mRefreshLayout.setOnRefreshListener(this::onReloadRequested);
        GarveNexUtils.tintProgressBarsIn(this.mWvLoadingContainer);
    }

    private void showBlockSettingsUpdated(BlockedUser blockedUser) {
        this.adapter.replaceItem(blockedUser);
        // The localized template receives the blocked user's full name.
        showSnackbar(this.rootView, String.format(getString(R.string.msg_info_update_block_settings), blockedUser.getUserDTO().getFullName()), null);
    }

    private void showBlockedUsersLabel() {
        this.mLabelBlockedusers.setVisibility(View.VISIBLE);
    }

    private void showError(String message) {
        showSnackbar(this.rootView, message, null);
    }

    private void showLoadingView() {
        this.mWvLoadingContainer.setVisibility(View.VISIBLE);
    }

    private void showNoInternetView() {
        View noInternetView = this.mViewNoInternetConnection;
        if (noInternetView != null) {
            noInternetView.setVisibility(View.VISIBLE);
        }
    }

    private void showUnblockedMessage(BlockedUser blockedUser) {
        this.adapter.removeItem(blockedUser);
        showSnackbar(this.rootView, String.format(getString(R.string.msg_info_unblocked_user), blockedUser.getUserDTO().getFullName()), null);
    }

    private void stopRefreshing() {
        this.mRefreshLayout.setRefreshing(false);
    }

    private void enableSearchView(boolean enabled) {
        SearchView view = this.searchView;
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    /**
     * A null list and an empty list both show the label; any item hides it.
     */
    public final void updateBlockedUsersLabel(List<BlockedUser> list) {
        if (list != null && !list.isEmpty()) {
            this.mLabelBlockedusers.setVisibility(View.GONE);
        } else {
            this.mLabelBlockedusers.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Connection callbacks may arrive on another thread, so the visibility change is posted to the
     * UI thread; the target view may be absent and is checked for null.
     */
    @Override
    public void onConnectionAvailable() {
        super.onConnectionAvailable();
        runOnUiThread(() -> hideNoInternetView());
    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        runOnUiThread(() -> showNoInternetView());
    }

    /**
     * Asks the presenter to show its loading state and resets its extras to null.
     */
    public void onReloadRequested() {
        this.presenter.showLoading();
        this.presenter.setExtras(null);
    }

    @Override
    public void bindModel(BlockedUser blockedUser) {
        this.presenter.bindModel(blockedUser);
    }

    /**
     * Only stops the refresh spinner; the null check skips this if the refresh layout was never
     * bound.
     */
    @Override
    public void clearList() {
        if (this.mRefreshLayout != null) {
            runOnUiThread(() -> stopRefreshing());
        }
    }

    @Override
    public synchronized void onError(String message) {
        runOnUiThread(() -> showError(message));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> hideLoadingView());
    }

    @Override
    public void hideProgress() {
        setSearchViewEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when AddBlockedUsersActivity, started with request code 300, returns
        // RESULT_OK.
        if (requestCode == 300 && RESULT_OK == resultCode) {
            this.presenter.reloadBlockedUsers();
        }
    }

    @OnClick(R.id.vw_blocked_user_add_btn)
    public void onClickAddBlockedButton() {
        this.presenter.hideLoading();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_blocked_users);
        // Views must be bound before initialize, because setupViews configures the toolbar, list
        // and refresh layout through the bound fields.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        this.searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Integer.MAX_VALUE removes the width limit, so the expanded search view can fill the
        // toolbar.
        this.searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearchView();
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter and adapter are released before the base class tears down the activity.
        this.presenter.onDestroy();
        this.adapter.detach();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        setSearchViewEnabled(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void setModel(BlockedUser blockedUser) {
        this.presenter.setModel(blockedUser);
    }

    public void setSearchViewEnabled(boolean enabled) {
        runOnUiThread(() -> enableSearchView(enabled));
    }

    @Override
    public synchronized void showApplicant(final BlockedUser blockedUser) {
        // A null user is ignored. Otherwise the adapter row is replaced and a snackbar confirms
        // the new block settings.
        if (blockedUser == null) {
            return;
        }
        runOnUiThread(() -> showBlockSettingsUpdated(blockedUser));
    }

    @Override
    public synchronized void showApplicantDetails(final BlockedUser blockedUser) {
        // A null user is ignored. Otherwise the row is removed from the adapter and a snackbar
        // names the unblocked user.
        if (blockedUser == null) {
            return;
        }
        runOnUiThread(() -> showUnblockedMessage(blockedUser));
    }

    @Override
    public void showApplicants(final List<BlockedUser> list) {
        runOnUiThread(() -> displayBlockedUsers(list));
    }

    @Override
    public void showCount(final int position) {
        if (this.mRecyclerView != null) {
            runOnUiThread(() -> scheduleScrollToPosition(position));
        }
    }

    @Override
    public void showLoading() {
        // Request code 300 matches the check in onActivityResult. Both color extras are forwarded
        // with the same defaults this activity uses, so the next screen shares its toolbar and
        // status bar colors.
        Intent intent = new Intent(this, AddBlockedUsersActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing AddBlockedUsersActivity instance is
        // reused and the ones above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toolbar_color_key", getIntent().getIntExtra("toolbar_color_key", R.color.settings_color));
        intent.putExtra("status_bar_color_key", getIntent().getIntExtra("status_bar_color_key", R.color.settings_color_dark));
        startActivityForResult(intent, 300);
    }

    @Override
    public void showRetry() {
        // Makes the loading container visible on the UI thread.
        runOnUiThread(() -> showLoadingView());
    }

    @Override
    public void onBlockedUsersEmpty() {
        runOnUiThread(() -> showBlockedUsersLabel());
    }
}
