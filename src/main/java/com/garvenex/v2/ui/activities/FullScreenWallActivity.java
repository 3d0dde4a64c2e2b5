/*
 * Shows wall content in a swipeable full-screen pager and connects it to a presenter that holds
 * the page logic. onCreate reads the intent extras and builds the pager, the presenter and the
 * view models. After that, presenter callbacks update the owner, caption, likes, comments, share
 * and privacy controls, mostly by hopping onto the UI thread. Page changes, taps, popup-menu picks
 * and button clicks go to the presenter together with the current pager item. Share links arrive
 * through a view model's LiveData, and in carousel mode a second view model loads the items. Media
 * players are started, stopped and released in step with the activity lifecycle.
 */
package com.garvenex.v2.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ChatMessage;
import unnamed.ComponentProvider;
import unnamed.ContentActionRequest;
import unnamed.ContentAtPlacesDetailQueryParam;
import unnamed.PostActions;
import unnamed.ContentUpdate;
import unnamed.ContentViewModel;
import unnamed.EventItem;
import unnamed.EventsListViewModel;
import unnamed.FullScreenWallPresenter;
import unnamed.FullScreenWallPresenterImpl;
import unnamed.FullScreenWallView;
import unnamed.LocaleProvider;
import unnamed.LocationScope;
import unnamed.Logger;
import unnamed.MediaPagerAdapter;
import unnamed.Person;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.ProfilePictureManager;
import unnamed.Resource;
import unnamed.ScreenDTO;
import unnamed.ShareEntityViewModel;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ViewAnimations;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelFactoryImpl;
import unnamed.GarveNexUtils;

/**
 * Acts as the presenter's view, as the listener for the item popup menu and as the media adapter's
 * listener, so callbacks from all three meet here.
 */
