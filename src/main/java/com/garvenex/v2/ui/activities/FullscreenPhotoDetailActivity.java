/*
 * Shows album contents in a fullscreen, swipeable pager that can play video, with a toolbar and an
 * action bar (likes, comments, share, privacy) that slide in and out together. The presenter is
 * built from the launch intent with this activity as its view. It receives the starting list from
 * the intent and is called back through ChatView and listener methods, which update the adapter
 * list or the current page's counts, like state and privacy icon, often posted to the UI thread.
 * The lifecycle methods resume, pause and release the pager's players. Results from the people
 * picker come back through onActivityResult and a share-time dialog.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.misc.Constants;
import com.garvenex.widget.GarvenexToolbar;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.AlbumPrivacyBase;
import unnamed.ChatView;
import unnamed.CommentActionListener;
import unnamed.ComponentProvider;
import unnamed.Content;
import unnamed.ContentActionRequest;
import unnamed.ContentWrapper;
import unnamed.MediaActionListener;
import unnamed.NotificationParams;
import unnamed.NestedAdapter;
import unnamed.InfoDialog;
import unnamed.PhotoAlbum;
import unnamed.PhotoAlbumPresenter;
import unnamed.PlayerPagerAdapter;
import unnamed.Resource;
import unnamed.ScreenDTO;
import unnamed.ShareEntityViewModel;
import unnamed.ToolbarSlider;
import unnamed.ViewAnimations;
import unnamed.GarveNexUtils;
import unnamed.Logger;

public class FullscreenPhotoDetailActivity extends AlbumPrivacyBase implements ChatView, NestedAdapter.AdapterListener, GarvenexToolbar.BackPressedListener,
        PlayerPagerAdapter.PagerHost, CommentActionListener {

    @BindView(R.id.vw_dummy_top_status)
    public View vwStatusDummy;
    @BindView(R.id.toolbar_fullscreen_photo_detail)
    public Toolbar mToolbar;
    @BindView(R.id.txt_vw_fullscreen_place_name)
    public TextView mLblPlaceName;
    @BindView(R.id.txt_item_place_name)
    public TextView mTxtPlaceName;
    @BindView(R.id.root_view_photo_alb_fullscreen)
    public RelativeLayout rootView;
    @BindView(R.id.ll_toolbar_container)
    public View llToolbarContainer;
    @BindView(R.id.ll_photo_actions_container)
    public LinearLayout llPhotoActionsContainer;
    @BindView(R.id.txt_vw_owner)
    public TextView mTxtVwOwner;
    @BindView(R.id.txt_vw_fullscreen_caption)
    public TextView mTxtVwCaption;
    @BindView(R.id.lay_photo_actions)
    public RelativeLayout layPhotoActions;

    /**
     * Bound by ButterKnife and then assigned again in setupPager from the same view id.
     */
    @BindView(R.id.vw_pager_fullscreen_photo)
    public ViewPager mViewPager;
    /**
     * Stays null when the presenter had no album in onCreate; onConfigurationChanged and onDestroy
     * check for that, and onStart and onStop reach it only inside try blocks.
     */
    public PlayerPagerAdapter pagerAdapter;
    /**
     * True while the toolbar and action bar are shown; onItemClick, onPlaybackEnded and
     * onPageLoaded read it to decide which way to toggle.
     */
    public boolean captionShown;
    public MediaActionListener presenter;
    /**
     * Starting page taken from the "pager_position" extra (default 0); appendMessages jumps back
     * to it each time it reloads the whole list.
     */
    public int pagerPosition;
    @BindView(R.id.btn_share)
    public TextView buttonShare;
    @BindView(R.id.button_likes)
    public TextView buttonLikes;
    @BindView(R.id.txt_vw_comments)
    public TextView buttonComments;
    @BindView(R.id.img_btn_perform_like)
    public ImageButton imgBtnLike;
    @BindView(R.id.img_vw_privacy)
    public ImageView imgVwPrivacy;
    @BindView(R.id.menu_container)
    public FrameLayout menuContainer;

    /**
     * Created in initFields, which onCreate runs before hideChrome and applyOrientation, both of
     * which use it.
     */
    public ToolbarSlider animationHelper;
    public String currentUserId;
    /**
     * Used both as the spacer's height and as part of the distance the action bar slides.
     */
    public int statusBarHeight;
    /**
     * Sum of the owner row height and the content actions height, in pixels, so the action bar
     * slides far enough to leave the screen.
     */
    public int actionsHeight;
    /**
     * Only created when the device has a navigation bar, so it stays null otherwise and hideSpacer
     * and hideSpacerInvisible check for that.
     */
    public View spacerView;
    public ShareEntityViewModel viewModel;

    /**
     * Set when the screen size changes while a non-video page is showing; the next video page to
     * be selected clears it and refreshes the adapter.
     */
    public boolean pendingRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_photo_detail);
        // Must run before any bound view field is touched, since those fields are null until then.
        ButterKnife.bind(this);
        initFields();
        // Built before the pager because setupPager hands the intent's list to it and the page
        // listeners call it.
        presenter = new PhotoAlbumPresenter(this, getIntent(), this);
        presenter.initialize();
        setupToolbar();
        ScreenDTO screenDTO = new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
        // Without an album no adapter is made and no pager listeners are added, so pagerAdapter
        // stays null for the life of the activity.
        if (presenter.getAlbum() != null) {
            pagerAdapter = new PlayerPagerAdapter(this, screenDTO);
            setupPager();
        }
        bindClicks();
        // Starts with the chrome hidden: captionShown becomes false, immersive flags apply, the
        // bars slide out and the caption fades in.
        hideChrome(new WeakReference<>(mTxtVwCaption));
        animationHelper.setFullWidthHeader(vwStatusDummy);
        if (GarveNexUtils.hasNavigationBar(getResources()))
            addSpacer();
        // Runs after addSpacer so that a newly added spacer already gets the visibility that
        // matches the current orientation.
        applyOrientation();
        viewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        // Share-by-link results from showMenu arrive through this observer.
        observeViewModel();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Anchors the popup at menuContainer and builds it for whatever page is current when the
        // item is tapped.
        if (item.getItemId() == R.id.action_overflow_menu) {
            showOverflowMenu(menuContainer, getCurrentItemData());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 74 with OK asks for a share time before passing the data on; request 79 with OK
        // goes straight to onUsersPicked with choice 0. A cancel on either passes null to
        // addPending. Request 10001 is forwarded whatever the result code, so its data can be
        // null.
        if (requestCode == 74) {
            if (resultCode == RESULT_OK) {
                showShareTimeDialog(data, requestCode);
            } else {
                presenter.addPending(null);
            }
        } else if (requestCode == 79) {
            if (resultCode == RESULT_OK) {
                presenter.onUsersPicked(data, 0);
            } else {
                presenter.addPending(null);
            }
        } else if (requestCode == 10001) {
            presenter.shareToUsersAndChats(data);
        }
    }

    @Override
    public void onItemMenu(ContentWrapper item) {
        // The content is queued on the presenter before the privacy dialog opens; each choice then
        // passes its short code ("pr", "fr" or "pub") to searchAlbum.
        presenter.addPending(item.getContent());
        presenter.addPending(item.getContent());
        showPrivacyOptions(new PrivacyOptionListener() {
            @Override
            public void onPrivateSelected() {
                presenter.searchAlbum("pr");

            }

            @Override
            public void onFriendsSelected() {
                presenter.searchAlbum("fr");
            }

            @Override
            public void onPublicSelected() {
                presenter.searchAlbum("pub");
            }
        });
    }

    @Override
    public void hideLoadingMore() {

    }

    /**
     * An INVISIBLE view still takes up its space in the layout, so this keeps statusBarHeight
     * pixels free below the actions; applyOrientation switches it to GONE in landscape to give
     * that space back.
     */
    public final void addSpacer() {
        spacerView = new View(this);
        spacerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        llPhotoActionsContainer.addView(spacerView);
        spacerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Insets are applied again first, then the pager pages get the new screen size if an
        // adapter exists.
        applyOrientation();
        if (pagerAdapter != null)
            onScreenSizeChanged(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this));
    }

    /**
     * Every page gets the new size, but pages are only rebuilt now if the current page is a video;
     * otherwise pendingRefresh defers the rebuild until the next video page is selected in
     * setupPageListener.
     */
    public void onScreenSizeChanged(int screenWidth, int screenHeight) {
        pagerAdapter.updateItem(screenWidth, screenHeight);
        if (pagerAdapter.isVideoItem(mViewPager.getCurrentItem())) {
            pendingRefresh = false;
            pagerAdapter.notifyDataSetChanged();
        } else
            pendingRefresh = true;
    }

    /**
     * Landscape adds a navigation bar inset to both bars and removes the spacer from layout;
     * portrait removes the right inset and keeps the spacer's space while leaving it unseen.
     */
    public final void applyOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            animationHelper.addNavBarInset(llToolbarContainer);
            animationHelper.addNavBarInset(layPhotoActions);
            hideSpacer();
        } else {
            animationHelper.removeRightInset(llToolbarContainer);
            animationHelper.removeRightInset(layPhotoActions);
            hideSpacerInvisible();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Resumes only a player that exists and that the user has not paused. Errors such as an
            // empty list are logged so that presenter.onStart always runs.
            ExoPlayer engine = pagerAdapter.getItems().get(mViewPager.getCurrentItem()).getPlayer();
            if (engine != null && !pagerAdapter.getItems().get(mViewPager.getCurrentItem()).isPaused())
                presenter.startPlayer(engine);
        } catch (Exception ex) {
            Logger.error(getString(R.string.msg_error_generic));
        }
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            presenter.updatePlayback(pagerAdapter.getItems(), mViewPager.getCurrentItem());
            ExoPlayer engine = pagerAdapter.getItems().get(mViewPager.getCurrentItem()).getPlayer();
            if (engine != null) {
                presenter.pausePlayer(engine);
            }
        } catch (Exception ex) {
            Logger.error(getString(R.string.msg_error_generic));
        }
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        if (pagerAdapter != null)
            presenter.releasePlayers(pagerAdapter.getItems());
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void appendMessages(List<ContentWrapper> items) {
        pagerAdapter.clearItems();
        pagerAdapter.addItems(items);
        pagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(pagerPosition);
        mViewPager.setVisibility(View.VISIBLE);
        presenter.bindPhotoItem(getCurrentItemData());
    }

    @Override
    public void onItemDeleted(ContentWrapper item) {
        List<ContentWrapper> wrappers = new ArrayList<>();
        item.setSelected(true);
        wrappers.add(item);
        presenter.showShareOptions(wrappers);
    }

    @Override
    public void onItemRemoved(ContentWrapper item) {
        List<ContentWrapper> wrappers = new ArrayList<>();
        item.setSelected(true);
        wrappers.add(item);
        presenter.showResendOptions(wrappers);
    }

    @Override
    public void onItemLongPress(ContentWrapper item) {
        List<ContentWrapper> wrappers = new ArrayList<>();
        wrappers.add(item);
        presenter.addContentsToFiesta(wrappers);
    }

    @Override
    public List<ContentWrapper> getItems() {
        return pagerAdapter.getItems();
    }

    @Override
    public void showSearchResults(List<ContentWrapper> items) {
        runOnUiThread(() -> appendPageItems(items));
    }

    private void appendPageItems(List<ContentWrapper> items) {
        pagerAdapter.addItems(items);
        if (items != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void scrollToBottom() {

    }

    @Override
    public void setInputEnabled(boolean enabled) {

    }

    @Override
    public void clearInput() {
        showSnackbar(mViewPager, getString(R.string.msg_info_photo_album_contents_shared), null);
    }

    @Override
    public void onItemSelected(ContentWrapper photo, int position) {

    }

    @Override
    public void updateRange(int positionStart, int itemsInserted, Collection<ContentWrapper> data) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void showMessagesAt(int position, List<ContentWrapper> messages) {

    }

    @Override
    public int getSelectedCount() {
        return presenter.getAlbumType();
    }

    @Override
    public int getCurrentPosition() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public void showMedia(Uri audioUri, NotificationParams audioEmbedded) {

    }

    @Override
    public void onItemClick(ContentWrapper item) {
        WeakReference<View> captionReference = new WeakReference<>(mTxtVwCaption);
        GarveNexUtils.hideKeyboard(this);
        if (captionShown) {
            hideChrome(captionReference);
        } else {
            showChrome(captionReference);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showFilters() {
        // The pager has no filter bar.
    }

    @Override
    public void showLoadingMore() {

    }

    @Override
    public void onItemDragged(ContentWrapper item, int position) {
        onItemClick(item);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void onError(String title) {
        showSnackbar(mViewPager, title, null);
    }

    @Override
    public void showAttachment(PhotoAlbum currentPhotoAlbum) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void closeView() {

    }

    @Override
    public void setCaption(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setHint(String hint) {
        getSupportActionBar().setSubtitle(hint);
    }

    @Override
    public void setDescription(String description) {
        mTxtVwCaption.setText(description);
    }

    @Override
    public void hideEmptyState() {
        Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("max_users_to_share_key", 3);
        if (presenter.getAlbumType() == 75)
            intent.putExtra("people_list_fragments_key", (Serializable) CollectionsKt.listOf("friends_fragment", "groups_fragment"));
        else
            intent.putExtra("people_list_fragments_key", (Serializable) CollectionsKt.listOf("friends_fragment", "checked_in_fragment"));
        intent.putExtra("toolbar_color_key", R.color.feed_color);
        intent.putExtra("status_bar_color_key", R.color.feed_color_dark);
        startActivityForResult(intent, privacyToCode(presenter.getAlbumType()));
    }

    @Override
    public void onItemClicked(ContentWrapper item) {
        presenter.onContentClick(this, 0, item);
    }

    @Override
    public void setUnreadCount(int unreadCount) {
        showSnackbar(rootView, getString(unreadCount), null);
    }

    @Override
    public void replaceMessages(List<ContentWrapper> comments) {
        runOnUiThread(() -> removeDeletedItems(comments));
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showMessageDetails(ContentWrapper item) {
        runOnUiThread(() -> refreshLikeState(item));
    }

    @Override
    public void setReactionType(ContentWrapper item) {
        if (item.getContent() != null) {
            updatePrivacyIcon(item.getContent().getPrivacyType());
            if (isOwner(item.getContent())) {
                imgVwPrivacy.setOnClickListener(v -> onPrivacyIconClick(item, v));
            } else {
                imgVwPrivacy.setOnClickListener(null);
            }
        }

    }

    private void onPrivacyIconClick(ContentWrapper item, View v) {
        onItemMenu(item);
    }

    @Override
    public void setTitleAndSubtitle(String title, String subtitle) {
        if (title != null && subtitle != null) {
            mLblPlaceName.setVisibility(View.VISIBLE);
            mTxtPlaceName.setText(title);
            if (subtitle.equalsIgnoreCase("ZZ")) {
                mTxtPlaceName.setTextColor(getResources().getColor(R.color.white));
                mTxtPlaceName.setOnClickListener(null);
            } else {
                mTxtPlaceName.setOnClickListener(v -> openPlaceFromView(subtitle, v));
            }
        }
    }

    private void openPlaceFromView(String placeId, View v) {
        // Goes through onToast to showTitle, which opens the place screen.
        onToast(placeId);
    }

    @Override
    public void onToast(String placeId) {
        showTitle(placeId);
    }

    @Override
    public void showTitle(String title) {
        Intent intent = new Intent(this, PlaceInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", -1);
        intent.putExtra("initial_fragment", Constants.WALL_FRAGMENT);
        intent.putExtra("place_id", title);
        startActivity(intent);
    }

    @Override
    public void setLabel(String label) {
        mTxtVwOwner.setText(label);
    }

    @Override
    public void setVisible(boolean isVisible) {
        imgBtnLike.setSelected(isVisible);
    }

    @Override
    public void setCount(int count) {
        buttonComments.setText(getString(R.string.btn_comments_count, count));
    }

    @Override
    public void setColor(int count) {
        buttonLikes.setText(getString(R.string.btn_likes_count, count));
    }

    @Override
    public void onItemDownload(ContentWrapper item) {
        presenter.openContentFile(this, item);
    }

    @Override
    public void showMenu(ContentActionRequest request) {
        viewModel.shareEntityByLink(request);
    }

    @Override
    public void onItemLiked(ContentWrapper item) {
        if (!item.isLikeInProgress()) {
            boolean isCurrentlyLiked = !item.getContent().isAlreadyLiked();
            setVisible(isCurrentlyLiked);
            item.setLikeInProgress(true);
            presenter.onContentTapped(item);
            if (isCurrentlyLiked)
                animateLikeButton();
        }
    }

    public final void animateLikeButton() {
        ViewAnimations.scaleLike(imgBtnLike);
    }

    @Override
    public void setProgress(float progress) {

    }

    @Override
    public void setClickListener(View.OnClickListener listener) {
        showConfirmDialog(getString(R.string.lbl_delete_content_confirmation), getString(R.string.desc_explode_content),
                listener);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showMessage(ContentWrapper item) {
        runOnUiThread(() -> refreshCommentCount(item));
    }

    @Override
    public void showMessageList(List<ContentWrapper> items, String item) {
        runOnUiThread(() -> applyPrivacyToItems(items, item));
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Each wrapper is matched against the pages through equals; a match gets the new privacy type,
     * and the wrapper that was passed in is also updated, along with the icon, if it is the
     * current page.
     */
    private void applyPrivacyToItems(List<ContentWrapper> items, String item) {
        showSnackbar(mViewPager, getString(R.string.msg_info_photo_album_privacy), null);
        for (ContentWrapper wrapper : items) {
            int indexOf = getItems().indexOf(wrapper);
            if (indexOf != -1) {
                getItems().get(indexOf).getContent().setPrivacyType(item);
            }
            applyPrivacyToCurrent(wrapper, item);
        }
    }

    public void applyPrivacyToCurrent(ContentWrapper item, String item1) {
        // Only the page on screen has its icon changed; other pages keep the updated type for when
        // they are shown.
        if (item != null && item.getContent() != null && item.equals(getCurrentItemData())) {
            item.getContent().setPrivacyType(item1);
            updatePrivacyIcon(item1);
        }

    }

    private void refreshCommentCount(ContentWrapper item) {
        updateCommentsFor(item);
    }

    public final void updateCommentsFor(ContentWrapper item) {
        // Pages other than the current one are not touched, so their counts only change when
        // another bind happens.
        if (item != null && item.equals(getCurrentItemData())) {
            setCount(item.getContent().getComments());
        }
    }

    public final void updatePrivacyIcon(String type) {
        // A Java switch on a null String throws, so null is turned into the empty string and falls
        // to the default icon, which is the same one "pub" uses.
        if (type == null)
            type = "";
        switch (type) {
            case "pr": {
                imgVwPrivacy.setImageResource(R.drawable.details_small_lock);
                break;
            }
            case "pub": {
                imgVwPrivacy.setImageResource(R.drawable.ic_public_white_24dp);
                break;
            }
            case "fr": {
                imgVwPrivacy.setImageResource(R.drawable.sticker_icon_on);
                break;
            }
            default: {
                imgVwPrivacy.setImageResource(R.drawable.ic_public_white_24dp);
                break;
            }

        }
    }

    private void removeDeletedItems(List<ContentWrapper> contentWrappers) {
        pagerAdapter.removeItems(contentWrappers);
        if (pagerAdapter.getItems().isEmpty()) {
            finish();
        }
    }

    private void refreshLikeState(ContentWrapper item) {
        updateLikeFor(item);
    }

    public final void updateLikeFor(ContentWrapper item) {
        // For the current page the button and likes text are refreshed and its flag is cleared.
        // For another page the stored wrapper found by equals takes the liked state and count so
        // it is right when swiped to. An item not in the list is ignored.
        if (item != null && item.getContent() != null) {
            if (item.equals(getCurrentItemData())) {
                setVisible(item.getContent().isAlreadyLiked());
                setColor(item.getContent().getLikes());
                getCurrentItemData().setLikeInProgress(false);
            } else {
                int current;
                if ((current = getItems().indexOf(item)) != -1) {
                    ContentWrapper wrapper = getItems().get(current);
                    wrapper.setLikeInProgress(false);
                    wrapper.getContent().setAlreadyLiked(item.getContent().isAlreadyLiked());
                    wrapper.getContent().setLikes(item.getContent().getLikes());
                }
            }

        }
    }

    public final void initFields() {
        // currentUserId is read once here; isOwner reads the token again on each call.
        currentUserId = GarveNexUtils.getUserToken();
        statusBarHeight = GarveNexUtils.getStatusBarHeight(this);
        actionsHeight = getResources().getDimensionPixelOffset(R.dimen.photo_album_detail_owner_height) + getResources().getDimensionPixelOffset(R.dimen.content_actions_height);
        animationHelper = new ToolbarSlider(this);
    }

    public final void showChrome(WeakReference<View> captionReference) {
        // Showing the chrome fades the caption out, because fadeView treats 0 as fade out.
        captionShown = true;
        animationHelper.setLayoutFullscreen();
        animateChrome(true);
        fadeView(captionReference, 0);
    }

    public final void hideChrome(WeakReference<View> captionReference) {
        // Hiding the chrome fades the caption back in, so the caption and the bars are never shown
        // together after a toggle.
        captionShown = false;
        animationHelper.applyImmersiveFlags();
        animateChrome(false);
        fadeView(captionReference, 1);
    }

    public final void bindClicks() {
        buttonShare.setOnClickListener(v -> onShareClick(v));
        buttonComments.setOnClickListener(v -> onCommentsClick(v));
        buttonLikes.setOnClickListener(v -> onLikesClick(v));
        imgBtnLike.setOnClickListener(v -> onLikeButtonClick(v));
    }

    private void onShareClick(View v) {
        // Nothing happens without a current page. The else goes with the inner if, so a
        // non-shareable item gets the info dialog from onScrollEnd, and a shareable one gets the
        // share choices.
        ContentWrapper item = getCurrentItemData();
        if (item != null)
            if (item.isShareable())
                onItemShared(item);
            else
                onScrollEnd();
    }

    private void onCommentsClick(View v) {
        // Comments go to the presenter as a content action with index 0.
        onItemOpened(getCurrentItemData());
    }

    private void onLikesClick(View v) {
        // Tapping the likes count goes to the presenter's content click with index 0.
        onItemClicked(getCurrentItemData());
    }

    private void onLikeButtonClick(View v) {

        onItemLiked(getCurrentItemData());
    }

    @Override
    public void onItemShared(ContentWrapper item) {
        showShareOptions(item);
    }

    public final void showShareOptions(ContentWrapper item) {
        // The rows are ordered to match handleShareChoice: index 0 is share on GarveNex and index
        // 1 is share externally.
        CharSequence[] options = new CharSequence[]{getString(R.string.lbl_share_on_garvenex), getString(R.string.lbl_share_externally)};
        new AlertDialog.Builder(getContext())
                .setItems(options, (dialog, which) ->
                        handleShareChoice(item, dialog, which))
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Row 0, share on GarveNex, goes through downloadItem, which selects the content and opens the
     * people picker. Row 1 shares externally. Any other index does nothing.
     */
    private void handleShareChoice(ContentWrapper item, DialogInterface dialog, int which) {
        switch (which) {
            case 0: {
                downloadItem(item);
                break;
            }
            case 1: {
                removeItem(item);
                break;
            }
        }
    }

    public final void removeItem(ContentWrapper item) {
        // Sends the item as a content action to the presenter.
        presenter.sendContentAction(item);
    }

    @Override
    public void onItemOpened(ContentWrapper item) {
        presenter.onContentAction(this, 0, item);
    }

    @Override
    public void onPlaybackEnded() {
        if (captionShown) {
            hideChrome(new WeakReference<>(mTxtVwCaption));
        }
    }

    @Override
    public void onPageLoaded() {
        if (!captionShown) {
            showChrome(new WeakReference<>(mTxtVwCaption));
        }
    }

    @Override
    public void onScrollEnd() {
        new InfoDialog.Builder(this)
                .setMessage(getString(R.string.msg_error_non_shareable))
                .setTitle(getString(R.string.lbl_share_with))
                .build()
                .show();
    }

    private void setShareAlpha(float alpha) {
        buttonShare.setAlpha(alpha);
    }

    @Override
    public void setAlpha(float alpha) {
        runOnUiThread(() -> setShareAlpha(alpha));
    }

    public final void downloadItem(ContentWrapper item) {
        // Content is queued on the presenter before the picker opens; items without content are
        // ignored.
        if (item != null && item.getContent() != null) {
            presenter.addPending(item.getContent());
            hideEmptyState();
        }
    }

    @Override
    public void onItemPlay(ContentWrapper item) {
        pagerAdapter.notifyDataSetChanged();
    }

    public final ContentWrapper getCurrentItemData() {
        // Returns null for a null or empty list. Otherwise it returns the page at the pager's
        // index; for example, with five items and the pager on page 2, the third wrapper is
        // returned.
        return getItems() != null && !getItems().isEmpty() ? getItems().get(mViewPager.getCurrentItem()) : null;
    }

    public void animateChrome(boolean visible) {
        // The toolbar uses the helper's slide for mToolbar, and the action bar uses the slide
        // animations built from actionsHeight and statusBarHeight.
        if (visible) {
            llToolbarContainer.startAnimation(animationHelper.slideIn(mToolbar));
            llPhotoActionsContainer.startAnimation(getShowAnimation());
        } else {
            llToolbarContainer.startAnimation(animationHelper.slideOut(mToolbar));
            llPhotoActionsContainer.startAnimation(getHideAnimation());
        }
    }

    public final void hideSpacer() {
        if (spacerView != null)
            spacerView.setVisibility(View.GONE);
    }

    public final void hideSpacerInvisible() {
        if (spacerView != null)
            spacerView.setVisibility(View.INVISIBLE);
    }

    public final Animation getShowAnimation() {
        // The show slide passes 0 and then the full distance; the hide slide passes the same two
        // values in reverse order with the flag true. For example, with actionsHeight 200 and
        // statusBarHeight 60 the distance is 260 pixels.
        return animationHelper.createSlideAnimation(0.f, actionsHeight + statusBarHeight, false, layPhotoActions);
    }

    public final Animation getHideAnimation() {
        return animationHelper.createSlideAnimation(statusBarHeight + actionsHeight, 0.f, true, layPhotoActions);
    }

    public final boolean isFeedMode() {
        // Compares the album type with a fixed value; configureMenu uses this check and
        // isFriendsMode to gate the download, delete and privacy entries.
        return getSelectedCount() == 25;
    }

    public final boolean isFriendsMode() {
        return getSelectedCount() == 50;
    }

    public final void showOverflowMenu(FrameLayout menuContainer, ContentWrapper item) {
        // The click handler keeps the item that was current when the menu opened, even if the
        // pager moves afterwards.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, menuContainer);
        MenuInflater menuInflater = menu.getMenuInflater();
        inflateMenu(item, menu, menuInflater);
        menu.setOnMenuItemClickListener(mi -> onItemMenuSelected(item, mi));
        menu.show();
    }

    public final void inflateMenu(ContentWrapper item, PopupMenu menu, MenuInflater menuInflater) {
        // Album type 75 uses the chat folder menu; every other type uses the album menu, where pdf
        // content also hides "add to profile".
        if (getSelectedCount() != 75) {
            menuInflater.inflate(R.menu.photo_album_detail_menu, menu.getMenu());
            configureMenu(item.getContent(), menu);
            if (item.getContent() != null && item.getContent().getContentType() != null)
                if (item.getContent().getContentType().equals("pdf"))
                    menu.getMenu().findItem(R.id.add_to_profile).setVisible(false);
        } else {
            menuInflater.inflate(R.menu.chat_media_folder_menu, menu.getMenu());
            configureChatMenu(item, menu);
        }
    }

    public final void configureMenu(Content content, PopupMenu menu) {
        // "Add to profile" is hidden for videos and for content whose owner id is set and differs
        // from the current user. Download needs the owner in feed mode, delete needs feed mode
        // only, and privacy needs the owner in feed or friends mode. For example, the owner in
        // feed mode sees download, delete and privacy.
        if (content != null) {
            if ("video".equals(content.getContentType()) || content.getOwnerId() != null && !content.getOwnerId().equals(currentUserId)) {
                menu.getMenu().findItem(R.id.add_to_profile).setVisible(false);

            }
            menu.getMenu().findItem(R.id.download).setVisible(isOwner(content) && isFeedMode());
            menu.getMenu().findItem(R.id.delete).setVisible(isFeedMode());
            menu.getMenu().findItem(R.id.privacy).setVisible((isFeedMode() || isFriendsMode()) && isOwner(content));
        }
    }

    public final boolean isOwner(Content content) {
        // Each check must pass in turn, so null content or a null owner id counts as not owned.
        return content != null && content.getOwnerId() != null && content.getOwnerId().equals(GarveNexUtils.getUserToken());
    }

    public final void configureChatMenu(ContentWrapper item, PopupMenu menu) {
        // In the chat menu "add to profile" is always hidden, and download and explode show only
        // for content whose owner id equals currentUserId.
        menu.getMenu().findItem(R.id.add_to_profile).setVisible(false);
        menu.getMenu().findItem(R.id.download).setVisible(item.getContent() != null && item.getContent().getOwnerId() != null && item.getContent().getOwnerId().equals(currentUserId));
        menu.getMenu().findItem(R.id.explode).setVisible(item.getContent() != null && item.getContent().getOwnerId() != null && item.getContent().getOwnerId().equals(currentUserId));
    }

    private boolean onItemMenuSelected(ContentWrapper item, MenuItem menuItem) {
        // Each menu id goes to the same handler the matching action uses elsewhere; the click is
        // reported as handled even for ids not listed.
        switch (menuItem.getItemId()) {
            case R.id.add_to_profile: {
                onItemLongPress(item);
                break;
            }
            case R.id.delete: {
                onItemDeleted(item);
                break;
            }
            case R.id.download: {
                onItemDownload(item);
                break;
            }
            case R.id.explode: {
                onItemRemoved(item);
                break;
            }
            case R.id.privacy: {
                onItemMenu(item);
                break;
            }
            case R.id.share: {
                onItemShared(item);
                break;
            }
        }
        return true;
    }

    public final void setupToolbar() {
        // Must run before setCaption, setHint or onSupportNavigateUp use getSupportActionBar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public final void setupPager() {
        // An offscreen limit of 1 keeps one page on each side of the current page alive.
        mViewPager = findViewById(R.id.vw_pager_fullscreen_photo);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tells the presenter which page now has focus so playback can follow the
                // selection.
                presenter.updatePlayback(pagerAdapter.getItems(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The start page is read before the list is handed over so that appendMessages can jump to
        // it.
        pagerPosition = getIntent().getIntExtra("pager_position", 0);
        List<ContentWrapper> items = getIntent().getParcelableArrayListExtra("photos_list");
        // The list extra can be absent, in which case the presenter receives null.
        presenter.onMediaListLoaded(items);
        setupPageListener();
    }

    public final void setupPageListener() {
        final WeakReference<View> captionReference = new WeakReference<>(mTxtVwCaption);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // The caption fades out when a drag starts only if there are pages on both sides,
                // and it fades back in once the pager settles. For example, on page 0 a drag
                // leaves the caption as it is.
                if (state == ViewPager.SCROLL_STATE_DRAGGING && hasNeighbors())
                    fadeView(captionReference, 0);
                else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    fadeView(captionReference, 1);
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // When the scrolled position is the last index, the next page is requested using
                // the current count as the offset.
                if (i == getItems().size() - 1) {
                    presenter.loadNextPage(getItems().size());
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Runs the rebuild that onScreenSizeChanged deferred, but only when a video page
                // is selected.
                if (pagerAdapter.isVideoItem(i) && pendingRefresh) {
                    pendingRefresh = false;
                    pagerAdapter.notifyDataSetChanged();
                }
                presenter.bindPhotoItem(getItems().get(i));

            }
        });
    }

    public final boolean hasNeighbors() {
        // True only for pages strictly between the first and last. For example, with 3 items only
        // index 1 qualifies, and with one item nothing does.
        return mViewPager.getCurrentItem() < getItems().size() - 1 && mViewPager.getCurrentItem() > 0;
    }

    // 1 fades the view in, any other value fades it out
    public final void fadeView(WeakReference<View> captionReference, int visibility) {
        // The animation is started later through startAnimationLater on the referenced view rather
        // than right away.
        ViewAnimations.startAnimationLater(captionReference, visibility == 1 ? R.anim.fade_in : R.anim.fade_out, null);
    }

    public final void observeViewModel() {
        viewModel.getShareLink().observe(this,
                this::handleResult);
    }

    private void handleResult(Resource result) {
        // Success shares the element as a link string and failure shows the throwable's message;
        // any other result is ignored.
        if (result instanceof Resource.Success) {
            shareLink((String) ((Resource.Success) result).getElement());
        } else if (result instanceof Resource.Failure) {
            showErrorSnackbar(rootView, ((Resource.Failure) result).getThrowable().getMessage());
        }
    }

    public final void showShareTimeDialog(Intent data, int requestCode) {
        // The list's row index, not its text, is passed on as the chosen share time.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lbl_select_expiration_time)
                .setItems(R.array.btn_array_share_time, (dialog, which) -> handleShareTimeChoice(requestCode, data, dialog, which));
        builder.create().show();
    }

    private void handleShareTimeChoice(int requestCode, Intent data, DialogInterface dialog, int which) {
        // The request code from onActivityResult picks the presenter call; any other code does
        // nothing.
        switch (requestCode) {
            case 74: {
                presenter.onAddToFiestaResult(data, which);
                break;
            }
            case 79: {
                presenter.onUsersPicked(data, which);
                break;
            }
        }
    }
}
