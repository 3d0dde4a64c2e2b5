/*
 * An abstract list screen that shows people in a vertical RecyclerView under a collapsing toolbar
 * with a user image, and leaves loading, refresh, paging and setup to subclasses. onCreate binds
 * the views, creates the presenter, calls onSetupComplete, builds the adapter from the presenter's
 * item listener, then wires the views, and it must keep that order: the adapter needs the
 * presenter, and the RecyclerView needs the adapter. The presenter drives the screen through the
 * view callbacks, each of which moves its work onto the UI thread. Adapter clicks go back to the
 * presenter, and follow actions first check the notification permission.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ImageLoader;
import unnamed.VersionUtil;
import unnamed.ContactEntry;
import unnamed.ChatItem;
import unnamed.GarveNexUtils;
import unnamed.PeopleInteractionPresenter;
import unnamed.ProfileLauncher;
import unnamed.MainView;
import unnamed.LoadingView;
import unnamed.ImageRequest;
import unnamed.PeopleInteractionAdapter;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.ImageLoadCallback;
import unnamed.Resettable;
import unnamed.JobItem;
import unnamed.EventFactory;
import unnamed.PeopleInteractionListView;

public abstract class PeopleInteractionActivity
        extends BaseActivity
        implements LoadingView,
        PeopleInteractionListView,
        Resettable,
        PeopleInteractionAdapter.PeopleInteractionListener {

    /**
     * Built in initAdapter and read by the scroll listener, showItems, the item updates and
     * resetList, so it must exist before initViews runs.
     */
    public PeopleInteractionAdapter adapter;

    public MainView presenter;

    @BindView(R.id.img_vw_liked_by_user_img)
    public ImageView mUserImgVw;
    @BindView(R.id.toolbar_liked_by)
    public Toolbar mToolbar;
    @BindView(R.id.rec_vw_liked_by_people)
    public RecyclerView mRecyclerView;
    @BindView(R.id.coordinator_lay_liked_by_root_view)
    public CoordinatorLayout mRootView;
    @BindView(R.id.loading_liked_by)
    public View mLoading;
    @BindView(R.id.load_more_liked_by)
    public View mLoadMore;
    @BindView(R.id.coll_toolbar_liked_by)
    public CollapsingToolbarLayout mCollToolbarLikedBy;
    @BindView(R.id.appbar_lay_liked_by)
    public AppBarLayout mAppbarLayLikedBy;
    @BindView(R.id.vw_liked_by_user_img_container)
    public View mToolbarImgContainer;
    @BindView(R.id.collapsebar_lottie_anim)
    public LottieAnimationView mToolbarHeart;
    @BindView(R.id.img_vw_follows_icon)
    public View mToolbarFollowIcon;
    @BindView(R.id.swipe_refresh_people_interactions)
    public SwipeRefreshLayout mSwipeRefreshInteractions;
    @BindView(R.id.ly_lottie_hearth)
    public View mLyLottieHearth;
    @BindView(R.id.btn_qr_scan)
    public ImageButton mBtnQrScan;

    /**
     * Set in setupRecyclerView and handed to the load-more check and to onLoadMore through
     * getLayoutManager.
     */
    public LinearLayoutManager layoutManager;
    /**
     * Colour resource ids, not colour values, read from the launching intent and passed on to
     * ProfileLauncher in onEventClick.
     */
    public int toolbarColor;
    public int statusBarColor;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_likes);
        ButterKnife.bind(this);

        initPresenter();
        onSetupComplete();
        initAdapter();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every other subclass reloads its data on each resume, including when it returns from
        // another screen; AllEventAttendeesActivity skips this.
        if (!(this instanceof AllEventAttendeesActivity)) {
            loadData();
        }
    }

    public void initAdapter() {
        // Uses presenter.getItemListener(), so it throws NullPointerException if it runs before
        // initPresenter.
        adapter = new PeopleInteractionAdapter(this, presenter.getItemListener());
    }

    public final void initPresenter() {
        presenter = new PeopleInteractionPresenter(this);
    }

    public void initViews() {
        hideHeartAnimation();
        setupRecyclerView();
        // Posting defers the image load until after layout, when the view has a measured size;
        // loadUserImageIfMeasured does nothing if either size is still zero, and nothing retries
        // it.
        mUserImgVw.post(this::loadUserImageIfMeasured);

        mSwipeRefreshInteractions.setColorSchemeResources(GarveNexUtils.getProgressColors());
        mSwipeRefreshInteractions.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
        mSwipeRefreshInteractions.setOnRefreshListener(this::onRefresh);
    }

    public abstract void onRefresh();

    public void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter comes from initAdapter. The item animator cast that follows turns off change
        // animations, so adapter.refreshItem updates a row in place without a cross-fade.
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // GarveNexUtils decides from the scroll delta, layout manager and current item
                // count whether the end of the list is near. The subclass's onLoadMore then gets
                // the same values, so each scroll event that passes the check asks for another
                // page.
                if (GarveNexUtils.isLoadMoreTriggered(dy, getLayoutManager(PeopleInteractionActivity.this), getAdapterItemCount(PeopleInteractionActivity.this))) {
                    onLoadMore(dy, getLayoutManager(PeopleInteractionActivity.this), adapter.getItemCount());
                }
            }
        });
    }

    public abstract void onSetupComplete();

    public void hideHeartAnimation() {
        if (getIntent() != null) {
            // The defaults apply when the caller set no colour extras. Despite the method's name,
            // it only reads colours and installs the toolbar as the action bar with an empty title
            // and an up arrow.
            toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.orange);
            statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.orange_dark2);
        }

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void loadUserImageIfMeasured() {
        // The image loads only when a "user" parcelable extra exists and the view has been
        // measured, so a screen opened without a user keeps whatever the layout shows.
        if (getIntent() != null
                && getIntent().getParcelableExtra("user") != null
                && (mUserImgVw.getMeasuredWidth() > 0 && mUserImgVw.getMeasuredHeight() > 0)) {
            // The presenter turns the launching intent and the measured pixel size into an
            // ImageRequest for the header image.
            ImageRequest imageRequest = presenter.startActivityForResult(
                    getIntent(),
                    mUserImgVw.getMeasuredWidth(),
                    mUserImgVw.getMeasuredHeight());
            setToolbarUserImage(imageRequest);
        }
    }

    public final void setToolbarUserImage(final ImageRequest imageRequest) {
        // runOnUiThread runs the load at once on the main thread, or posts it there if called from
        // another thread.
        runOnUiThread(() -> loadUserImage(imageRequest));
    }

    private void loadUserImage(final ImageRequest imageRequest) {
        ImageLoader.getInstance().load(mUserImgVw, imageRequest, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                // The tap-to-fullscreen listener is attached only after a successful load; on
                // error the header image stays unclickable.
                mUserImgVw.setOnClickListener(view -> onImageClick(imageRequest, view));
            }

            @Override
            public void onError(String errorMsg) {

            }

            private void onImageClick(ImageRequest imageRequest, View view) {
                FullscreenImageActivity.launchForUrl(PeopleInteractionActivity.this, imageRequest.getUrl());
            }
        });
    }

    public abstract void onLoadMore(int dy, LinearLayoutManager layoutManager, int itemCount);

    @Override
    public void showLoading() {
        // The presenter may call showLoading, hideLoading and the other view callbacks from any
        // thread, so each one hops to the UI thread before it touches views.
        runOnUiThread(this::showLoadingView);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(this::hideLoadingView);
    }

    private void showLoadingView() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoadingView() {
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void showError(final String errorMessage) {
        runOnUiThread(() -> showErrorMessage(errorMessage));
    }

    private void showErrorMessage(String errorMessage) {
         showSnackbar(mRootView, errorMessage, null);
    }

    @Override
    public void refresh() {
        // refresh hides the load-more indicator and reset shows it.
        runOnUiThread(() -> hideLoadMore());
    }

    private void hideLoadMore() {
        mLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void reset() {
        runOnUiThread(() -> showLoadMore());
    }

    private void showLoadMore() {
        mLoadMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(final List<JobItem> items) {
        runOnUiThread(() -> onListLoaded(items));
    }

    private void onListLoaded(final List<JobItem> items) {
        adapter.setItems(items);
        // Stops the pull-to-refresh spinner once the new list is in the adapter.
        mSwipeRefreshInteractions.setRefreshing(false);
    }

    @Override
    public void onUserChanged(JobItem likedByUser) {
        // A changed user is updated in its existing row through adapter.refreshItem.
        runOnUiThread(() -> removeItem(likedByUser));
    }

    private void removeItem(JobItem likedByUser) {
        adapter.refreshItem(likedByUser);
    }

    @Override
    public void onUserRemoved(final JobItem userToFollow) {
        // A removed user is taken out of the adapter list.
        runOnUiThread(() -> refreshItem(userToFollow));
    }
    private void refreshItem(final JobItem userToFollow) {
        adapter.removeItem(userToFollow);
    }

    public abstract void loadData();

    /** Empties the list, before a pull-to-refresh loads it again. */
    public void resetList() {
        adapter.setItems(new ArrayList<>());
    }

    /**
     * Static accessors that let the anonymous scroll listener read this activity's layout manager
     * and item count.
     */
    public static LinearLayoutManager getLayoutManager(PeopleInteractionActivity peopleInteractionActivity) {
        return peopleInteractionActivity.layoutManager;
    }

    public static int getAdapterItemCount(PeopleInteractionActivity peopleInteractionActivity) {
        return peopleInteractionActivity.getItemCount();
    }

    public final int getItemCount() {
        return adapter.getItemCount();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public List<ContactEntry> getSelectedContacts() {
        // Returns null, because this screen keeps no contact selection.
        return null;
    }

    @Override
    public void reload() {
        // Reloading delegates to the subclass's loadData.
        loadData();
    }

    @Override
    public void onItemClick(final JobItem userToClick) {
    }

    @Override
    public void onUserImageClick(final JobItem userToClick) {
        presenter.openUser(userToClick);
    }

    @Override
    public void onUnfollowClick(final JobItem userToFollow) {
        presenter.unfollow(userToFollow);
    }

    @Override
    public void onToggleFollowClick(final JobItem userToFollow) {
        presenter.toggleFollow(userToFollow);
    }

    @Override
    public void onContactsCleared() {
    }

    @Override
    public void onContactRemoved(ContactEntry contactEntry) {
    }

    @Override
    public void onUserClick(JobItem userToFollow) {
        presenter.openUser(userToFollow);
    }

    @Override
    public void onNotificationPermissionRequired() {
        // Only on Android 13 or later, and only while POST_NOTIFICATIONS is not granted, this
        // opens PermissionActivity; otherwise it does nothing.
        if (!hasPermission("android.permission.POST_NOTIFICATIONS") && VersionUtil.isAndroid13OrLater()) {
            PermissionActivity.start(this, EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        }
    }

    @Override
    public void onFollowClick(JobItem userToFollow) {
        // While the permission is missing, the permission screen opens and the follow request is
        // not sent to the presenter in that branch.
        if (!hasPermission("android.permission.POST_NOTIFICATIONS") && VersionUtil.isAndroid13OrLater()) {
            PermissionActivity.start(this, EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        } else {
            presenter.follow(userToFollow);
        }
    }

    @Override
    public void onFollowBackClick(JobItem userFromManager) {
        // The same permission gate as onFollowClick, applied to follow-back.
        if (!hasPermission("android.permission.POST_NOTIFICATIONS") && VersionUtil.isAndroid13OrLater()) {
            PermissionActivity.start(this, EventFactory.create("android.permission.POST_NOTIFICATIONS"));
        } else {
            presenter.followBack(userFromManager);
        }
    }

    @Override
    public void onContactAdded(ContactEntry contactEntry) {
    }

    @Override
    public void openChat(ChatItem item) {
        Intent intent = new Intent(this, ChatActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP: if a ChatActivity is already in the task, the activities above
        // it are cleared, so the chat opens without stacking a duplicate screen on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id is sent beside the parcelled chat, so the chat screen gets both.
        intent.putExtra("chat_id", item.getId());
        intent.putExtra("chat", item);
        startActivity(intent);
    }

    @Override
    public void onOptionsClick(JobItem userToClick) {
        presenter.openOptions(userToClick);
    }

    @Override
    public void onEventClick(JobItem userFromManager) {
        // A null item is ignored. An item without a person still opens the launcher, with a null
        // user id and the colours read in hideHeartAnimation.
        if (userFromManager != null) {
            String userId = userFromManager.getCompany() != null ? userFromManager.getCompany().getId() : null;

            new ProfileLauncher().open(this, toolbarColor, statusBarColor, userId);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation acts like the back button, and the superclass result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
