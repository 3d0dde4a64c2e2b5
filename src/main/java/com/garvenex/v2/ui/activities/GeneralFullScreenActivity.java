/*
 * A base screen for swiping through fullscreen media in a ViewPager, with a toolbar and an actions
 * bar that slide away. onCreate binds the views; then setupLayout measures heights, creates the
 * ToolbarSlider and applies orientation insets, and showChrome reveals the bars before the page
 * listener is attached. Every touch first passes through a GestureDetectorCompat. Its onScroll
 * tracks the finger count and the drag direction, and closes the screen on a sustained one-finger
 * downward drag. The chromeHidden flag is shared by toggleChrome, the caption fades during page
 * drags, and the show and hide animations. The page listener calls the ListCallbacks methods
 * onRefresh() and onDismiss().
 */
package com.garvenex.v2.ui.activities;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.lang.ref.WeakReference;

import unnamed.BaseActivity;
import unnamed.ComponentProvider;
import unnamed.GarveNexUtils;
import unnamed.ContentDownloader;

import androidx.core.view.GestureDetectorCompat;
import unnamed.ListCallbacks;
import unnamed.ToolbarSlider;
import unnamed.ViewAnimations;

/**
 * Base for swipeable fullscreen media screens. Subclasses supply the page count through
 * getItemCount() and react to screen size changes through onScreenSizeChanged().
 */
public abstract class GeneralFullScreenActivity extends BaseActivity implements GestureDetector.OnGestureListener, ListCallbacks {

    /**
     * scrollStreak counts consecutive onScroll calls with an unchanged pointer count. It is reset
     * to 0 at each new gesture and whenever the finger count changes.
     */
    public int scrollStreak = 0;
    /**
     * Holds the finger count of the previous onScroll event. It is compared with the current count
     * to decide whether scrollStreak continues or restarts.
     */
    public int lastPointerCount = 0;

    /**
     * It is true while the toolbar and the actions bar are slid out. hideChrome sets it,
     * showChrome clears it, and toggleChrome and the page listener read it.
     */
    public boolean chromeHidden;

    @BindView(R.id.root_view_fullscreen)
    public RelativeLayout mRootViewFullscreen;
    @BindView(R.id.vw_pager_fullscreen)
    public ViewPager mVwPagerFullscreen;
    @BindView(R.id.ll_photo_actions_container)
    public LinearLayout mLlPhotoActionsContainer;
    @BindView(R.id.ll_toolbar_container_fullscreen)
    public LinearLayout mLlToolbarContainerFullscreen;
    @BindView(R.id.toolbar_fullscreen)
    public Toolbar mToolbar;
    @BindView(R.id.menu_container)
    public FrameLayout mMenuContainer;
    @BindView(R.id.lay_photo_actions)
    public RelativeLayout mLayPhotoActions;
    @BindView(R.id.btn_share)
    public TextView mBtnShare;
    @BindView(R.id.txt_vw_comments)
    public TextView mBtnComments;
    @BindView(R.id.button_likes)
    public TextView mButtonLikes;
    @BindView(R.id.img_btn_perform_like)
    public ImageButton mImgBtnPerformLike;
    @BindView(R.id.img_vw_privacy)
    public ImageView mImgVwPrivacy;
    @BindView(R.id.txt_vw_owner)
    public TextView mTxtVwOwner;
    @BindView(R.id.txt_vw_place_name)
    public TextView txtVwPlaceName;
    @BindView(R.id.txt_vw_fullscreen_caption)
    public TextView mTxtVwFullscreenCaption;
    @BindView(R.id.vw_separator)
    public View vmSeparator;
    @BindView(R.id.vw_place_name_clickable_area)
    public View vmPlaceNameClickableArea;
    @BindView(R.id.img_vw_location)
    public ImageView imgVwLocation;
    @BindView(R.id.vw_dummy_top_status_fullscreen)
    public View mVwDummyTopStatusFullscreen;
    /**
     * Set only when the device has a navigation bar, and null otherwise; collapseSpacer and
     * hideSpacer check for that null.
     */
    public View spacerView;
    public ContentDownloader downloader;
    /**
     * Set in setupLayout from GarveNexUtils.getNavigationBarHeight. It serves as the spacer height
     * and is added to the distance the actions bar slides.
     */
    public int statusBarHeight;
    /**
     * The owner row height plus the actions row height, in pixels. For example, 60 + 50 = 110, and
     * with a 40 px statusBarHeight the actions bar slides 150 px.
     */
    public int actionsSlideDistance;
    public ToolbarSlider toolbarAnimator;
    /**
     * When false, onScroll consumes scroll events without tracking them or closing the screen.
     */
    public boolean gesturesEnabled = true;

    public GestureDetectorCompat gestureHelper;

    public void onDownloadNotificationClick() {
        downloader.notifyDownloadFailed(this);
    }

