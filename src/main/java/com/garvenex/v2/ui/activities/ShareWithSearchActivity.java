/*
 * A search screen in the share flow. It receives the users already selected, shows results in a
 * list, and when Add is pressed returns the presenter's state under SHARE_WITH_LISTS_OBJECT_KEY.
 * onCreate binds views and calls initViews, which creates a SearchResultsPresenter, injects the
 * adapter, and sets up the toolbar, list and refresh before running the presenter. The selected
 * users from the intent are then given to the presenter. Queries from the toolbar SearchView and
 * adapter events also go to the presenter. See-all opens ShareWithSeeAllActivity with code 87 or
 * 97, and RESULT_OK replies go back to the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.DaggerShareWithComponent;
import unnamed.Editor;
import unnamed.ItemChangeSet;
import unnamed.Message2;
import unnamed.Person;
import unnamed.RouteSummary;
import unnamed.SearchRequest;
import unnamed.SearchResultsPresenter;
import unnamed.ShareModule;
import unnamed.ShareSearchListView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.WallPostView;
import unnamed.GarveNexUtils;

public class ShareWithSearchActivity extends BaseActivity implements ShareSearchListView, Editor.ShareActionListener {

    @BindView(R.id.toolbar_share_with_search)    public Toolbar            toolbarShareWithSearch;
    @BindView(R.id.recycler_share_with_search)    public RecyclerView       recyclerShareWithSearch;
    @BindView(R.id.refresh_share_with_search)    public SwipeRefreshLayout refreshShareWithSearch;
    @BindView(R.id.btn_share_with_search_cancel_button)    public AppCompatButton    btnShareWithSearchCancelButton;
    @BindView(R.id.btn_share_with_search_add_button)    public AppCompatButton    btnShareWithSearchAddButton;
    @BindView(R.id.con_lay_wifiestero_search)    public ConstraintLayout   vwSearchWiFiestero;
    @BindView(R.id.vw_share_with_search_root)    public View               vwShareWithSearchRoot;

    /**
     * Supplied by injectDependencies.
     */
    public Editor adapter;

    /**
     * Created directly in initViews, before injection runs.
     */
    public WallPostView presenter;
    /**
     * Set in onCreateOptionsMenu. reloadSearch reads it, so a refresh needs the options menu to
     * exist first.
     */
    public SearchView searchView;

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    private void notifyItemInsertedAt(int position) {
        adapter.notifyItemInserted(position);
    }

    private void notifyItemChangedAt(int position) {
        adapter.notifyItemChanged(position);
    }

    private void notifyItemRemovedAt(int position) {
        adapter.notifyItemRemoved(position);
    }

    private void showSnackbar(String message) {
        showSnackbar(vwShareWithSearchRoot, message);
    }

    /**
     * A refresh reruns the current query text. Unlike a submit, an empty query is sent as an empty
     * string, not null.
     */
    private void reloadSearch() {
        presenter.showMessage(searchView.getQuery().toString());
    }

    private void startRefreshing() {
        refreshShareWithSearch.setRefreshing(true);
    }

    private void stopRefreshing() {
        refreshShareWithSearch.setRefreshing(false);
    }

    @Override
    public List<RouteSummary> getItems() {
        return adapter.getItems();
    }

    @Override
    public void onContactClicked(Message2 post) {
        presenter.showPost(post);
    }

    @Override
    public void onContactUnchecked(Message2 post) {

    }

    @Override
    public void onContactChecked(Message2 post) {
        presenter.hidePost(post);
    }

    @Override
    public void onSectionClicked(RouteSummary itemChangeSet) {
        presenter.showRouteSummary(itemChangeSet);
    }

    /**
     * The presenter is told first, then see-all opens under request 87.
     */
    @Override
    public void onSeeAllClicked(RouteSummary itemChangeSet, SearchRequest configuration) {
        presenter.showComments(itemChangeSet);
        openSeeAll(itemChangeSet, configuration, 87);
    }

    @Override
    public void onContactUnselected(Message2 post) {

    }

    @Override
    public void onContactLiked(Message2 post) {
        presenter.likePost(post);
    }

    @Override
    public void onContactShared(Message2 post) {
        presenter.removePost(post);
    }

    @Override
    public void onFriendRequestClicked(Message2 post) {
        presenter.updatePost(post);
    }

    @Override
    public void onContactDetailsClicked(Message2 post) {
        presenter.sharePost(post);
    }

    @Override
    public void onContactReported(Message2 post) {
        presenter.reportPost(post);
    }

    @Override
    public void onListSeeAllClicked(RouteSummary itemChangeSet, SearchRequest configuration) {
        // List-level see-all uses request 97, so its result is routed to showDetails rather than
        // restoreState.
        openSeeAll(itemChangeSet, configuration, 97);
    }

    @Override
    public void onUserClicked(Person user) {
        Intent intent = new Intent(this, OtherUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", user);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        startActivity(intent);
    }

    public final void hideSearchView() {
        vwSearchWiFiestero.setVisibility(View.GONE);
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbarShareWithSearch);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.place_holder_search));
    }

    /**
     * Shared by both see-all paths. The request code alone decides how onActivityResult handles
     * the reply.
     */
    public final void openSeeAll(RouteSummary itemChangeSet, SearchRequest configuration, int requestCode) {
        Intent intent = new Intent(this, ShareWithSeeAllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("item", itemChangeSet);
        intent.putExtra("item_configuration", configuration);
        startActivityForResult(intent, requestCode);
    }

    public final void loadSelectedUsers() {
        ArrayList<Message2> userArrayList =
                getIntent().getParcelableArrayListExtra("selectedUsersKey");
        presenter.showPosts(userArrayList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Both codes read the same extra key but send it
        // to different presenter methods.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 87:
                    presenter.restoreState(data.getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY"));
                    break;
                case 97:
                    presenter.showDetails(data.<ItemChangeSet>getParcelableExtra("SHARE_WITH_LISTS_OBJECT_KEY"));
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_with_search);
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews, because it needs the presenter created there.
        loadSelectedUsers();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        // Removing the width cap lets the search field stretch across the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        setupSearchListener();
        return true;
    }

    @OnClick({R.id.btn_share_with_search_cancel_button, R.id.btn_share_with_search_add_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_with_search_cancel_button:
                onBackPressed();
                break;
            case R.id.btn_share_with_search_add_button:
                Intent intent = new Intent();
                // The presenter's current state becomes the result. ShareWithActivity receives it
                // under request code 11.
                intent.putExtra("SHARE_WITH_LISTS_OBJECT_KEY", presenter.getPresenter());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final void setupSearchListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission becomes null: "" gives null, while "cafe" passes unchanged.
                query = TextUtils.isEmpty(query) ? null : query;

                GarveNexUtils.hideKeyboard(ShareWithSearchActivity.this);
                hideSearchLayout(ShareWithSearchActivity.this);
                // The static helpers reach the activity from inside the anonymous listener.
                getPresenter(ShareWithSearchActivity.this).showMessage(query);
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone starts no search; only submitting does.
                return false;
            }
        });
    }

    public final void injectDependencies() {
        DaggerShareWithComponent.builder()
                .module(new ShareModule(this))
                .build()
                .injectSearch(this);
    }

    public final void initViews() {
        // The presenter is created before injection and before the list is set up, so it exists by
        // the time the adapter is attached.
        presenter = new SearchResultsPresenter(this);

        injectDependencies();
        setupToolbar();

        recyclerShareWithSearch.setLayoutManager(new LinearLayoutManager(this));
        recyclerShareWithSearch.setAdapter(adapter);
        ((SimpleItemAnimator)recyclerShareWithSearch.getItemAnimator()).setSupportsChangeAnimations(false);

        refreshShareWithSearch.setColorSchemeResources(GarveNexUtils.getProgressColors());
        refreshShareWithSearch.setOnRefreshListener(
                () -> reloadSearch()
        );

        // The avatar size in pixels goes to showProgress before the presenter runs.
        int size = getResources().getDimensionPixelSize(R.dimen.avatar_size);
        presenter.showProgress(size);
        presenter.run();
    }

    public static void hideSearchLayout(ShareWithSearchActivity activity) {
        activity.hideSearchView();
    }

    public static WallPostView getPresenter(ShareWithSearchActivity activity) {
        return activity.presenter;
    }

    @Override
    public void showMessage(String message) {
        // Presenter callbacks may come off the main thread, so snackbars and adapter notifications
        // are moved to the UI thread.
        runOnUiThread(() -> showSnackbar(message));
    }

    @Override
    public void showRefreshing() {
        runOnUiThread(() -> startRefreshing()
        );
    }

    @Override
    public void hideRefreshing() {
        runOnUiThread(() -> stopRefreshing()
        );
    }

    @Override
    public void onItemsChanged() {
        runOnUiThread(() -> notifyAdapterChanged());
    }

    @Override
    public void onItemChanged(int position) {
        runOnUiThread(() -> notifyItemChangedAt(position));
    }

    @Override
    public void onItemInserted(int position) {
        runOnUiThread(() -> notifyItemInsertedAt(position));
    }

    @Override
    public void onItemRemoved(int position) {
        runOnUiThread(() -> notifyItemRemovedAt(position));
    }
}
