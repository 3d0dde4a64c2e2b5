/*
 * Shows a place's pictures full screen in a pager and lets the user download, report or delete the
 * current one through a presenter. initialize reads the place, a page number and a start index
 * from the intent, builds a PlaceImagePresenter and fills the pager, or finishes when the place
 * has no pictures. The presenter is registered in onStart, stopped in onStop and destroyed in
 * onDestroy. Its callbacks about loaded or removed pictures are posted to the UI thread before
 * they touch the adapter. The overflow menu offers owner actions only when the current picture's
 * owner id equals the user token.
 */
package com.garvenex.v2.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexToolbar;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ComponentProvider;
import unnamed.GarveNexUtils;
import unnamed.ChatMessage;
import unnamed.FullscreenWallAdapter;
import unnamed.NotificationCallback;
import unnamed.Place3;
import unnamed.PlaceImagePresenter;
import unnamed.PlaceImageView;
import unnamed.ProfilePicture;
import unnamed.ScreenDTO;

public class PlaceImageViewerActivity extends GeneralFullScreenActivity implements
        View.OnClickListener,
        PopupMenu.OnMenuItemClickListener,
        GarvenexToolbar.BackPressedListener,
        PlaceImageView,
        FullscreenWallAdapter.OnImageTapListener {

    public Place3 place;
    public FullscreenWallAdapter pagerAdapter;
    /**
     * Index of the picture the menus act on. It comes from the "current_item" extra and is later
     * set from the pager's current item in onDismiss.
     */
    public int currentIndex;
    public NotificationCallback presenter;

    @BindView(R.id.menu_container)
    public View menuContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fullscreen_more_options, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        showSnackbar(mRootViewFullscreen, message, null);
    }

    /**
     * Does nothing when there is no picture at currentIndex, but the item counts as handled either
     * way. Both report items pass the place id, the picture's server id and a ChatMessage reason
     * constant; delete passes the same two ids to updateNotification.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        ProfilePicture picture = getCurrentPicture();
        if (picture == null) {
            return true;
        }
        switch (menuItem.getItemId()) {
            case R.id.download:
                presenter.applySettings(picture);
                break;
            case R.id.report_as_inappropriate:
                presenter.showNotification(place.getId(), picture.getServerId(), ChatMessage.INAPPROPRIATE);
                break;
            case R.id.report_as_spam:
                presenter.showNotification(place.getId(), picture.getServerId(), ChatMessage.SPAM);
                break;
            case R.id.delete:
                presenter.updateNotification(place.getId(), picture.getServerId());
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu) {
        if (menu.getItemId() == R.id.action_overflow_menu) {
            ProfilePicture picture = getCurrentPicture();
            // The owner menu is chosen only when the picture has an owner whose id equals
            // GarveNexUtils.getUserToken(). Every other case, including a missing owner, gets the
            // general menu.
            if (picture != null && picture.getOwner() != null && GarveNexUtils.getUserToken().equals(getCurrentPicture().getOwner().getId())) {
                showOwnerActionsForImage(mMenuContainer);
            } else {
                showActionsForImage(mMenuContainer);
            }
            return true;
        }
        return super.onOptionsItemSelected(menu);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.register();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    /**
     * Posts the change to the UI thread, where the adapter is modified.
     */
    @Override
    public void onPicturesUpdated(final List<ProfilePicture> pictures) {
        runOnUiThread(() -> onPicturesLoaded(pictures));
    }

    /**
     * Null or empty lists are ignored; other lists are appended through addItems, not swapped in.
     */
    private void onPicturesLoaded(List<ProfilePicture> pictures) {
        if (pictures != null && !pictures.isEmpty()) {
            pagerAdapter.addItems(pictures);
        }
    }

    @Override
    public void onPictureRemoved(final String pictureId) {
        runOnUiThread(() -> onPictureDeleted(pictureId));
    }

    @Override
    public int getItemCount() {
        return pagerAdapter.getCount();
    }

    /**
     * Ignores position and size and redraws the whole adapter.
     */
    @Override
    public void onRangeChanged(int position, int size) {
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPictureReported() {
        showSnackbar(mRootViewFullscreen, getString(R.string.msg_info_picture_reported), null);
    }

    @Override
    public void onRefresh() {
        presenter.dismissAll();
    }

    @Override
    public void onImageTapped(ProfilePicture picture) {
        toggleChrome();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Brings currentIndex in line with the pager, so the next menu acts on the picture shown at
     * that moment.
     */
    @Override
    public void onDismiss() {
        setCurrentIndex(mVwPagerFullscreen.getCurrentItem());
    }

    public void showActionsForImage(View view) {
        showMenu(R.menu.place_detail_image_menu);
    }

    public void showOwnerActionsForImage(View view) {
        showMenu(R.menu.place_detail_image_menu_owner);
    }

    /**
     * Does nothing when the place or its picture list is null.
     */
    private void onPictureDeleted(final String pictureId) {
        if (place != null && place.getPictureDTOS() != null) {
            ProfilePicture picture = new ProfilePicture();
            picture.setServerId(pictureId);
            // Looks up the index with a throwaway PictureDto that carries only the id, so this
            // depends on PictureDto equality matching on id.
            // (A picture is a ProfilePicture, whose equality is on every field: matched on its id here.)
            final int index = CollectionsKt.map(place.getPictureDTOS(), ProfilePicture::getServerId).indexOf(picture.getServerId());
            // The index is -1 when no picture in the place's list has that server id. Then nothing
            // is removed from the adapter, but the snackbar still shows.
            if (index != -1) {
                pagerAdapter.removeItem(index);
            }
            // When the snackbar is dismissed, the viewer closes if the place's picture list is
            // null or empty at that moment.
            showSnackbar(mRootViewFullscreen, getString(R.string.msg_info_picture_deleted), new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            if (place == null || place.getPictureDTOS() == null || place.getPictureDTOS().isEmpty()) {
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * Reads from the adapter rather than the pager, so the result depends on currentIndex being up
     * to date.
     */
    public final ProfilePicture getCurrentPicture() {
        return pagerAdapter.getItem(currentIndex);
    }

    public static Place3 getPlace(PlaceImageViewerActivity activity) {
        return activity.place;
    }

    /**
     * The presenter is built before the empty check, so onStart, onStop and onDestroy find it even
     * when finish() runs here. Without pictures, pagerAdapter stays null. The title clear and the
     * hiding of the photo actions run in both cases.
     */
    public final void initialize() {
        final int page = getIntent().getIntExtra("page", -1);
        place = getIntent().getParcelableExtra("place");
        currentIndex = getIntent().getIntExtra("current_item", 0);
        presenter = new PlaceImagePresenter(this, page, place);
        if (place != null && place.getPictureDTOS() != null && !place.getPictureDTOS().isEmpty()) {
            setupPager();
        } else {
            finish();
        }
        getSupportActionBar().setTitle("");
        mLlPhotoActionsContainer.setVisibility(View.GONE);
    }

    /**
     * Items are set before setCurrentItem, so the start index points into a filled adapter, and
     * false jumps there without a scroll. An offscreen limit of 5 keeps five pages on each side of
     * the current one alive.
     */
    public final void setupPager() {
        pagerAdapter = new FullscreenWallAdapter(new ScreenDTO(ComponentProvider.getScreenWidth(this), ComponentProvider.getScreenHeight(this)), ImageView.ScaleType.FIT_CENTER, R.color.black);
        pagerAdapter.setListener(this);
        mVwPagerFullscreen.setAdapter(pagerAdapter);
        mVwPagerFullscreen.setOffscreenPageLimit(5);
        pagerAdapter.setItems(place.getPictureDTOS());
        mVwPagerFullscreen.setCurrentItem(currentIndex, false);
    }

    /**
     * Themes the popup with R.style.PopupMenu and anchors it to menuContainer; no menu appears
     * while place is null. The click listener is attached after show, before any item can be
     * tapped.
     */
    public final void showMenu(int menuResId) {
        if (place != null) {
            Context wrapper = new ContextThemeWrapper(this, R.style.PopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, menuContainer);
            popup.getMenuInflater().inflate(menuResId, popup.getMenu());
            popup.show();
            popup.setOnMenuItemClickListener(this);
        }
    }
}