    /**
     * Only "video" and "img" show a notification, and any other type does nothing. A null type
     * throws a NullPointerException from the string switch.
     */
    public void showDownloadMessage(String type){
        switch (type) {
            case "video":
                downloader.showNotification(
                        this,
                        getString(R.string.lbl_photo_album_download_video),
                        getString(R.string.lbl_in_progress));
                break;
            case "img":
                downloader.showNotification(
                        this,
                        getString(R.string.lbl_photo_album_download_photo),
                        getString(R.string.lbl_downloading_image));
                break;
        }
    }

    /**
     * Creates an invisible full-width view as tall as statusBarHeight and appends it to the
     * actions container. INVISIBLE still takes up its height in the layout.
     */
    public final void addTopSpacer() {
        spacerView = new View(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        spacerView.setLayoutParams(params);
        mLlPhotoActionsContainer.addView(spacerView);
        spacerView.setVisibility(View.INVISIBLE);
    }

    public final void setupPageListener() {
        mVwPagerFullscreen.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(
                            int position,
                            float positionOffset,
                            int positionOffsetPixels) { }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // While the chrome is hidden the caption is left alone, so swiping does
                        // not fade it back in.
                        if (chromeHidden) return;
                        // Dragging from a middle page fades the caption out, and settling fades it
                        // in. With 5 items, only drags starting from pages 1 to 3 fade it out.
                        if ( state ==  ViewPager.SCROLL_STATE_DRAGGING && isMiddlePage()) {
                            fadeCaption(0);
                        } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                            fadeCaption(1);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reaching the last page triggers onRefresh; with 10 items, selecting
                        // position 9 calls it. onDismiss runs on every selection.
                        if (position >= getItemCount() - 1) {
                            onRefresh();
                        }
                        onDismiss();
                    }
                }
        );
    }

    // 1 fades the caption in, any other value fades it out
    public final void fadeCaption(int animationType){
        int animation = animationType == 1 ? R.anim.fade_in : R.anim.fade_out;
        ViewAnimations.startAnimationLater(new WeakReference<>(mTxtVwFullscreenCaption), animation, null);
    }

    public void hideChrome() {
        // The flag is set first, then immersive flags are applied. After that the toolbar and
        // actions slide out and the caption fades.
        chromeHidden = true;
        toolbarAnimator.applyImmersiveFlags();
        animateChrome(true);
        fadeCaption(0);
    }

    /**
     * Slides the actions bar from offset 0 to actionsSlideDistance + statusBarHeight.
     * createShowActionsAnimation runs the same distance in reverse, back to 0.
     */
    public final Animation createHideActionsAnimation(){
        return toolbarAnimator.createSlideAnimation(
                0.0F,
                actionsSlideDistance + statusBarHeight,
                false,
                mLayPhotoActions);
    }

    public final Animation createShowActionsAnimation(){
        return toolbarAnimator.createSlideAnimation(
                statusBarHeight + actionsSlideDistance,
                0.0F,
                true,
                mLayPhotoActions);
    }

    public final void setupActionBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    public void showChrome() {
        chromeHidden = false;
        toolbarAnimator.setLayoutFullscreen();
        animateChrome(false);
        fadeCaption(1);
    }

    /**
     * True only when the current page is neither the first nor the last. With 3 items only page 1
     * qualifies, and with 1 or 2 items no page does.
     */
    public final boolean isMiddlePage() {
        return mVwPagerFullscreen.getCurrentItem() < getItemCount() - 1
                && mVwPagerFullscreen.getCurrentItem() > 0;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each touch reaches the gesture detector before normal dispatch, so the swipe-to-close
        // tracking sees events even when a child such as the ViewPager consumes them. The
        // detector's result does not change what this method returns.
        gestureHelper.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * GONE removes the spacer's height from the layout, while hideSpacer keeps that height.
     */
    public final void collapseSpacer() {
        if(spacerView != null) {
            spacerView.setVisibility(View.GONE);
        }
    }

    public void setupLayout() {
        statusBarHeight = GarveNexUtils.getNavigationBarHeight(this);
        actionsSlideDistance =
                getResources().getDimensionPixelOffset(R.dimen.photo_album_detail_owner_height) +
                        getResources().getDimensionPixelOffset(R.dimen.content_actions_height);

        toolbarAnimator = new ToolbarSlider(this);
        toolbarAnimator.setFullWidthHeader(mVwDummyTopStatusFullscreen);

        // The spacer only exists on devices that report a navigation bar.
        if(GarveNexUtils.hasNavigationBar(getResources())) {
            addTopSpacer();
        }

        // This runs only after toolbarAnimator and the spacer exist, because the inset calls need
        // both.
        updateLayoutForOrientation();
    }

    public final void animateChrome(boolean hide) {
        if (hide) {
            mLlToolbarContainerFullscreen.startAnimation(toolbarAnimator.slideOut(mToolbar));
            mLlPhotoActionsContainer.startAnimation(createHideActionsAnimation());
        } else {
            mLlToolbarContainerFullscreen.startAnimation(toolbarAnimator.slideIn(mToolbar));
            mLlPhotoActionsContainer.startAnimation(createShowActionsAnimation());
        }
    }

    /**
     * In landscape, both bars get the navigation bar inset and the spacer collapses. In portrait,
     * the right insets are removed and the spacer stays invisible but keeps its height.
     */
    public final void updateLayoutForOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbarAnimator.addNavBarInset(mLlToolbarContainerFullscreen);
            toolbarAnimator.addNavBarInset(mLayPhotoActions);
            collapseSpacer();
        } else {
            toolbarAnimator.removeRightInset(mLlToolbarContainerFullscreen);
            toolbarAnimator.removeRightInset(mLayPhotoActions);
            hideSpacer();
        }
    }

    public final void hideSpacer() {
        if(spacerView != null) {
            spacerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same type strings as showDownloadMessage, and the MIME type and message follow the
     * media type. Any other type does nothing.
     */
    public void downloadMedia(String mediaType, Uri url, String fileName) {
        switch (mediaType) {
            case "video":
                downloader.notifyDownloadComplete(
                        this,
                        url,
                        fileName,
                        "video/*",
                        R.string.lbl_downloading_video);
                break;
            case "img":
                downloader.notifyDownloadComplete(
                        this,
                        url,
                        fileName,
                        "image/*",
                        R.string.lbl_downloading_image);
                break;
        }
    }

    /*Lifecycle Methods*/

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutForOrientation();
        int width = ComponentProvider.getScreenWidth(this);
        int height = ComponentProvider.getScreenHeight(this);
        // Subclasses receive the new screen size only after the insets have been updated.
        onScreenSizeChanged(width, height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before setupActionBar and setupLayout use them. setupLayout creates
        // the ToolbarSlider that showChrome uses. downloader is assigned last, so the download
        // methods need onCreate to have finished.
        setContentView(R.layout.activity_general_full_screen);
        ButterKnife.bind(this);
        gestureHelper = new GestureDetectorCompat(this, this);
        toolbarAnimator = new ToolbarSlider(this);
        setupActionBar();
        setupLayout();
        showChrome();
        setupPageListener();
        downloader = new ContentDownloader();
    }

    public void onError(String message) {
        showSnackbar(mRootViewFullscreen, message, null);
    }

    /** Called after a configuration change with the new screen size; subclasses re-lay their pages. */
    public void onScreenSizeChanged(int width, int height) {
    }



    //GestureDetector Callbacks

    @Override
    public boolean onDown(MotionEvent e) {
        scrollStreak = 0;
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        // Returning true still consumes the scroll while gestures are switched off.
        if(!gesturesEnabled) {
            return true;
        }

        // Screen y grows downward, so dY is positive when the finger moves up. atan2 gives degrees
        // where right is near 0, up near 90, left near 180 and down near -90.
        float dY = e1.getY() - e2.getY(); //delta over y axis
        float dX = e2.getX() - e1.getX(); //delta over x axis

        float angle = (float) Math.toDegrees(Math.atan2(dY, dX));

        // Example: with lastPointerCount already 1, each one-finger scroll adds 1, so the 6th
        // consecutive downward event brings the streak to 6, which exceeds 5. Adding a second
        // finger resets the streak to 0.
        if(lastPointerCount == e2.getPointerCount()) {
            scrollStreak += 1;
        } else {
            scrollStreak = 0;
        }

        lastPointerCount = e2.getPointerCount();

        // Right covers (-45, 45], up covers (45, 135], left covers [135, 180) and (-180, -135),
        // and down covers [-135, -45). Exactly -45, 180 and -180 fall through to the final else.
        if (angle > -45 && angle <= 45) {
            //right
        } else if (angle >= 135 && angle < 180 ||
                angle < -135 && angle > -180) {
            //left
        } else if (angle < -45 && angle >= -135) {
            //down: a long one-finger swipe closes the screen
            if(scrollStreak > 5 && lastPointerCount == 1) {
                // Only a one-finger downward drag lasting more than 5 consecutive scroll events
                // closes the screen, using the slide transition.
                finish();
                overridePendingTransition( R.anim.slide_in_down, R.anim.slide_out_up );
            }
        } else if (angle > 45 && angle <= 135) {
            //up
        } else {
            return false;
        }

        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) { }

    @Override
    public void onShowPress(MotionEvent e) {}

    @Override
    public boolean onSingleTapUp(MotionEvent e) { return false;}

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Switches between showChrome and hideChrome according to chromeHidden, so each call reverses
     * the last state.
     */
    public void toggleChrome() {
        if (chromeHidden) {
            showChrome();
        } else {
            hideChrome();
        }
    }
}
