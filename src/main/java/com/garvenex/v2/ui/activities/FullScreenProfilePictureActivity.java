/*
 * Shows a swipeable full-screen pager of a user's pictures and media, with like, comment, share,
 * download and report actions for the visible page. onCreate builds the pager adapter before the
 * presenter, because presenter setup sets the pager position and reads the current page. The
 * presenter (a PostListFragment) then pushes items, counts and state back through the
 * FullScreenCallbacks methods. Each callback hands its view work to runOnUiThread, so the
 * callbacks may be called from any thread. Sharing on the app goes people selection → request 79 →
 * expiration choice → presenter.sharePending. Sharing externally asks ShareEntityViewModel for a
 * link, which arrives through the LiveData observed in observeShareLink.
 */
package com.garvenex.v2.ui.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenProfilePictureViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import unnamed.ChatMessage;
import unnamed.ComponentProvider;
import unnamed.ContentActionRequest;
import unnamed.ContentItem;
import unnamed.ContentItem3;
import unnamed.ContentViewModel;
import androidx.core.content.ContextCompat;
import unnamed.FullScreenCallbacks;
import unnamed.FullScreenPagerAdapter;
import unnamed.LocaleProvider;
import unnamed.Logger;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.Person;
import unnamed.ProfilePictureManager;
import unnamed.ProfilePicturePresenter;
import unnamed.PostListFragment;
import unnamed.PostListPresenter;
import unnamed.Resource;
import unnamed.ScreenDTO;
import unnamed.ShareEntityViewModel;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.TimeHelper;
import unnamed.ViewAnimations;
import unnamed.GarveNexUtils;

