/*
 * Shows another user's profile as a scrolling list of content items, with block, like, follow,
 * friendship and share actions and previous/next navigation across the profiles passed in the
 * launch intent. onCreate binds the views and reads the intent extras, then waits for the first
 * global layout, when the toolbar and footer can be measured, before it builds the adapter and the
 * presenter. The presenter drives the screen through the OtherUserView callbacks, most of which
 * post their work to the UI thread, and the adapter's item callbacks either go back to the
 * presenter or open other activities. Sharing goes through a ShareEntityViewModel whose share-link
 * result is observed for the activity's lifetime: a success hands the link to shareLink, and a
 * failure shows a snackbar.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ShareEntityViewModel;
import unnamed.ContentActionRequest;
import unnamed.BaseActivity;
import unnamed.StatusBarHelper;
import unnamed.OtherUserPresenter;
import unnamed.ImageLoader;
import androidx.appcompat.app.AlertDialog;
import unnamed.VersionUtil;
import unnamed.OtherUserView;
import unnamed.ComponentProvider;
import unnamed.GarveNexUtils;
import unnamed.ProfilePictureManager;
import unnamed.IOtherUserPresenter;
import unnamed.Person;
import unnamed.Resource;
import unnamed.Place3;
import unnamed.MultiTypeAdapter;
import unnamed.ImageRequest;
import androidx.lifecycle.ViewModelProvider;
import unnamed.CustomDialog;
import unnamed.PeopleAtPlacesQueryParams;
import androidx.recyclerview.widget.SimpleItemAnimator;
import unnamed.ProfileButtonState;
import unnamed.ConversationItem;
import unnamed.EventFactory;
import unnamed.QueryParams;
import unnamed.ContentItem3;
import unnamed.TrendingItemStyle;
import unnamed.SuggestedFriendsNextPaging;
import unnamed.ScreenDTO;

/**
 * Serves two callers: the presenter, through OtherUserView, and the list adapter, through
 * OnItemActionListener.
 */
