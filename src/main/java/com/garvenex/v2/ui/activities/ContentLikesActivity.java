/*
 * Shows the users who liked one content item as a paged list, with the item read from the
 * "content_key" intent extra. onCreate builds a ContentLikesPresenter from the intent and a
 * ContentLikesAdapter that reports row actions back here. It then binds views and sets up the
 * toolbar, list and swipe refresh, and only then starts the presenter. The presenter answers
 * through showLikes, showMoreLikes, onFollowChanged, onLikeUpdated and the refresh callbacks, each
 * of which posts to the UI thread before touching views or the adapter. Row taps for follow,
 * friend request and chat go to the presenter, while profile taps open ProfileLauncher directly.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.ContentLikesAdapter;
import com.garvenex.v2.widget.WifiesteroWidget;

import java.util.List;

import unnamed.BaseListActivity;
import unnamed.ContentItem;
import unnamed.ContentLike;
import unnamed.ContentLikesPresenter;
import unnamed.ContentLikesContract;
import unnamed.ListCallback;
import unnamed.OptionsMenuHelper;
import unnamed.ProfileLauncher;
import unnamed.StatusBarHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.Person;
import unnamed.GarveNexUtils;

public class ContentLikesActivity extends BaseListActivity<ContentLike>
        implements ContentLikesAdapter.LikeActionListener,
                   SwipeRefreshLayout.OnRefreshListener,
                   ListCallback,
                   OptionsMenuHelper.Listener {
    @BindView(R.id.recycler_vw_content_likes)
    public RecyclerView             mRecyclerView;
    @BindView(R.id.swipe_refresh_friend_requests)
    public SwipeRefreshLayout       mRefreshLayout;
    @BindView(R.id.toolbar_like)
    public Toolbar                  mToolbar;
    @BindView(R.id.wifiestero_widget_empty_list)
    public WifiesteroWidget         mWifiesteroWidget;
    @BindView(R.id.vw_menu_container_content_likes)
    public View                     mMenuContainer;
    @BindView(R.id.rel_lay_content_main_container)
    public View                     mRootView;
    public ContentLikesAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * True from the moment a scroll asks the presenter for another page until showLikes or
     * showMoreLikes delivers one; while it is set, further scrolling requests nothing, so only one
     * load-more call is outstanding at a time.
     */
    public boolean             loading;
    public ContentLikesContract presenter;
    public OptionsMenuHelper   optionsMenuHelper;

    /**
     * Marks the row as requested and redraws it before the presenter sends the request, so the
     * button changes at once whatever the request's outcome.
     */
    @Override
    public void onAddAsFriend(ContentLike like) {
        like.setFriendRequested(true);
        adapter.notifyDataSetChanged();
        presenter.addFriend(like.getData().getUserDTO());
    }

    private void hideRefreshing() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * The presenter may call this from a background thread, so the adapter work is posted to the
     * UI thread.
     */
    @Override
    public void showLikes(List<ContentLike> likes) {
        runOnUiThread(() -> onLikesLoaded(likes));
    }

    /**
     * Hands the first page to adapter.addLikes and clears loading so the next scroll past the
     * threshold can request more.
     */
    private void onLikesLoaded(List<ContentLike> likes) {
        adapter.addLikes(likes);
        loading = false;
    }

    /**
     * Serves as the total row count that the load-more check in setupRecyclerView compares the
     * scroll position against.
     */
    @Override
    public int getLikeCount() {
        return adapter.getItemCount();
    }

    /**
     * Opens the profile only when the like and its user DTO are both present; the feed colors
     * theme the launched profile screen.
     */
    @Override
    public void onAuthorSelected(ContentLike like) {
        if (like != null && hasUser(like)) {
            new ProfileLauncher().open(this,
                    R.color.feed_color,
                    R.color.feed_color_dark,
                    like.getData().getUserDTO().getId());
        }
    }

    @Override
    public void hideProgress() {
        presenter.hideProgress();
    }

    /**
     * Read from the intent on every call, so it returns null if the launcher put no "content_key"
     * extra.
     */
    @Override
    public ContentItem getContentItem() {
        return getIntent().getParcelableExtra("content_key");
    }

    @Override
    public void setContentItem(ContentItem item) {
        presenter.setContentItem(item);
    }

    /**
     * The null check drops refresh callbacks that arrive while the layout field is unbound; the
     * spinner change itself is posted to the UI thread.
     */
    @Override
    public void onRefreshStarted() {
        if (mRefreshLayout != null) {
            runOnUiThread(() -> showRefreshing());
        }
    }

    /**
     * Redraws the list first, so the new follow state shows even when the like has no user; the
     * snackbar with the trimmed full name appears only when a user is present.
     */
    private void showFollowMessage(ContentLike updatedItem) {
        adapter.notifyDataSetChanged();
        Person user = getUser(updatedItem);
        if (user != null) {
            String message = getString(R.string.msg_info_following_user, user.getFullName().trim());
            showSnackbar(mRootView, message, null);
        }
    }

    /**
     * Returns null when either the like's data or its user DTO is missing; the like itself must
     * not be null.
     */
    public Person getUser(ContentLike like) {
        return like.getData() != null && like.getData().getUserDTO() != null ?
                like.getData().getUserDTO() :
                null;
    }

    @Override
    public void onFollow(ContentLike like) {
        presenter.follow(like.getData().getUserDTO());
    }

    /**
     * Must run after the adapter is created, since this is where it is attached to the list.
     */
    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GarveNexUtils.isLoadMoreTriggered decides from the scroll delta, the layout
                // manager and the current row count whether the end is near. The loading flag is
                // set right after loadMore, so later scroll events don't repeat the request before
                // a page arrives.
                if (GarveNexUtils.isLoadMoreTriggered(dy, layoutManager,
                        getLikeCount()) && !loading) {
                    presenter.loadMore();
                    loading = true;
                }
            }
        });
    }

    /**
     * Registers this activity for pull gestures and sets the spinner's alternating orange and
     * white colors over the card background color.
     */
    public final void setupSwipeRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.orange,
                R.color.white,
                R.color.orange,
                R.color.white);
        mRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
    }

    /**
     * Toolbar and status bar colors come from the "toolbar_color_key" and "status_bar_color_key"
     * extras as color resource ids, defaulting to orange and orange_dark2. The options menu helper
     * is created here, so onOptionsItemSelected depends on this having run.
     */
    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        int toolbarColorId = getIntent().getIntExtra("toolbar_color_key",
                R.color.orange);
        int statusBarColorId = getIntent().getIntExtra("status_bar_color_key",
                R.color.orange_dark2);
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColorId));
        StatusBarHelper.setStatusBarColor(this, statusBarColorId);
        optionsMenuHelper = new OptionsMenuHelper(this, this);
    }

    @Override
    public void onChatRequested(ContentLike like) {
        presenter.showItems(like);
    }

    @Override
    public List<ContentLike> getItems() {
        return adapter.getItems();
    }

    /**
     * Order matters: the adapter must already exist when setupRecyclerView attaches it.
     */
    public final void setupViews() {
        ButterKnife.bind(this);
        setupToolbar();
        setupRecyclerView();
        setupSwipeRefresh();
    }

    @Override
    public void onRefreshEnded() {
        if (mRefreshLayout != null) {
            runOnUiThread(() -> hideRefreshing());
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void showRefreshing() {
        mRefreshLayout.setRefreshing(true);
    }

    /**
     * Checks the data and user DTO but not the like itself, so callers test the like for null
     * first, as onAuthorSelected does.
     */
    public final boolean hasUser(ContentLike like) {
        return like.getData() != null && like.getData().getUserDTO() != null;
    }

    /**
     * Stricter than hasUser: it also accepts a null like and requires the user's id, which
     * ProfileLauncher is given.
     */
    public final boolean hasUserId(ContentLike like) {
        return like != null && like.getData() != null && like.getData().getUserDTO() != null && like.getData()
                                                                                                     .getUserDTO()
                                                                                                     .getId() !=
                null;
    }

    /**
     * Later pages arrive here, possibly off the UI thread, and are posted to appendLikes.
     */
    @Override
    public void showMoreLikes(List<ContentLike> moreLikes) {
        runOnUiThread(() -> appendLikes(moreLikes));
    }

    /**
     * Unlike onLikesLoaded, this passes the page to adapter.setLikes; clearing loading re-enables
     * load-more.
     */
    private void appendLikes(List<ContentLike> likes) {
        adapter.setLikes(likes);
        loading = false;
    }

    @Override
    public void onProfileOpened(ContentLike likeDTO) {
        if (hasUserId(likeDTO)) {
            new ProfileLauncher().open(this,
                    R.color.feed_color,
                    R.color.feed_color_dark,
                    likeDTO.getData().getUserDTO().getId());
        }
    }

    /**
     * The empty-list widget is shown only while the presenter reports an empty feed and is removed
     * from layout otherwise.
     */
    @Override
    public void onEmptyStateChanged(boolean isFeedEmpty) {
        if (isFeedEmpty) {
            mWifiesteroWidget.setVisibility(View.VISIBLE);
        } else {
            mWifiesteroWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void onContentClicked(ContentItem contentItem) {
        presenter.onContentClicked(contentItem);
    }

    /**
     * Views are bound before the presenter is built, and the presenter is started last, after the
     * adapter and list are wired, so its first callbacks find everything in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_likes);
        ButterKnife.bind(this);
        presenter = new ContentLikesPresenter(this, getIntent());
        adapter = new ContentLikesAdapter(this, this);
        setupViews();
        presenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Releases the presenter before the base class tears the activity down.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String errorMessage) {
        showSnackbar(mRootView, errorMessage, null);
    }

    /**
     * The overflow menu is filled from the presenter's content item and owner and is anchored on
     * the menu container view.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_overflow_menu) {
            optionsMenuHelper.show(presenter.getContentItem(), presenter.getContentOwner(),
                    mMenuContainer);
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onFollowChanged(ContentLike updatedItem) {
        runOnUiThread(() -> showFollowMessage(updatedItem));
    }

    @Override
    public void onLikeUpdated(ContentLike updatedItem) {
        runOnUiThread(() -> refreshAdapter());
    }

    /**
     * The presenter is created before the adapter in onCreate, so a call that arrives before the
     * adapter is assigned is dropped.
     */
    @Override
    public void setOwnerId(String userKey) {
        if (adapter != null) {
            adapter.setOwnerId(userKey);
        }
    }

    /**
     * Pull gestures start nothing here; the spinner is cleared only through onRefreshEnded.
     */
    @Override
    public void onRefresh() {}
}
