/*
 * Shows one list of sharing targets in full, lets the user check or uncheck contacts, and hands
 * the selection back to the caller when the screen is left. Launch extras supply the list and a
 * search configuration. initialize builds the presenter and the suggestion adapter, wires the
 * list, pull-to-refresh and scroll handling, then asks the presenter to load. The presenter calls
 * back through the view methods, and each of them moves to the main thread before touching views,
 * while adapter taps go straight to the presenter. When search is enabled, the toolbar gets a
 * search view: typing filters local suggestions, and submitting drives a presenter search if
 * remote search is on.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.DaggerShareWithComponent;
import unnamed.Editor;
import unnamed.FriendSelectPresenter;
import unnamed.Message2;
import unnamed.Person;
import unnamed.RouteSummary;
import unnamed.SearchPresenter;
import unnamed.SearchRequest;
import unnamed.ShareModule;
import unnamed.ShareWithSeeAllView;
import unnamed.SuggestionAdapter;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.GarveNexUtils;

public class ShareWithSeeAllActivity extends BaseActivity implements
        ShareWithSeeAllView,
        Editor.ShareActionListener,
        SuggestionAdapter.SuggestionListener {

    /**
     * Assigned in initialize as a FriendSelectPresenter. Every adapter callback and view event
     * ends up here.
     */
    public SearchPresenter presenter;
    @BindView(R.id.recycler_share_with_see_all)
    public RecyclerView recyclerShareWithSeeAll;
    @BindView(R.id.refresh_share_with_see_all)
    public SwipeRefreshLayout refreshShareWithSeeAll;
    @BindView(R.id.toolbar_share_with_see_all)
    public Toolbar toolbarShareWithSeeAll;
    @BindView(R.id.vw_share_with_see_all_root)
    public ConstraintLayout vwShareWithSeeAllRoot;
    public Editor adapter;
    public SuggestionAdapter suggestionAdapter;
    /**
     * Read from the launch configuration before the menu is built. When it is false no search view
     * is created, so searchView and searchAutoComplete stay null.
     */
    public boolean searchEnabled;
    /**
     * Gates both submitted queries and chosen suggestions. Without it, typing only filters the
     * suggestion list.
     */
    public boolean remoteSearchEnabled;
    public SearchView searchView;
    public SearchView.SearchAutoComplete searchAutoComplete;

    @Override
    public void onItemChanged(int position) {
        // Views may be touched only on the main thread, so each view callback posts its work with
        // runOnUiThread and returns at once.
        runOnUiThread(() -> refreshItemAt(position));
    }

    @Override
    public void displayMessage(final String message) {
        runOnUiThread(() -> showMessage(message));
    }

    @Override
    public void onSuggestionsChanged() {
        runOnUiThread(this::refreshSuggestions);
    }

    @Override
    public void hideProgress() {
        runOnUiThread(this::hideRefreshing);
    }

    @Override
    public void showProgress() {
        runOnUiThread(this::showRefreshing);
    }

    @Override
    public void onItemsChanged() {
        runOnUiThread(this::refreshAdapter);
    }

    @Override
    public void onFriendRequestClicked(Message2 message) {
        presenter.sendFriendRequest(message);
    }

    @Override
    public void onContactUnchecked(Message2 message) {
        presenter.onItemRemoved(message);
    }

    @Override
    public void onContactUnselected(Message2 message) {
        // No actions
    }

    @Override
    public void onContactReported(Message2 message) {
        // No actions
    }

    @Override
    public void onContactChecked(Message2 message) {
        presenter.addItem(message);
    }

    @Override
    public List<Message2> getSuggestionItems() {
        return suggestionAdapter.getSuggestions();
    }

    @Override
    public void onSuggestionSelected(Message2 message) {
        // A chosen suggestion is ignored entirely unless remote search is on.
        if (!remoteSearchEnabled) {
            return;
        }

        // A null suggestion becomes an empty query. Otherwise its body is used, trimmed below, so
        // "  cafe " is sent as "cafe".
        String query = message == null ? "" : message.getBody2();
        // The drop-down is closed and the field is cleared before the search starts, so the
        // suggestion text does not stay in the box.
        searchAutoComplete.dismissDropDown();
        searchView.setQuery("", false);
        presenter.onSearchChanged(query.trim());
    }

    @Override
    public void openUserProfile(Person user) {
        Intent toOtherUser = new Intent(this, OtherUserActivity.class);
        // CLEAR_TOP closes any activities above an existing profile screen instead of stacking a
        // second one on top.
        toOtherUser.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        toOtherUser.putExtra("user", user);
        // The profile screen receives this screen's color resource ids for its status bar and
        // toolbar.
        toOtherUser.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        toOtherUser.putExtra("toolbar_color_key", R.color.nearby_color);
        startActivity(toOtherUser);
    }

    @Override
    public void onSectionClicked(RouteSummary catalog) {
        presenter.openList(catalog);
    }

    @Override
    public void onContactLiked(Message2 message) {
        presenter.onSelectionToggled(message);
    }

    @Override
    public void onContactClicked(Message2 message) {
        presenter.selectItem(message);
    }

    @Override
    public void onContactDetailsClicked(Message2 message) {
        presenter.onItemRemovedByUser(message);
    }

    @Override
    public void onContactShared(Message2 message) {
        // No actions
    }

    @Override
    public List<RouteSummary> getItems() {
        return adapter.getItems();
    }

    public final void setupToolbar() {
        // The action bar exists only after setSupportActionBar, so that call must come before the
        // getSupportActionBar calls.
        setSupportActionBar(toolbarShareWithSeeAll);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void bindSearchListener() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The keyboard is hidden on every submit, but the query reaches the presenter only
                // when remote search is on.
                GarveNexUtils.hideKeyboard(ShareWithSeeAllActivity.this);
                if (remoteSearchEnabled) {
                    presenter.onSearchChanged(query);
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // An empty string is turned into null before filtering, so clearing the box
                // filters with null rather than "".
                if (TextUtils.isEmpty(newText)) newText = null;
                suggestionAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    public final void setupComponent() {
        // Builds the injection component around a ShareModule that holds this activity, then
        // passes the activity to injectSeeAll.
        DaggerShareWithComponent.builder()
                .module(new ShareModule(this))
                .build()
                .injectSeeAll(this);
    }

    public final void initialize() {
        // The presenter and the suggestion adapter are created first because everything wired
        // below calls into them.
        presenter = new FriendSelectPresenter(this);
        suggestionAdapter = new SuggestionAdapter(this, R.layout.recycler_item_share_with, this);

        Intent callingIntent = getIntent();
        RouteSummary routeSummary = callingIntent.getParcelableExtra("item");
        // The configuration extra is dereferenced right away, so launching without it fails here.
        SearchRequest config = callingIntent.getParcelableExtra("item_configuration");
        searchEnabled = config.isSearchEnable();
        remoteSearchEnabled = config.isEnableRemoteSearch();

        setupComponent();
        setupToolbar();

        // A LinearLayoutManager is required: the scroll callback below casts the layout manager to
        // that type.
        recyclerShareWithSeeAll.setLayoutManager(new LinearLayoutManager(this));
        recyclerShareWithSeeAll.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerShareWithSeeAll.getItemAnimator()).setSupportsChangeAnimations(false);
        // Every scroll event forwards the vertical delta, the layout manager and the current item
        // count, and the presenter decides how to react.
        recyclerShareWithSeeAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                presenter.onScrolled(dy,
                        (LinearLayoutManager) recyclerView.getLayoutManager(),
                        adapter.getItemCount());
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        refreshShareWithSeeAll.setColorSchemeResources(GarveNexUtils.getProgressColors());
        refreshShareWithSeeAll.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        // Pulling to refresh clears any search text first, then asks the presenter to refresh.
        refreshShareWithSeeAll.setOnRefreshListener(this::resetSearch);
        // The avatar size in pixels becomes the presenter's scroll offset.
        int scrollOffset = getResources().getDimensionPixelSize(R.dimen.avatar_size);
        presenter.setScrollOffset(scrollOffset);
        presenter.setListModel(routeSummary);
        presenter.setActionState(config);
        // Loading starts only after the offset, the list model and the action state are set, so
        // the first load sees all three.
        presenter.refreshList();
    }

    @Override
    public void onBackPressed() {
        // Back never calls super. It always returns RESULT_OK with the presenter's selection state
        // and then finishes.
        Intent result = new Intent();
        result.putExtra("SHARE_WITH_LISTS_OBJECT_KEY", presenter.getSelectionState());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_with_see_all);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With search disabled no menu is inflated, but true is still returned.
        if (searchEnabled) {
            getMenuInflater().inflate(R.menu.searchview_toolbar, menu);
            MenuItem item = menu.findItem(R.id.action_search);

            // Expanding is always allowed. Collapsing clears the local filter by passing an empty
            // string to the presenter.
            item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    presenter.filterItems("");
                    return true;
                }
            });

            searchView = (SearchView) item.getActionView();
            // An unlimited maximum width lets the expanded search field take the full toolbar
            // width.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            // Get the autocomplete from the SearchView
            searchAutoComplete = searchView.findViewById(com.facebook.R.id.search_src_text);
            // Suggestions come from suggestionAdapter on a white drop-down. The query listener is
            // bound last, once searchView has been set.
            searchAutoComplete.setDropDownBackgroundResource(R.color.white);
            searchAutoComplete.setAdapter(suggestionAdapter);
            bindSearchListener();
        }

        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation reuses the back path, so it also returns the selection.
        onBackPressed();
        return true;
    }

    private void showRefreshing() {
        refreshShareWithSeeAll.setRefreshing(true);
    }

    private void resetSearch() {
        // The search view only exists when search is enabled
        if (searchView != null) {
            // The query is cleared without submitting it, so clearing does not trigger a search of
            // its own.
            searchView.setQuery("", false);
        }
        presenter.onRefresh();
    }

    private void showMessage(String message) {
        showSnackbar(vwShareWithSeeAllRoot, message);
    }

    private void refreshItemAt(int position) {
        // Only the one row is rebound, and because change animations are off it redraws without a
        // cross-fade.
        adapter.notifyItemChanged(position);
    }

    private void refreshSuggestions() {
        suggestionAdapter.notifyDataSetChanged();
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void hideRefreshing() {
        refreshShareWithSeeAll.setRefreshing(false);
    }
}