public class OtherUserActivity extends BaseActivity implements OtherUserView, MultiTypeAdapter.OnItemActionListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.vw_block_clickable_area)
    public View mVwBlockClickableArea;

    @BindView(R.id.txtVwBlock)
    public TextView mTxtVwBlock;

    @BindView(R.id.imgVwBlock)
    public ImageView mImgVwBlock;

    @BindView(R.id.vw_like_clickable_area)
    public View mVwLikeClickableArea;

    @BindView(R.id.txtVwLike)
    public TextView mTxtVwLike;

    @BindView(R.id.imgVwLike)
    public ImageView mImgVwLike;

    @BindView(R.id.imgVwFollow)
    public ImageView mImgVwFollow;

    @BindView(R.id.txtVwFollow)
    public TextView mTxtVwFollow;

    @BindView(R.id.vw_follow_clickable_area)
    public View mVwFollowClickableArea;

    @BindView(R.id.vw_friendship_clickable_area)
    public View mVwFriendshipClickableArea;

    @BindView(R.id.txtVwFriendship)
    public TextView mTxtVwFriendship;

    @BindView(R.id.vw_share_clickable_area)
    public View mVwShareClickableArea;

    @BindView(R.id.imgVwShareIcon)
    public ImageView mImgVwShareIcon;

    @BindView(R.id.imgVwAskFriendship)
    public ImageView mImgVwAskFriendship;

    @BindView(R.id.vw_other_user_menu_actions)
    public View mVwOtherUserMenuActions;

    @BindView(R.id.btn_prev_other_user)
    public View mBtnPrev;

    @BindView(R.id.btn_next_other_user)
    public View mBtnNext;

    @BindView(R.id.footer)
    public View mFooter;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.main_layout_users)
    public View mRootView;

    @BindView(R.id.user_picture_prev)
    public RoundedImageView mUserPicturePrev;

    @BindView(R.id.user_picture_next)
    public RoundedImageView mUserPictureNext;

    @BindView(R.id.txtVwProfileUnavailable)
    public TextView txtVwProfileUnavailable;

    @BindView(R.id.imgVwProfileUnavailable)
    public ImageView mImgVwProfileUnavailable;
    @BindView(R.id.appCompatTextViewPrevious)
    public AppCompatTextView mPrevText;
    @BindView(R.id.appCompatTextViewNext)
    public AppCompatTextView mNextText;
    @BindView(R.id.vw_placeinfo_toolbar)
    public Toolbar mToolbar;

    /**
     * One progress bar shared by the like, follow and friendship actions. The per-button bars
     * below also act as busy flags, because a click on an action is ignored while that action's
     * bar is visible.
     */
    @BindView(R.id.progressbar_other_user_action)
    public ProgressBar mActionProgressBar;
    @BindView(R.id.vw_follow_clickable_progressbar)
    public ProgressBar mVwProgressBarFollow;
    @BindView(R.id.vw_like_clickable_progressbar)
    public ProgressBar mVwProgressBarLike;
    @BindView(R.id.vw_friendship_clickable_progressbar)
    public ProgressBar mVwProgressBarAskFriendship;
    @BindView(R.id.vw_block_clickable_progressbar)
    public ProgressBar mVwProgressBarBlock;

    /**
     * Stays null until the first global layout callback creates it, so nothing that touches the
     * adapter may run before then.
     */
    private MultiTypeAdapter adapter;

    /**
     * Also created inside the layout callback, which is why the lifecycle methods and
     * onActivityResult check it for null first.
     */
    private IOtherUserPresenter presenter;
    private QueryParams params;
    private SuggestedFriendsNextPaging suggestedFriendsPaging;
    private PeopleAtPlacesQueryParams queryParams;
    private Person user;
    private Place3 place;

    /**
     * These hold color resource ids, not color values. They are read once from the intent and
     * passed on to SeeMoreActivity and BlockedUsersActivity so those screens keep the same colors.
     */
    private int toolbarColor;
    private int statusBarColor;

    private ShareEntityViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initContent styles mToolbar, and the view
        // model must exist before observeViewModel subscribes to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_user);
        ButterKnife.bind(this);
        initContent();
        initViewModel();
        observeViewModel();
    }

    /**
     * Asks the view model for a share link to the profile now shown. The link arrives later
     * through the observer set up in observeViewModel, not as a return value.
     */
    private void shareUserProfile(View view) {
        Person currentProfile = presenter.getCurrentProfile();
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        // Nothing is sent if the shown profile, the signed-in user, or either id is missing. The
        // tap is then silently ignored.
        if (currentProfile != null && currentProfile.getId() != null && currentUser != null && currentUser.getId() != null) {
            ContentActionRequest request = new ContentActionRequest(ActionType.USER_PROFILE.getAction(), currentProfile.getId(), currentUser.getId());
            viewModel.shareEntityByLink(request);
        }
    }

    public final void observeViewModel() {
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // the activity is started, and the observer is removed when the activity is destroyed.
        viewModel.getShareLink().observe(this, OtherUserActivity.this::handleResult);
    }

    public final void initViewModel() {
        // Scoping the view model to this activity lets it survive configuration changes, so a
        // share request still in flight is not lost on rotation.
        viewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        mVwShareClickableArea.setOnClickListener(this::shareUserProfile);
    }

    public final void initContent() {
        setupToolbar();
        Intent intent = getIntent();
        // Every extra is optional at this point. getParcelableExtra returns null for a missing
        // key, and the nulls are handed to the presenter as they are.
        user = intent.getParcelableExtra("user");
        queryParams = intent.getParcelableExtra("queryAtPlacesQueryParamsKey");
        params = intent.getParcelableExtra("PARAMS");
        suggestedFriendsPaging = intent.getParcelableExtra("suggestedFriendsNextPaging");
        place = intent.getParcelableExtra("place");
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the adapter and presenter are built only once.
                // Without this, every later layout pass would rebuild them and reset the list.
                mRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ScreenDTO screenDTO = new ScreenDTO(ComponentProvider.getScreenWidth(OtherUserActivity.this), ComponentProvider.getScreenHeight(OtherUserActivity.this));
                RectF toolbarRect = getViewRect(mToolbar);
                RectF footerRect = getViewRect(mFooter);
                // Content area height between the toolbar and the footer
                int maxheight = (int) Math.abs(toolbarRect.bottom - footerRect.top);

                // For example, a toolbar ending at y=200 and a footer starting at y=1700 give
                // maxheight 1500. Math.abs keeps the value positive even if the footer were
                // measured above the toolbar.
                screenDTO.setMaxHeight(maxheight);
                adapter = new MultiTypeAdapter(OtherUserActivity.this, screenDTO);
                ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(OtherUserActivity.this));
                mRecyclerView.setAdapter(adapter);
                mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Every scroll event passes the vertical delta, the layout manager and the
                        // current item count to the presenter, which decides whether to fetch the
                        // next page.
                        presenter.loadMoreIfNeeded(dy, (LinearLayoutManager) mRecyclerView.getLayoutManager(), adapter.getItemCount());
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }
                });

                mSwipeRefreshLayout.setColorSchemeResources(GarveNexUtils.getProgressColors());
                mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.places_card_bg);
                // The lambda reads the presenter field when it runs, not when it is created, so it
                // works even though the presenter is assigned a few lines further down.
                mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.loadProfile());

                // All the setters run before initialize, so the presenter already has the current
                // profile, the profile list and every pagination source when it starts loading.
                presenter = new OtherUserPresenter(OtherUserActivity.this);
                presenter.setEventListener(screenDTO);
                presenter.setCurrentProfile(user);
                // The "users" list is what the previous and next buttons move through.
                presenter.setProfiles(intent.getParcelableArrayListExtra("users"));
                presenter.setPhotoPagination(queryParams);
                presenter.setPagination(params);
                presenter.setContentPagination(place);
                presenter.setFriendsPagination(suggestedFriendsPaging);
                presenter.initialize();

            }
        });
    }

    /**
     * Returns the view's bounds in screen coordinates. Measured sizes are only valid after layout,
     * which is why this is called from the global layout callback. For example, a view at (0,100)
     * measuring 1080x200 gives RectF(0,100,1080,300).
     */
    public RectF getViewRect(View v) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + v.getMeasuredWidth(), location[1] + v.getMeasuredHeight());
    }

    public final void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // When the caller gives no colors, the contacts color and its dark variant are used
        // instead.
        toolbarColor = getIntent().getIntExtra("toolbar_color_key", R.color.contacts_color);
        statusBarColor = getIntent().getIntExtra("status_bar_color_key", R.color.contacts_color_dark);
        mToolbar.setBackgroundColor(getResources().getColor(toolbarColor));
        StatusBarHelper.setStatusBarColor(this, statusBarColor);
    }

    @Override
    public void onItemSelected(ConversationItem garveNexPhoto) {
        presenter.setSelectedItem(garveNexPhoto);
    }

    /**
     * Opens the comment details for the item's group, always in the nearby colors rather than this
     * screen's colors.
     */
    @Override
    public void onItemOpened(ConversationItem garveNexPhoto) {
        Intent intent = new Intent(this, ContentCommentDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("content_key", garveNexPhoto.getGroup());
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        startActivity(intent);
    }

    @Override
    public void onShareRequested(ConversationItem conversationItem) {
        // The two labels map to indexes 0 (share on the app) and 1 (share externally). Their order
        // must match the switch in onShareOptionSelected.
        new AlertDialog.Builder(getContext())
                .setItems(
                        new CharSequence[]{getString(R.string.lbl_share_on_garvenex), getString(R.string.lbl_share_externally)},
                        (dialog, item) -> onShareOptionSelected(conversationItem, dialog, item))
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Despite the callback's name, this does not toggle anything. It opens the list of likes for
     * the item's group.
     */
    @Override
    public void onItemFavoriteToggled(ConversationItem garveNexPhoto) {
        Intent intent = new Intent(this, ContentLikesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("content_key", garveNexPhoto.getGroup());
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        startActivity(intent);
    }

    @Override
    public void onItemEdited(ConversationItem garveNexPhoto) {
        presenter.onItemClick(garveNexPhoto);
    }

    /**
     * Forwards the item to the presenter's like handler.
     */
    @Override
    public void onItemDeleted(ConversationItem Item) {
        presenter.onLikeRequested(Item);
    }

    @Override
    public void onSummaryLongPressed(TrendingItemStyle trendingItemStyle) {
        try {
            // Any exception ends in the wrong-URL message, including a null subtitle (Uri.parse
            // rejects null) and a URI that no installed app can open.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(trendingItemStyle.getSubtitle7()));
            startActivity(intent);
        } catch (Exception e) {
            onError(getString(R.string.msg_wrong_url));
        }
    }

    @Override
    public void onSummaryClicked(TrendingItemStyle trendingItemStyle) {
        Intent intent = new Intent(this, SeeMoreActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        // getLineCount is passed to getString as a string resource id, so it must hold a valid id
        // or getString throws.
        intent.putExtra("title", getString(trendingItemStyle.getLineCount()));
        intent.putExtra("description", trendingItemStyle.getTitle());
        startActivity(intent);
    }

    /**
     * The dialog argument goes unused because a list item click in AlertDialog already dismisses
     * the dialog.
     */
    private void onShareOptionSelected(ConversationItem Item, DialogInterface dialog, int item) {
        switch (item) {
            case 0:
                openPeopleSelection();
                break;
            case 1:
                sendContentAction(Item);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for an external share link for the item's content. Item.getGroup() must not be null.
     * The result arrives through the share-link observer.
     */
    public final void sendContentAction(ConversationItem Item) {
        Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        String contentId = Item.getGroup().getId();
        // The request goes out only when the content has an id and a user is signed in; content
        // with no place is shared without a place id.
        if (contentId != null && currentUser != null) {
            String placeId = Item.getGroup().getPlace() != null ? Item.getGroup().getPlace().getId() : null;
            ContentActionRequest request = new ContentActionRequest(ActionType.CONTENT.getAction(), contentId, currentUser.getId(), placeId);
            viewModel.shareEntityByLink(request);
        }
    }

    /**
     * Opens a picker built from the friends and checked-in lists, ordered by the RTL-aware helper
     * and capped at 3 people. Its result comes back to onActivityResult.
     */
    public final void openPeopleSelection() {
        Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "checked_in_fragment"));
        intent.putExtra("max_users_to_share_key", 3);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        // This request code must equal the one checked in onActivityResult, or the picked people
        // will never be handled.
        int REQUEST_PEOPLE_LIST = 79;
        startActivityForResult(intent, REQUEST_PEOPLE_LIST);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int REQUEST_PEOPLE_LIST = 79;
        // A confirmed pick goes on to the expiration dialog. Any other result, such as a back
        // press, clears the presenter's selection.
        if (requestCode == REQUEST_PEOPLE_LIST) {
            if (resultCode == Activity.RESULT_OK) {
                showExpirationDialog(data);
            } else if (presenter != null) {
                presenter.clearSelection();
            }
        }
    }

    /**
     * The chosen expiration index is handed to the presenter together with the picker's result
     * intent. If the dialog is dismissed without a choice, nothing is sent.
     */
    public final void showExpirationDialog(Intent data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.lbl_select_expiration_time)
                .setItems(R.array.btn_array_share_time, (dialog, item) -> onShareTimeSelected(data, dialog, item));
        builder.create().show();
    }

    private void onShareTimeSelected(Intent data, DialogInterface dialog, int item) {
        presenter.onActivityResultReceived(data, item);
    }

    /**
     * Only Success and Failure are handled, and any other Resource result is ignored. A Success
     * element is cast to String, so the view model must publish the link as a String.
     */
    private void handleResult(Resource resultData) {
        if (resultData instanceof Resource.Success) {
            shareLink((String) ((Resource.Success) resultData).getElement());
        } else if (resultData instanceof Resource.Failure) {
            onError(((Resource.Failure) resultData).getThrowable().getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The first onStart comes before the first layout callback, so the presenter only sees
        // starts that happen after it has been created.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own destroy runs.
        if (presenter != null) {
            presenter.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(mRootView, message);
    }

    /**
     * The filter string is used as a place id to open that place's info screen.
     */
    @Override
    public void onFilterChanged(String filter) {
        openPlaceInfo(filter);
    }

    public final void openPlaceInfo(String place) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        // A position of -1 is passed along with the place id. The flags reuse an existing
        // PlaceInfoActivity at the top of the stack instead of stacking a new one.
        intent.putExtra("position", -1);
        intent.putExtra("place_id", place);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Previous and next go straight to the presenter. The four action buttons first check their
     * own progress bar, so a second tap while a request is pending is dropped. Each bar is cleared
     * again by hideActionLoading, and the block bar also by hideBlockProgress.
     */
    @OnClick({R.id.btn_next_other_user,
            R.id.btn_prev_other_user,
            R.id.vw_friendship_clickable_area,
            R.id.vw_block_clickable_area,
            R.id.vw_like_clickable_area,
            R.id.vw_follow_clickable_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_prev_other_user:
                presenter.onPreviousProfile();
                break;
            case R.id.btn_next_other_user:
                presenter.onNextProfile();
                break;
            case R.id.vw_block_clickable_area:
                if (mVwProgressBarBlock.getVisibility() == View.GONE) {
                    // For block, only its own bar is shown, and it is shown before the toggle. The
                    // shared action bar is not used for block.
                    mVwProgressBarBlock.setVisibility(View.VISIBLE);
                    presenter.toggleBlock();
                }
                break;
            case R.id.vw_like_clickable_area:
                // On Android 13 and later without notification permission, the permission screen
                // is opened, but the like request still goes ahead in the same click.
                if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater())
                    PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));

                if (mVwProgressBarLike.getVisibility() == View.GONE) {
                    presenter.toggleLike();
                    mActionProgressBar.setVisibility(View.VISIBLE);
                    mVwProgressBarLike.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.vw_follow_clickable_area:
                if (mVwProgressBarFollow.getVisibility() == View.GONE) {
                    presenter.toggleFollow();
                    mActionProgressBar.setVisibility(View.VISIBLE);
                    mVwProgressBarFollow.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.vw_friendship_clickable_area:
                // The friendship action follows the same permission step as like, and then the
                // same busy-flag check.
                if (!hasPermission(Manifest.permission.POST_NOTIFICATIONS) && VersionUtil.isAndroid13OrLater())
                    PermissionActivity.start(this, EventFactory.create(Manifest.permission.POST_NOTIFICATIONS));

                if (mVwProgressBarAskFriendship.getVisibility() == View.GONE) {
                    presenter.toggleFriend();
                    mActionProgressBar.setVisibility(View.VISIBLE);
                    mVwProgressBarAskFriendship.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
        // Presenter callbacks may come from any thread, so each view update is posted to the UI
        // thread.
        runOnUiThread(this::showRefreshing);
    }

    private void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        runOnUiThread(this::hideRefreshing);
    }

    private void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showActionLoading() {
        runOnUiThread(this::showActionProgress);
    }

    private void showActionProgress() {
        mActionProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActionLoading() {
        runOnUiThread(this::hideAllProgress);
    }

    /**
     * Clearing every per-button bar makes all four action buttons clickable again.
     */
    private void hideAllProgress() {
        mActionProgressBar.setVisibility(View.GONE);
        mVwProgressBarFollow.setVisibility(View.GONE);
        mVwProgressBarLike.setVisibility(View.GONE);
        mVwProgressBarAskFriendship.setVisibility(View.GONE);
        mVwProgressBarBlock.setVisibility(View.GONE);
    }

    /**
     * Unlike the other callbacks, this one is not posted to the UI thread, so it must be called
     * from the UI thread.
     */
    @Override
    public void hideBlockProgress() {
        mVwProgressBarBlock.setVisibility(View.GONE);
    }

    @Override
    public void showContent(List<ConversationItem> conversationItems) {
        runOnUiThread(() -> showShareContent(conversationItems));
    }

    /**
     * Replaces the whole list, hides the "profile unavailable" notice and shows the share action
     * again.
     */
    private void showShareContent(List<ConversationItem> conversationItems) {
        adapter.setItems(conversationItems);
        mImgVwProfileUnavailable.setVisibility(View.GONE);
        txtVwProfileUnavailable.setVisibility(View.GONE);
        mImgVwShareIcon.setVisibility(View.VISIBLE);
        mVwShareClickableArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProfileUnavailable() {
        runOnUiThread(this::showProfileUnavailable);
    }

    /**
     * The reverse of showShareContent, which also stops the pull-to-refresh spinner because no
     * content will follow.
     */
    private void showProfileUnavailable() {
        mImgVwProfileUnavailable.setVisibility(View.VISIBLE);
        txtVwProfileUnavailable.setVisibility(View.VISIBLE);
        mImgVwShareIcon.setVisibility(View.GONE);
        mVwShareClickableArea.setVisibility(View.GONE);
        hideLoading();
    }

    private void notifyItemChanged2(int position) {
        adapter.refreshItem(position);
    }

    /**
     * Reads the adapter directly on the calling thread, and depends on the adapter already being
     * built.
     */
    @Override
    public List<ConversationItem> getItems() {
        return adapter.getItems();
    }

    @Override
    public void appendContent(List<ConversationItem> conversationItems) {
        runOnUiThread(() -> updateItems(conversationItems));
    }

    private void updateItems(List<ConversationItem> conversationItems) {
        adapter.appendItems(conversationItems);
    }

    @Override
    public void showActionState(ProfileButtonState actionState) {
        runOnUiThread(() -> applyActionState(actionState));
    }

    /**
     * Icons and labels come as resource ids from the state object. The follow and friendship
     * groups also take their visibility from it. setMenuVisible sets the same views, so whichever
     * of the two runs last decides what is visible.
     */
    private void applyActionState(ProfileButtonState actionState) {
        mImgVwBlock.setBackgroundResource(actionState.getBlockIconRes());
        mTxtVwBlock.setText(getString(actionState.getBlockTextRes()));

        mImgVwLike.setBackgroundResource(actionState.getLikeIconRes());
        mTxtVwLike.setText(getString(actionState.getLikeTextRes()));

        mImgVwFollow.setBackgroundResource(actionState.getFollowIconRes());
        mTxtVwFollow.setText(getString(actionState.getFollowTextRes()));
        mTxtVwFollow.setVisibility(actionState.getFollowVisibility());
        mImgVwFollow.setVisibility(actionState.getFollowVisibility());
        mVwFollowClickableArea.setVisibility(actionState.getFollowVisibility());

        mImgVwAskFriendship.setBackgroundResource(actionState.getFriendshipIconRes());
        mTxtVwFriendship.setText(getString(actionState.getFriendshipTextRes()));
        mTxtVwFriendship.setVisibility(actionState.getFriendshipVisibility());
        mVwFriendshipClickableArea.setVisibility(actionState.getFriendshipVisibility());
        mImgVwAskFriendship.setVisibility(actionState.getFriendshipVisibility());
    }

    @Override
    public void updatePreviousButtonVisibility(int visibility) {
        runOnUiThread(() -> setPrevButtonVisibility(visibility));
    }

    private void setPrevButtonVisibility(int visibility) {
        mBtnPrev.setVisibility(visibility);
    }

    @Override
    public void updateNextButtonVisibility(int visibility) {
        runOnUiThread(() -> setNextButtonVisibility(visibility));
    }

    private void setNextButtonVisibility(int visibility) {
        mBtnNext.setVisibility(visibility);
    }

    @Override
    public void setNavigationEnabled(boolean canMove) {
        runOnUiThread(() -> setNavButtonsEnabled(canMove));
    }

    /**
     * Both buttons are always enabled or disabled together.
     */
    private void setNavButtonsEnabled(boolean enabled) {
        mBtnNext.setEnabled(enabled);
        mBtnPrev.setEnabled(enabled);
    }

    @Override
    public void updateFooterVisibility(int visibility) {
        runOnUiThread(() -> setFooterVisibility(visibility));
    }

    private void setFooterVisibility(int visibility) {
        mFooter.setVisibility(visibility);
    }

    @Override
    public void showPreviousUserPreview(ImageRequest url, String totalPhotos) {
        runOnUiThread(() -> bindPrevUser(url, totalPhotos));
    }

    /**
     * Loads the neighbouring profile's picture and shows the given count text under it.
     */
    private void bindPrevUser(ImageRequest url, String totalPhotos) {
        ImageLoader.getInstance().load(mUserPicturePrev, url, null);
        mPrevText.setText(totalPhotos);
    }

    @Override
    public void showNextUserPreview(ImageRequest url, String totalPhotos) {
        runOnUiThread(() -> bindNextUser(url, totalPhotos));
    }

    private void bindNextUser(ImageRequest url, String totalPhotos) {
        ImageLoader.getInstance().load(mUserPictureNext, url, null);
        mNextText.setText(totalPhotos);
    }

    @Override
    public void onPhotoClicked(ContentItem3 contentItems, List<ContentItem3> allContentItems, int position, Person user, boolean isMyProfile, int pos) {
        // The arguments are reordered here: pos becomes the page position and position becomes the
        // pager position. The clicked item itself is not used.
        runOnUiThread(() -> openFullScreenProfilePicture(pos, user, isMyProfile, position, allContentItems));
    }

    private void openFullScreenProfilePicture(int pagePosition, Person user, boolean isMyProfile, int pos, List<ContentItem3> allContentItems) {
        Intent intent = new Intent(this, FullScreenProfilePictureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page_position", pagePosition);
        intent.putExtra("full_screen_type", 854);
        intent.putExtra("user", user);
        intent.putExtra("IS_ME", isMyProfile);
        intent.putExtra("pager_position", pos);
        // The cast requires the presenter to pass an ArrayList. Any other List type would throw
        // ClassCastException here.
        intent.putParcelableArrayListExtra("photos_list", (ArrayList<? extends Parcelable>) allContentItems);
        startActivity(intent);
    }

    @Override
    public void showUnfriendDialog() {
        // Builds the confirm dialog and attaches its two button handlers.
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setHeaderBackground(R.drawable.dialog_header_background)
                .setTitle(getString(R.string.btn_unfriend))
                .setMessage(getString(R.string.lbl_unfriend_alert_message))
                .setPositiveButtonText(getString(R.string.btn_accept))
                .setNegativeButtonText(getString(R.string.btn_cancel))
                .build();
        dialog.setOnPositiveClickListener(view -> onUnfriendConfirmed(dialog, view));
        dialog.setOnNegativeClickListener(view -> onUnfriendCancelled(dialog, view));
    }

    /**
     * Confirming hands the friendship change to the presenter and then closes the dialog.
     */
    private void onUnfriendConfirmed(CustomDialog dialog, View noticeView) {
        presenter.toggleFriendRequest();
        dialog.dismiss();
    }

    /**
     * Cancelling clears the shared and friendship progress bars, since no request will finish and
     * clear them. Without this the friendship button would stay busy.
     */
    private void onUnfriendCancelled(CustomDialog dialog, View noticeView) {
        dialog.dismiss();
        mActionProgressBar.setVisibility(View.GONE);
        mVwProgressBarAskFriendship.setVisibility(View.GONE);
    }

    @Override
    public void showMenuActions(boolean actionState) {
        runOnUiThread(() -> setMenuVisible(actionState));
    }

    /**
     * Shows or hides the whole action row together with each button's icon, label and tap area.
     * The share area is left as it is.
     */
    private void setMenuVisible(boolean actionState) {
        int visibility;
        if (actionState) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        mVwOtherUserMenuActions.setVisibility(visibility);
        mTxtVwBlock.setVisibility(visibility);
        mVwBlockClickableArea.setVisibility(visibility);

        mTxtVwLike.setVisibility(visibility);
        mVwLikeClickableArea.setVisibility(visibility);

        mTxtVwFriendship.setVisibility(visibility);
        mVwFriendshipClickableArea.setVisibility(visibility);

        mTxtVwFollow.setVisibility(visibility);
        mVwFollowClickableArea.setVisibility(visibility);
        mImgVwFollow.setVisibility(visibility);
        mImgVwAskFriendship.setVisibility(visibility);
        mImgVwLike.setVisibility(visibility);
        mImgVwBlock.setVisibility(visibility);
    }

    @Override
    public void onItemChanged(int position) {
        // Refreshes one row through the adapter on the UI thread.
        runOnUiThread(() -> notifyItemChanged2(position));
    }

    @Override
    public void openBlockedUsers(Person user) {
        // Clears the block busy flag before leaving, so the block button works again when the user
        // returns.
        hideBlockProgress();
        Intent intent = new Intent(this, BlockedUsersActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user", user);
        intent.putExtra("toolbar_color_key", toolbarColor);
        intent.putExtra("status_bar_color_key", statusBarColor);
        startActivity(intent);
    }

}