public class FullScreenProfilePictureActivity extends GeneralFullScreenActivity
    implements FullScreenCallbacks, FullScreenProfilePictureViewHolder.ClickListener {

  public PostListPresenter presenter;
  public ScreenDTO screen;
  public FullScreenPagerAdapter pagerAdapter;
  /**
   * Read from the IS_ME extra at the end of onCreate and defaults to false. When true,
   * configureMenu hides both report entries.
   */
  public boolean isMe = false;

  /**
   * Registered in a field initializer so it exists before the activity starts, which AndroidX
   * requires. Results come back to onCommentsResult.
   */
  public ActivityResultLauncher<Intent> commentsLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), this::onCommentsResult);

  public ShareEntityViewModel shareViewModel;

  /**
   * The option index follows the label order in showShareOptions: 0 shares on the app through
   * people selection, 1 shares externally through a link. Any other index does nothing.
   */
  private void onShareOptionSelected(DialogInterface dialog, int option) {
    switch (option) {
      case 0:
        openPeopleSelection();
        break;
      case 1:
        shareContent();
        break;
    }
  }

  private void setPictures(List<ContentItem3> contents) {
    pagerAdapter.setItems(contents);
  }

  /**
   * All six action controls become visible only when the subtype equals "f", ignoring case. Null
   * content or a null subtype hides all of them.
   */
  private void updateActionsVisibility(ContentItem content) {
    if (content != null && content.getContentSubtype() != null &&
            content.getContentSubtype().equalsIgnoreCase("f")) {
      mLlPhotoActionsContainer.setVisibility(View.VISIBLE);
      vmSeparator.setVisibility(View.VISIBLE);
      mBtnComments.setVisibility(View.VISIBLE);
      mButtonLikes.setVisibility(View.VISIBLE);
      mImgBtnPerformLike.setVisibility(View.VISIBLE);
      mBtnShare.setVisibility(View.VISIBLE);
    } else {
      mLlPhotoActionsContainer.setVisibility(View.GONE);
      vmSeparator.setVisibility(View.GONE);
      mBtnComments.setVisibility(View.GONE);
      mButtonLikes.setVisibility(View.GONE);
      mImgBtnPerformLike.setVisibility(View.GONE);
      mBtnShare.setVisibility(View.GONE);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 79, which openPeopleSelection uses, is handled. Its result data is passed
    // on to the expiration dialog. Cancelled results are ignored.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 79:
          showExpirationDialog(data);
      }
    }
  }

  private void setCurrentPage(int page) {
    mVwPagerFullscreen.setCurrentItem(page, false);
  }

  @Override
  public void onClick() {
    toggleChrome();
  }

  /**
   * Null content or the "upic" subtype hides the location row. A place whose id is not "ZZ" shows
   * in orange as "<place> - <date>". Otherwise, when city and country are both present, it shows
   * in white as "<city>, <country> - <date>". If neither branch matches, the row stays visible
   * with its previous text.
   */
  private void updateLocation(ContentItem content) {
    if (content != null && !content.getContentSubtype().equalsIgnoreCase("upic")) {
      imgVwLocation.setVisibility(View.VISIBLE);
      txtVwPlaceName.setVisibility(View.VISIBLE);

      final String timeSeparator = " - " +
              TimeHelper.INSTANCE.formatEpochMillisDefault(content.getTookAt(),
                GarveNexApplication.getInstance().getString(R.string.chat_day_separator_date_format));

      if (content.getPlace() != null && content.getPlace().getId() != null &&
              !content.getPlace().getId().equalsIgnoreCase("ZZ")) {
        txtVwPlaceName.setText(content.getPlace().getName() + timeSeparator);
        txtVwPlaceName.setTextColor(getResources().getColor(R.color.orange));
        final ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(imgVwLocation.getContext(), R.color.orange));
        imgVwLocation.setBackgroundTintList(colorStateList);
      } else if (content.getCity() != null && content.getCountry() != null) {
        txtVwPlaceName.setText(
                content.getCity().getName()+ ", " + content.getCountry().getName() + timeSeparator);
        txtVwPlaceName.setTextColor(getResources().getColor(R.color.white));
        final ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(imgVwLocation.getContext(), R.color.white));
        imgVwLocation.setBackgroundTintList(colorStateList);
      }
    } else {
      imgVwLocation.setVisibility(View.GONE);
      txtVwPlaceName.setVisibility(View.GONE);
    }
  }

  /**
   * Opens place info under the same place test that gives the orange label in updateLocation, so a
   * city-only or "ZZ" location is not clickable.
   */
  private void onPlaceNameClicked(View view) {
    ContentItem content = getCurrentContent();
    if (content != null && content.getPlace() != null && content.getPlace().getId() != null &&
            !content.getPlace().getId().equalsIgnoreCase("ZZ")) {
      openPlaceInfo(content.getPlace().getId());
    }
  }

  /**
   * Only Success and Failure are acted on. Any other Resource state, such as an in-progress value,
   * is ignored.
   */
  private void handleShareLinkResource(Resource<String> resource) {
    if (resource instanceof Resource.Success) {
      Resource.Success<String> success = (Resource.Success<String>) resource;
      shareLink(success.getElement());
    } else if (resource instanceof Resource.Failure) {
      Resource.Failure failure = (Resource.Failure) resource;
      onError(failure.getThrowable().getMessage());
    }
  }

  /**
   * which is the index of the chosen entry in btn_array_share_time. It is passed with the
   * people-selection result data.
   */
  private void onExpirationSelected(Intent data, DialogInterface dialog, int which) {
    presenter.sharePending(data, which);
  }

  /**
   * Download falls back to getCurrentItemOrNull when the current page has no ContentItem. Always
   * returns true, so the click counts as handled even for ids not listed here.
   */
  private boolean onPopupItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.download:
        ContentItem contentItem = getCurrentContent();
        if (contentItem != null) {
          presenter.downloadContent(contentItem);
        } else {
          presenter.downloadContent(getCurrentItemOrNull());
        }
        break;
      case R.id.report_as_inappropriate:
        presenter.sendContentRequest(getCurrentContent(), ChatMessage.INAPPROPRIATE);
        break;
      case R.id.report_as_spam:
        presenter.sendContentRequest(getCurrentContent(), ChatMessage.SPAM);
        break;
    }
    return true;
  }

  private void removeContent(ContentItem contentItem) {
    final int index = indexOf(getCurrentContent());
    // The index comes from the current page's content, and the item passed in is then written to
    // that slot through updateItem.
    if (index != -2) {
      pagerAdapter.updateItem(index, contentItem);
    }
  }

  /**
   * Static accessors used by the anonymous page-change listener in initPager.
   */
  public static FullScreenPagerAdapter getPagerAdapter(FullScreenProfilePictureActivity activity) {
    return activity.pagerAdapter;
  }

  public static PostListPresenter getPresenter(FullScreenProfilePictureActivity activity) {
    return activity.presenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screen = new ScreenDTO(ComponentProvider.getScreenWidth(this),
        ComponentProvider.getScreenHeight(this));
    initPager();
    initPresenter();
    onContentUpdated(getCurrentContent());
    initViewModel();
    observeShareLink();

    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle("");
    }

    isMe = getIntent().getBooleanExtra("IS_ME", false);
  }

  private void animateLike() {
    ViewAnimations.scaleLike(mImgBtnPerformLike);
  }

  private void updateCommentsCount(int commentsCount) {
    mBtnComments.setText(String.format(LocaleProvider.getLocale(),
        getString(R.string.btn_comments_count), commentsCount));
    // Re-runs the action visibility update for the current page after the count text changes.
    // updateLikes does the same.
    onContentUpdated(getCurrentContent());
  }

  private void updateLikes(boolean likedByMe, int likesCount) {
    mImgBtnPerformLike.setSelected(likedByMe);
    mButtonLikes.setText(String.format(LocaleProvider.getLocale(),
        getString(R.string.btn_likes_count), likesCount));
    onContentUpdated(getCurrentContent());
  }

  private void onCommentsResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent data = result.getData();
      if (data != null) {
        // A missing extra counts as 0 comments. A null result intent leaves the count unchanged.
        int commentsCount = data.getIntExtra("commentsCount", 0);
        onCommentsCountChanged(commentsCount);
      }
    }
  }

  private void addPictures(List<ContentItem3> contents) {
    pagerAdapter.addItems(contents);
  }

  private void showMessage(String message) {
    showSnackbar(mRootViewFullscreen, message, null);
  }

  @Override
  public void onScreenSizeChanged(int width, int height) {
    presenter.setScreenSize(new ScreenDTO(width, height));
  }

  @Override
  public void showShareOptions() {
    new AlertDialog.Builder(getContext())
        .setItems(new CharSequence[] {
            getString(R.string.lbl_share_on_garvenex),
            getString(R.string.lbl_share_externally)
        }, (dialog, option) -> onShareOptionSelected(dialog, option))
        .setCancelable(true)
        .create()
        .show();
  }

  @Override
  public void onRefresh() {
    presenter.loadContent();
  }

  @Override
  public void onShareSuccess() {
    showInfoMessage(getString(R.string.msg_info_shared));
  }

  @Override
  public void onRequestSent() {
    showInfoMessage(getString(R.string.lbl_profile_picture_reported));
  }

  /**
   * Lets the presenter refresh the current item's state after a dialog closes, then recomputes
   * which actions are visible.
   */
  @Override
  public void onDismiss() {
    ContentItem currentContent = getCurrentContent();
    presenter.updateContentState(currentContent);
    onContentUpdated(currentContent);
  }

  @Override
  public void onContentRemoved(ContentItem content) {
    runOnUiThread(() -> removeContent(content));
  }

  public final void showInfoMessage(String message) {
    runOnUiThread(() -> showMessage(message));
  }

  public final void openPlaceInfo(String placeId) {
    final Intent intent = new Intent(this, PlaceInfoActivity.class);
    // Passes -1 as the position and the place id. The flags reuse an existing PlaceInfoActivity on
    // top of the stack and open it without animation.
    intent.putExtra("position", -1);
    intent.putExtra("place_id", placeId);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
  }

  @Override
  public void onItemsLoaded(List<ContentItem3> items) {
    runOnUiThread(() -> setPictures(items));
  }

  /**
   * Builds a CONTENT action request from the content id, the current user's id and the place id.
   * The link comes back asynchronously through handleShareLinkResource. A null content id or a
   * null current user sends nothing.
   */
  public void shareContent() {
    ContentItem item = getCurrentContent();
    Person currentUser = ProfilePictureManager.INSTANCE.getCurrentUser();
    // Assumes a current item. An item with no place is shared without a place id.
    String contentId = item.getId();
    if (contentId != null && currentUser != null) {
      final String placeId = item.getPlace() != null ? item.getPlace().getId() : null;
      final ContentActionRequest request = new ContentActionRequest(ActionType.CONTENT.getAction(), contentId, currentUser.getId(), placeId);
      shareViewModel.shareEntityByLink(request);
    }
  }

  @Override
  public ViewPager getViewPager() {
    return mVwPagerFullscreen;
  }

  /**
   * Launched through commentsLauncher rather than startActivity, so the updated comment count can
   * come back to onCommentsResult.
   */
  public final void openComments(ContentItem item) {
    Intent intent = new Intent(FullScreenProfilePictureActivity.this, ContentCommentDetailsActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("content_key", item);
    intent.putExtra("toolbar_color_key", R.color.nearby_color);
    intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
    commentsLauncher.launch(intent);
  }

  @Override
  public void onRangeChanged(int start, int end) {
    // The changed range is not used: the whole adapter is refreshed.
    pagerAdapter.notifyDataSetChanged();
  }

  /**
   * The media lifecycle callbacks are accepted but not acted on.
   */
  @Override
  public void onMediaBound(ContentViewModel content) {

  }

  @Override
  public void onMediaProgress(float progress) {

  }

  @Override
  public void onMediaPrepared() {

  }

  @Override
  public void onMediaCompleted() {

  }

  @Override
  public void onMediaError() {

  }

  public final void showExpirationDialog(Intent data) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.lbl_select_expiration_time)
        .setItems(R.array.btn_array_share_time,
            (dialog, which) -> onExpirationSelected(data, dialog, which));
    builder.create().show();
  }

  /**
   * The click listener is set after show(); it still receives every selection, because items can
   * only be picked after the menu appears.
   */
  public void showOverflowMenu() {
    ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
    PopupMenu menu = new PopupMenu(wrapper, mMenuContainer);
    menu.getMenuInflater().inflate(R.menu.place_detail_image_menu, menu.getMenu());
    configureMenu(menu);
    menu.show();
    menu.setOnMenuItemClickListener(
        item -> {
          return onPopupItemSelected(item);
        });
  }

  public final void configureMenu(PopupMenu menu) {
    menu.getMenu().findItem(R.id.report_as_inappropriate).setVisible(!isMe);
    menu.getMenu().findItem(R.id.report_as_spam).setVisible(!isMe);
  }

  @Override
  public void onPicturesAdded(List<ContentItem3> items) {
    runOnUiThread(() -> addPictures(items));
  }

  @Override
  public int getItemCount() {
    return pagerAdapter.getCount();
  }

  @Override
  public int getCurrentPosition() {
    return mVwPagerFullscreen.getCurrentItem();
  }

  @Override
  public void onCommentsCountChanged(int commentsCount) {
    runOnUiThread(() -> updateCommentsCount(commentsCount));
  }

  @Override
  public void onContentUpdated(ContentItem content) {
    runOnUiThread(() -> updateActionsVisibility(content));
  }

  @Override
  public void onContentLoaded(ContentItem content) {
    runOnUiThread(() -> updateLocation(content));
  }

  public final int indexOf(ContentItem item) {
    return pagerAdapter.indexOf(item);
  }

  /**
   * Both lookups use the pager's current index: getItem here, getContentAt in
   * getCurrentItemOrNull.
   */
  public final ContentItem getCurrentContent() {
    return pagerAdapter.getItem(mVwPagerFullscreen.getCurrentItem());
  }

  public final ContentItem getCurrentItemOrNull() {
    return pagerAdapter.getContentAt(mVwPagerFullscreen.getCurrentItem());
  }

  public final void initViewModel() {
    shareViewModel = new ViewModelProvider(this).get(ShareEntityViewModel.class);
  }

  public final void initPager() {
    final ScreenDTO screenDTO = new ScreenDTO(
        ComponentProvider.getScreenWidth(this),
        ComponentProvider.getScreenHeight(this));
    pagerAdapter = new FullScreenPagerAdapter(screenDTO, this);
    mVwPagerFullscreen.setAdapter(pagerAdapter);
    // Keeps one page on each side of the current one alive.
    mVwPagerFullscreen.setOffscreenPageLimit(1);
    mVwPagerFullscreen.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // On every page change the presenter receives the full item list and the new index, so it
        // can adjust media playback for the new page.
        getPresenter(FullScreenProfilePictureActivity.this)
            .updatePlayback(getPagerAdapter(FullScreenProfilePictureActivity.this).getItems(), position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    vmPlaceNameClickableArea.setOnClickListener(this::onPlaceNameClicked);
  }

  public final void observeShareLink() {
    shareViewModel.getShareLink().observe(this, this::handleShareLinkResource);
  }

  @Override
  public void onDestroy() {
    // Players are released while the adapter still holds the items. The presenter is destroyed
    // next, and super runs last.
    presenter.releasePlayers(pagerAdapter.getItems());
    presenter.onDestroy();
    super.onDestroy();
  }

  public final void initPresenter() {
    // The presenter takes this activity as its callback target, the user parcelable extra and the
    // screen size computed in onCreate.
    presenter = new PostListFragment(this,
        getIntent().getParcelableExtra("user"),
        screen);

    ArrayList<ContentItem3> photosList = getIntent().getParcelableArrayListExtra("photos_list");
    // Defaults apply when the extras are missing: type 458, page 1, pager position 0. The tab and
    // page are set before initLoaders, and the media items after it.
    int pictureType = getIntent().getIntExtra("full_screen_type", 458);
    int pagePosition = getIntent().getIntExtra("page_position", 1);

    presenter.setTabId(pictureType);
    presenter.setPage(pagePosition);
    presenter.initLoaders();
    presenter.setMediaItems(photosList);
    setPagerPosition(getIntent().getIntExtra("pager_position", 0));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_overflow_menu) {
      showOverflowMenu();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Resumes the current page's player only when one exists and its item is enabled. Any
    // exception, such as an index beyond the item list, is logged with a generic message, and
    // presenter.onStart still runs.
    try {
      ExoPlayer engine = pagerAdapter.getItems()
          .get(mVwPagerFullscreen.getCurrentItem())
          .getDetail();
      if (engine != null) {
        ContentItem3 itemAt =
            pagerAdapter.getItems().get(mVwPagerFullscreen.getCurrentItem());
        if (itemAt.isEnabled()) {
          presenter.resumePlayer(engine);
        }
      }
    } catch (Exception e) {
      Logger.logError(getString(R.string.msg_error_generic));
    }
    presenter.onStart();
  }

  @Override
  public void onStop() {
    try {
      // Playback state is updated for the current page before its player is paused. A failure is
      // logged, and presenter.onStop and super.onStop still run.
      presenter.updatePlayback(pagerAdapter.getItems(), mVwPagerFullscreen.getCurrentItem());
      ExoPlayer engine = pagerAdapter.getItems()
          .get(mVwPagerFullscreen.getCurrentItem())
          .getDetail();
      if (engine != null) {
        presenter.pausePlayer(engine);
      }
    } catch (Exception e) {
      Logger.logError(getString(R.string.msg_error_generic));
    }
    presenter.onStop();
    super.onStop();
  }

  @OnClick({
    R.id.btn_share, R.id.txt_vw_comments, R.id.button_likes, R.id.img_btn_perform_like
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_share:
        // Share only queues the current content with the presenter; no dialog is opened here.
        presenter.addPendingItem(getCurrentContent());
        break;
      case R.id.txt_vw_comments:
        openComments(getCurrentContent());
        break;
      case R.id.button_likes:
        openLikes(getCurrentContent());
        break;
      case R.id.img_btn_perform_like:
        presenter.toggleLike(getCurrentContent());
        break;
    }
  }

  public void setPagerPosition(int position) {
    // Jumps to the page without a smooth scroll, posted to the UI thread.
    runOnUiThread(() -> setCurrentPage(position));
  }

  public void openLikes(ContentItem item) {
    Intent intent = new Intent(FullScreenProfilePictureActivity.this, ContentLikesActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("content_key", item);
    intent.putExtra("toolbar_color_key", R.color.nearby_color);
    intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
    startActivity(intent);
  }

  @Override
  public void onLikeAnimated() {
    runOnUiThread(this::animateLike);
  }

  @Override
  public void onLikesChanged(boolean isLikedByme, int likesCount) {
    runOnUiThread(() -> updateLikes(isLikedByme, likesCount));
  }

  public final void openPeopleSelection() {
    Intent intent = new Intent(FullScreenProfilePictureActivity.this,
        PeopleSelectionActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    //Send arrays of fragments to get friends from and max users to share
    List<String> listOfFragments =
        GarveNexUtils.getRtlAwareList("friends_fragment",
            "checked_in_fragment");

    intent.putExtra("people_list_fragments_key", (Serializable) listOfFragments);
    // Caps the selection at 3 people. Request code 79 routes the result back to onActivityResult.
    intent.putExtra("max_users_to_share_key", 3);
    intent.putExtra("toolbar_color_key", R.color.nearby_color);
    intent.putExtra("status_bar_color_key", R.color.nearby_color_dark);
    startActivityForResult(intent, 79);
  }
}