public class FullScreenWallActivity extends GeneralFullScreenActivity implements FullScreenWallView,
        PopupMenu.OnMenuItemClickListener,
        MediaPagerAdapter.Listener {

    /**
     * Anchor view for the popup menu built in showPopupMenu.
     */
    @BindView(R.id.menu_container)
    public FrameLayout menuContainer;

    @BindView(R.id.img_vw_privacy)
    public ImageView mPrivacyIcon;

    @BindView(R.id.txt_vw_owner)
    public TextView txtVwOwner;

    @BindView(R.id.txt_vw_fullscreen_caption)
    public TextView txtVwCaption;

    /**
     * Made visible while a PDF loads after an item tap, and while the carousel view model reports
     * loading; hidden again by hideProgress or when loading ends.
     */
    @BindView(R.id.progress_bar_loading_pdf)
    public View progressBar;

    @BindView(R.id.img_vw_home_location)
    public ImageView imgVwHomeLocation;

    @BindView(R.id.txt_vw_home_place_name)
    public TextView txtVwPlaceName;

    /**
     * Created in initPresenter; most view actions and lifecycle steps delegate to it.
     */
    public FullScreenWallPresenter wallPresenter;

    /**
     * Holds the pager's items; getItems, getCurrentContent and the player handling in onStart,
     * onStop and onDestroy all read from it.
     */
    public MediaPagerAdapter adapter;

    /**
     * Taken from the place_id extra and may be null; createShareLink then sends "ZZ" instead, and
     * setupPager shows no place label.
     */
    public String placeId;

    public ShareEntityViewModel wallViewModel;

    /**
     * Created only when fromHomePhotosCarousel is set and null otherwise; onRefresh checks that
     * flag before using it.
     */
    public EventsListViewModel carouselViewModel;

    public boolean fromHomePhotos;

    /**
     * When set, initViewModels builds carouselViewModel, and onRefresh reloads through it instead
     * of the presenter.
     */
    public boolean fromHomePhotosCarousel;

    public String placeName;

    /**
     * Read last in readIntentExtras, after setupPager; only configureMenu reads it, to retitle the
     * delete entry.
     */
    public boolean fromPhotosAtPlaces;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything that depends on the intent is built here, so the pager, presenter and view
        // models exist before onStart touches them.
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the overflow action is handled here; it hands the current page to the presenter
        // instead of opening a menu directly.
        if (itemId == R.id.action_overflow_menu) {
            showItemMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 79 is the request code openPeopleSelection uses, so only a confirmed people pick opens
        // the expiration-time dialog, which keeps the returned data for the share.
        if ((resultCode != RESULT_OK) || (requestCode != 79)) {
            return;
        }
        showExpirationDialog(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Any exception while reaching the current page's player, such as indexing an empty
            // item list, is logged with a generic message so that the presenter's onStart still
            // runs.
            final ExoPlayer engine = adapter.getItems().get(mVwPagerFullscreen.getCurrentItem()).getParent();
            // The player is started only when the current page has one that is not already
            // playing, so coming back to the foreground does not restart running playback.
            if ((engine != null) && (!adapter.getItems().get(mVwPagerFullscreen.getCurrentItem()).getParent().isPlaying())) {
                wallPresenter.startPlayer(engine);
            }
        } catch (Exception e) {
            Logger.error(getString(R.string.msg_error_generic));
        }
        wallPresenter.onStart();
    }

    @Override
    public void onStop() {
        try {
            // The current page is reported to the presenter before its player is stopped, and
            // super.onStop runs last, after the presenter has stopped.
            wallPresenter.onPageChanged(adapter.getItems(), mVwPagerFullscreen.getCurrentItem());
            final ExoPlayer engine = adapter.getItems().get(mVwPagerFullscreen.getCurrentItem()).getParent();
            if (engine != null) {
                wallPresenter.stopPlayer(engine);
            }
        } catch (Exception e) {
            Logger.error(getString(R.string.msg_error_generic));
        }
        wallPresenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Every item's player resources go to the presenter for release before the presenter
        // itself is torn down.
        wallPresenter.release(adapter.getItems());
        wallPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void openPdf(Intent intent, Uri uri) {
        // The presenter supplies the intent and URI; only the MIME type is fixed here.
        intent.setDataAndType(uri, "application/pdf");
        startActivity(intent);
    }

    @Override
    public void onDataChanged(ContentUpdate dataUpdate) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItems(List<ContentViewModel> items,
                         int initialPosition) {
        adapter.setItems(items);
        // Jumps to the starting page without a scroll animation.
        mVwPagerFullscreen.setCurrentItem(initialPosition, false);
    }

    @Override
    public void onItemRemoved(ContentViewModel item) {
        // Removing the last item finishes the activity; see removeItem.
        runOnUiThread(() -> removeItem(item));
    }

    @Override
    public void updateCommentsCount(int commentsCount) {
        runOnUiThread(() -> setCommentsCount(commentsCount));
    }

    @Override
    public void requestHideChrome() {
        // These guards make repeated play or pause callbacks harmless: hideChrome and showChrome
        // run only when the state actually changes.
        if (!chromeHidden) {
            hideChrome();
        }
    }

    @Override
    public void requestShowChrome() {
        if (chromeHidden) {
            showChrome();
        }
    }

    @Override
    public void updateCommentsButton(boolean commentsEnabled) {
        runOnUiThread(() -> setCommentsButtonState(commentsEnabled));
    }

    @Override
    public void updateLikes(boolean likedByCurrentUser, int likesCount) {
        runOnUiThread(() -> setLikesState(likedByCurrentUser, likesCount));
    }

    @Override
    public void updateShareButton(boolean show) {
        runOnUiThread(() -> setShareEnabled(show));
    }

    @Override
    public void updateTitle(String title) {
        runOnUiThread(() -> setActionBarTitle(title));
    }

    @Override
    public void updateLikesButton(boolean likesEnabled) {
        runOnUiThread(() -> setLikesButtonState(likesEnabled));
    }

    @Override
    public void updateOwnerName(String ownerName) {
        runOnUiThread(() -> setOwnerName(ownerName));
    }

    @Override
    public void updatePrivacyIcon(int iconRes) {
        runOnUiThread(() -> setPrivacyIcon(iconRes));
    }

    @Override
    public void updateOwnerId(String ownerId) {
        runOnUiThread(() -> setOwnerClickListener(ownerId));
    }

    @Override
    public void updateCaption(String caption) {
        txtVwCaption.setText(caption);
    }

    @Override
    public void updateLikeButton(boolean like) {
        runOnUiThread(() -> setLikeButtonState(like));
    }

    @Override
    public void updateItem(ContentViewModel updatedItem) {
        runOnUiThread(() -> refreshItem(updatedItem));
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Carousel mode reloads through the events view model, whose result reaches the presenter
        // via handleWallResult; every other entry point refreshes through the presenter.
        if (fromHomePhotosCarousel) {
            carouselViewModel.refresh();
        } else {
            wallPresenter.refresh();
        }
    }

    @Override
    public void onItemClicked(ContentViewModel item) {
        // A PDF item starts loading only while progressBar is not already visible, so a second tap
        // during a load does not start another one; the type check ignores case. The presenter's
        // general click handling runs either way.
        if (progressBar.getVisibility() != View.VISIBLE && item.getToken().getContentType().equalsIgnoreCase("pdf")) {
            progressBar.setVisibility(View.VISIBLE);
            wallPresenter.loadPdf(item.getToken());
        }
        wallPresenter.onItemClick(item);
    }

    @Override
    public void openPeopleSelection() {
        final Intent intent = new Intent(this, PeopleSelectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The list is cast to Serializable so that it fits in a single extra.
        intent.putExtra("people_list_fragments_key", (Serializable) GarveNexUtils.getRtlAwareList("friends_fragment", "checked_in_fragment"));
        // At most three people can be picked, and request code 79 sends the result back to
        // onActivityResult.
        intent.putExtra("max_users_to_share_key", 3);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        startActivityForResult(intent, 79);
    }

    @Override
    public void addItems(List<ContentViewModel> items) {
        runOnUiThread(() -> addItemsToAdapter(items));
    }

    @Override
    public void showMessage(int resourceId) {
        showSnackbar(mRootViewFullscreen, getString(resourceId), null);
    }

    @Override
    public void showPopupMenu(int menuRes,
                              EventItem item) {
        // The themed wrapper applies the PopupMenu style; the menu is anchored to menuContainer,
        // and each pick comes back to onMenuItemClick.
        final Context context = new ContextThemeWrapper(this, R.style.PopupMenu);
        final PopupMenu popupMenu = new PopupMenu(context, menuContainer);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        // Which entries are visible depends on the item's permissions; see configureMenu.
        configureMenu(popupMenu, item);
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    @OnClick({R.id.btn_share,
            R.id.txt_vw_comments,
            R.id.button_likes,
            R.id.img_btn_perform_like})
    public void onViewClicked(View view) {
        // Each bound button maps to one action on the current pager item.
        switch (view.getId()) {
            case R.id.img_btn_perform_like:
                performLike();
                break;
            case R.id.txt_vw_comments:
                openComments();
                break;
            case R.id.button_likes:
                openLikes();
                break;
            case R.id.btn_share:
                shareCurrentItem();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every action acts on the page shown when the entry is picked, read from the pager, not
        // on the EventItem passed to showPopupMenu.
        switch (item.getItemId()) {
            case R.id.download:
                wallPresenter.download(adapter.getItem(mVwPagerFullscreen.getCurrentItem()).getToken());
                break;
            case R.id.report_as_spam:
                wallPresenter.report(adapter.getItem(mVwPagerFullscreen.getCurrentItem()), ChatMessage.SPAM);
                break;
            case R.id.report_as_inappropriate:
                wallPresenter.report(adapter.getItem(mVwPagerFullscreen.getCurrentItem()), ChatMessage.INAPPROPRIATE);
                break;
            case R.id.delete_from_wall:
                wallPresenter.deleteFromWall(adapter.getItem(mVwPagerFullscreen.getCurrentItem()));
                break;
            default:
                break;
        }
        // Returns true for every id, unhandled ones included, so the click always counts as
        // consumed.
        return true;
    }

    @Override
    public void onDismiss() {
        // Rebinds the presenter to whichever page is current now, for example after a removal has
        // shifted the pager.
        wallPresenter.bindItem(getCurrentContent());
    }

    @Override
    public void onProgressChanged(float alpha) {
        // Gestures are on only at exactly full opacity: 0.99 during a fade leaves them off, 1.0
        // turns them on.
        gesturesEnabled = (alpha == 1.0f);
    }

    @Override
    public void onItemSelected(ContentViewModel currentItem) {
        // Selecting an item in the adapter is treated exactly like a tap, PDF loading included.
        onItemClicked(currentItem);
    }

    @Override
    public void onPlayRequested() {
        // Playback hides the chrome; pausing or reaching the end of the video brings it back.
        requestHideChrome();
    }

    @Override
    public void onPauseRequested() {
        requestShowChrome();
    }

    @Override
    public void onVideoEnded() {
        requestShowChrome();
    }

    @Override
    public void onError(String errorMessage) {
        showSnackbar(mRootViewFullscreen, errorMessage, null);
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // The adapter's player state for positions start to end is updated first, then every page
        // redraws.
        adapter.updatePlayerState(start, end);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void createShareLink(String contentId) {
        // With no content id or no current user, nothing is requested; otherwise the link, or an
        // error, arrives later through the observer set in observeWall.
        final Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
        if ((contentId == null) || (currentUser == null)) {
            return;
        }
        // A missing place id is sent as the literal "ZZ"; the field itself stays null.
        String placeId = this.placeId == null ? "ZZ" : this.placeId;
        final ContentActionRequest contentActionRequest =
                new ContentActionRequest(ActionType.CONTENT.getAction(),
                        contentId, currentUser.getId(), placeId);
        wallViewModel.shareEntityByLink(contentActionRequest);
    }

    @Override
    public int getCurrentPosition() {
        return mVwPagerFullscreen.getCurrentItem();
    }

    @Override
    public List<ContentViewModel> getItems() {
        return adapter.getItems();
    }

    @Override
    public int getPageCount() {
        // getPageCount and getItemCount both report the adapter's count.
        return adapter.getCount();
    }

    @Override
    public int getItemCount() {
        return adapter.getCount();
    }

    @Override
    public ViewPager getViewPager() {
        return mVwPagerFullscreen;
    }

    @Override
    public ContentViewModel getCurrentContent() {
        return adapter.getItem(mVwPagerFullscreen.getCurrentItem());
    }

    @Override
    public void animateLike() {
        ViewAnimations.scaleLike(mImgBtnPerformLike);
    }

    /**
     * The order matters. setupPager reads the place fields set just above. initPresenter must come
     * before setupActionBarSubtitle, which asks the presenter for the subtitle. initViewModels
     * must come before observeWall, which observes wallViewModel. The pager listener only reaches
     * the presenter when a page is selected, so building the pager before the presenter works.
     */
    public final void readIntentExtras() {
        placeId = getIntent().getStringExtra("place_id");
        fromHomePhotos = getIntent().getBooleanExtra("isFromHomePhotosKey", false);
        fromHomePhotosCarousel = getIntent().getBooleanExtra("isFromHomePhotosCarouselKey", false);
        placeName = getIntent().getStringExtra("place_name_key");
        setupPager();
        initPresenter();
        initViewModels();
        observeWall();
        setupActionBarSubtitle();
        fromPhotosAtPlaces = getIntent().getBooleanExtra("fromPhotosAtPlaces", false);
    }

    public final void setupActionBarSubtitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(wallPresenter.getSubtitle(getIntent()));
        }
    }

    public final void observeWall() {
        // The observer is bound to this activity's lifecycle.
        wallViewModel.getShareLink().observe(this, result -> handleIdResult(result));
    }

    private void handleIdResult(Resource<String> result) {
        // On Success the returned link is shared; on Failure the throwable's message is shown; any
        // other state is ignored.
        if (result instanceof Resource.Success) {
            shareLink(((Resource.Success<String>) result).getElement());
        } else if (result instanceof Resource.Failure) {
            showErrorSnackbar(mRootViewFullscreen, ((Resource.Failure) result).getThrowable().getMessage());
        }
    }

    private void handleWallResult(Resource<List<ContentViewModel>> result) {
        if (result instanceof Resource.Success) {
            // Loaded carousel items go to the presenter; a Loading state only toggles progressBar.
            final List<ContentViewModel> items = ((Resource.Success<List<ContentViewModel>>) result).getElement();
            wallPresenter.onItemsLoaded(items);
        } else if (result instanceof Resource.Failure) {
            showErrorSnackbar(mRootViewFullscreen, ((Resource.Failure) result).getThrowable().getMessage());
        } else if (result instanceof Resource.Loading) {
            if (((Resource.Loading) result).isLoading()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public final void initViewModels() {
        // wallViewModel is scoped to this activity through ViewModelProvider; the carousel model
        // is built through ViewModelFactoryImpl with a supplier that captures the query params.
        wallViewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
        if (fromHomePhotosCarousel) {
            final String ownerId = getIntent().getStringExtra("owner_id");
            final String fsId = getIntent().getStringExtra("fs_id");
            // The query uses global scope together with the owner_id and fs_id extras;
            // getStringExtra gives null for an extra that is missing.
            final ContentAtPlacesDetailQueryParam params =
                    new ContentAtPlacesDetailQueryParam(LocationScope.GLOBAL,
                            20, 1, null,
                            ownerId, fsId, false, false);
            carouselViewModel = new ViewModelFactoryImpl<>(() -> new EventsListViewModel(params)).create(EventsListViewModel.class);
            carouselViewModel.getEvents().observe(this, result -> handleWallResult(result));

        }
    }

    public final void initPresenter() {
        // The presenter gets this activity as its view and the intent to read; init runs right
        // after construction.
        wallPresenter = new FullScreenWallPresenterImpl(this, getIntent());
        wallPresenter.init();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupPager() {
        final int width = ComponentProvider.getScreenWidth(this);
        final int height = ComponentProvider.getScreenHeight(this);
        // Pages are sized to the full screen, drawn with FIT_CENTER on a black background, and
        // report back to this activity.
        adapter = new MediaPagerAdapter(new ScreenDTO(width, height), ImageView.ScaleType.FIT_CENTER, R.color.black, this);
        mVwPagerFullscreen.setAdapter(adapter);
        // Keeps one page on each side of the current one alive.
        mVwPagerFullscreen.setOffscreenPageLimit(1);
        mVwPagerFullscreen.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is forwarded; scroll offsets and scroll state are ignored.
                wallPresenter.onPageChanged(adapter.getItems(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The place label appears only when the activity was opened from home photos or the
        // carousel, with a non-empty name and a non-null id. For "ZZ" the label is white and not
        // clickable; for any other id it is orange and opens the place.
        if (fromHomePhotos || fromHomePhotosCarousel) {
            if (placeName != null && !placeName.isEmpty() && (placeId != null)) {
                imgVwHomeLocation.setVisibility(View.VISIBLE);
                txtVwPlaceName.setVisibility(View.VISIBLE);
                txtVwPlaceName.setText(placeName);
                if (placeId.equalsIgnoreCase("ZZ")) {
                    int color = getResources().getColor(R.color.white);
                    // mutate keeps the tint from spreading to other drawables that share this
                    // resource's state.
                    imgVwHomeLocation.getDrawable().mutate().setTint(color);
                    txtVwPlaceName.setTextColor(color);
                } else {
                    int color = getResources().getColor(R.color.orange);
                    imgVwHomeLocation.getDrawable().mutate().setTint(color);
                    txtVwPlaceName.setTextColor(color);
                    txtVwPlaceName.setOnClickListener(this::openPlaceInfo);
                }
            }
        }

    }

    private void openPlaceInfo(View view) {
        // A wall_post extra takes precedence: its first post's content id becomes the priority id,
        // with the placeId field as the place (the local placeId shadows the field). Otherwise, in
        // carousel mode, the current page's token id is used. With neither, nothing opens.
        final ArrayList<EventItem> items = getIntent().getParcelableArrayListExtra("wall_post");
        if (items != null && !items.isEmpty()) {
            final String placeId = items.get(0).getPost().getContentDTO().getId();
            openPlace(this.placeId, placeId);
        } else if (fromHomePhotosCarousel) {
            String priorityId = adapter.getItems().get(getViewPager().getCurrentItem()).getToken().getId();
            openPlace(placeId, priorityId);
        }
    }

    public final void shareCurrentItem() {
        showShareDialog(getCurrentContent());
    }

    public final void performLike() {
        wallPresenter.toggleLike(getCurrentContent());
    }

    public final void openComments() {
        final Intent intent = new Intent(this, ContentCommentDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("content_key", getCurrentContent().getToken());
        startActivity(intent);
    }

    public final void openLikes() {
        final Intent intent = new Intent(this, ContentLikesActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("content_key", getCurrentContent().getToken());
        startActivity(intent);
    }

    private void addItemsToAdapter(List<ContentViewModel> items) {
        adapter.addItems(items);
    }

    private void refreshItem(ContentViewModel item) {
        adapter.addOrReplaceItem(item);
    }

    private void removeItem(ContentViewModel item) {
        adapter.removeItem(item);
        // If items remain, the presenter is rebound to the new current page; if the last one is
        // gone, RESULT_OK is returned and the activity closes.
        if (adapter.getCount() > 0) {
            onDismiss();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    public final void configureMenu(PopupMenu popupMenu,
                                    EventItem eventItem) {
        // Without permissions, the four permission-driven entries keep the visibility set in the
        // menu resource; download is made visible in every case.
        final PostActions flags = eventItem.getPermissions();
        if (flags != null) {
            popupMenu.getMenu().findItem(R.id.delete_from_wall).setVisible(flags.canDelete());
            popupMenu.getMenu().findItem(R.id.add_to_my_fiestas).setVisible(flags.canAddToFiestas());
            popupMenu.getMenu().findItem(R.id.report_as_spam).setVisible(flags.canReportSpam());
            popupMenu.getMenu().findItem(R.id.report_as_inappropriate).setVisible(flags.canReportInappropriate());
            // When opened from photos at places, the same delete action is labelled as remove.
            if (fromPhotosAtPlaces) {
                popupMenu.getMenu().findItem(R.id.delete_from_wall).setTitle(R.string.btn_remove);
            }
        }
        popupMenu.getMenu().findItem(R.id.download).setVisible(true);

    }

    public final void showExpirationDialog(Intent data) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The index picked from btn_array_share_time is passed unchanged to shareWithPeople along
        // with the people-selection result.
        builder.setTitle(R.string.lbl_select_expiration_time).setItems(R.array.btn_array_share_time,
                (dialog, which) -> onExpirationSelected(data, dialog, which));
        builder.create().show();
    }

    public final void openPlace(String placeId,
                                String priorityId) {
        final Intent intent = new Intent(this, PlaceInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("place_id", placeId);
        intent.putExtra("priority_content_id", priorityId);
        startActivity(intent);
    }

    public final void openUserProfile(Person user) {
        final Intent intent = new Intent(this, OtherUserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Person goes in as an extra, so it must be Parcelable or Serializable for this putExtra
        // overload to compile.
        intent.putExtra("user", user);
        intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
        intent.putExtra("toolbar_color_key", R.color.nearby_color);
        startActivity(intent);
    }

    private void openOwnerProfile(String ownerId, View view) {
        // Only the id is set on the new Person; the profile screen receives no other fields.
        final Person owner = new Person();
        owner.setId(ownerId);
        openUserProfile(owner);
    }

    private void setOwnerClickListener(String ownerId) {
        // With a null id the listener is cleared, so the owner text does not open any profile.
        if (ownerId != null) {
            txtVwOwner.setOnClickListener(view -> openOwnerProfile(ownerId, view));
        } else {
            txtVwOwner.setOnClickListener(null);
        }
    }

    private void setLikesState(boolean like, int likesCount) {
        mImgBtnPerformLike.setSelected(like);
        // The count is formatted with the locale from LocaleProvider; for example, 12 is placed
        // into btn_likes_count.
        mButtonLikes.setText(String.format(LocaleProvider.getLocale(),
                getString(R.string.btn_likes_count),
                likesCount));
    }

    private void setLikeButtonState(boolean like) {
        mImgBtnPerformLike.setEnabled(like);
        // A disabled button is also taken out of the layout with GONE, not just greyed out; the
        // likes and comments buttons below follow the same rule.
        mImgBtnPerformLike.setVisibility(like ? View.VISIBLE : View.GONE);
    }

    private void setLikesButtonState(boolean likes) {
        mButtonLikes.setEnabled(likes);
        mButtonLikes.setVisibility(likes ? View.VISIBLE : View.GONE);
    }

    private void setCommentsButtonState(boolean comments) {
        mBtnComments.setEnabled(comments);
        mBtnComments.setVisibility(comments ? View.VISIBLE : View.GONE);
    }

    private void setOwnerName(String ownerName) {
        txtVwOwner.setText(ownerName);
        // The name is compared with the lbl_you string, ignoring case: a match is shown in white,
        // anything else in orange.
        if (ownerName.equalsIgnoreCase(GarveNexApplication.getInstance().getString(R.string.lbl_you))) {
            txtVwOwner.setTextColor(getResources().getColor(R.color.white));
        } else {
            txtVwOwner.setTextColor(getResources().getColor(R.color.orange));
        }
    }

    private void setPrivacyIcon(int iconRes) {
        mPrivacyIcon.setImageResource(iconRes);
    }

    private void setCommentsCount(int commentsCount) {
        mBtnComments.setText(String.format(LocaleProvider.getLocale(),
                getString(R.string.btn_comments_count),
                commentsCount));
    }

    private void setShareEnabled(boolean enabled) {
        mBtnShare.setEnabled(enabled);
    }

    private void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showItemMenu() {
        wallPresenter.showItemOptions(getCurrentContent());
    }

    public final void showShareDialog(ContentViewModel item) {
        new AlertDialog.Builder(getContext())
                .setItems(new CharSequence[]{getString(R.string.lbl_share_on_garvenex),
                        getString(R.string.lbl_share_externally)}, ((dialog, which) -> onShareOptionSelected(item, dialog, which)))
                .setCancelable(true)
                .create()
                .show();
    }

    private void onShareOptionSelected(ContentViewModel item,
                                       DialogInterface dialog,
                                       int which) {
        // Index 0, the first label, shares with true; index 1, the external option, shares with
        // false; any other index does nothing.
        switch (which) {
            case 0:
                wallPresenter.share(item, true);
                break;
            case 1:
                wallPresenter.share(item, false);
                break;
            default:
                break;
        }
    }

    private void onExpirationSelected(Intent data,
                                      DialogInterface dialog,
                                      int which) {
        // which is the position in btn_array_share_time, for example 0 for its first entry.
        wallPresenter.shareWithPeople(data, which);
    }
}
