/*
 * Shows one chat image full screen and, for messages flagged as bombs, runs a timed view that
 * closes the screen by itself. onCreate binds the views and calls initViews, which reads the
 * message and sender from the intent, sets up tap gestures and the vision bar, and starts the
 * load. The loader picks a local or remote source and a GIF or static image; a successful load
 * sets the timestamp, hides the spinner and starts the vision bar animation. For bomb messages
 * that animation chains into a one-second countdown, and its completion, the back arrow and back
 * press all end in finishWithResult, which hands the message and the exploitable flag back to the
 * caller.
 */
package com.garvenex.v2.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.reactivestreams.Subscription;

import unnamed.BaseActivity;
import unnamed.ComponentProvider;
import unnamed.ContentItem;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.FeedItem;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.ImageLoadCallback;
import unnamed.ImageRequest;
import unnamed.AvatarImageFactory;
import unnamed.Logger;
import unnamed.MediaFileHelper;
import unnamed.NameFormatter;
import unnamed.Person;
import unnamed.ResultCallback3;
import unnamed.TimeHelper;
import unnamed.ToolbarSlider;
import unnamed.GarveNexUtils;

public class ChatImageViewerActivity extends BaseActivity   {

    @BindView(R.id.image) public GestureImageView mImage;
    @BindView(R.id.back_arrow) public ImageView mBackArrow;
    @BindView(R.id.name) public TextView mName;
    @BindView(R.id.bomb) public ImageView mBomb;
    @BindView(R.id.bomb_time_remaining) public TextView mBombTimeRemaining;
    @BindView(R.id.message_timestamp) public TextView mMessageTimestamp;
    @BindView(R.id.rl_image_viewer_layout) public View mRootView;
    @BindView(R.id.loading) public View mLoading;
    @BindView(R.id.rel_lay_footer) public View mVwfooter;
    @BindView(R.id.blur_top) public View mBlurTop;
    @BindView(R.id.vision_bar) public View mVisionBar;
    @BindView(R.id.blur_bottom) public View mBlurBottom;
    @BindView(R.id.touch_icon) public View mTouchIcon;
    @BindView(R.id.img_vw_for_gif) public ImageView mGifImageView;
    @BindView(R.id.vw_dummy_top_status) public View mVwStatusDummy;
    @BindView(R.id.rel_lay_header) public View mVwHeader;
    @BindView(R.id.vw_chat_viewer_toolbar) public View mVwToolbar;

    /**
     * Countdown subscription, kept so cancelBombTimer can dispose it on finish, on destroy, or
     * before a new countdown starts.
     */
    public Disposable bombTimer;
    /**
     * Returned to the caller as is_exploitable. Set true only when a bomb countdown starts, and
     * cleared by resetExploitable after a static image fails to load.
     */
    public boolean exploitable;
    /**
     * Message being viewed, read from the intent extra hat_vm. Its position field doubles as the
     * countdown value, and the message is sent back in the result.
     */
    public FeedItem mhatVm;

    public Person mUser;

    /**
     * Holds GarveNexUtils.getNavigationBarHeight, which is used as the footer spacer's height.
     */
    public int mStatusBarHeight;

    /**
     * Created only when the device reports a navigation bar and null otherwise, which is why both
     * spacer methods check for null.
     */
    public View mFooterSpacer;

    /**
     * Flipped by each single tap on the image, which alternates between hideChrome and showChrome.
     */
    public boolean mChromeVisible = false;
    public ToolbarSlider mToolbarAnimator;

    /**
     * Accepts a proposed top margin only up to the image height minus the bar height, so the bar
     * stays within the image.
     */
    public final boolean isWithinMaxVisionBarTop(int rawY) {
        return rawY <= computeMaxVisionBarTop();
    }

    /**
     * Runs when the countdown stream is subscribed, revealing the bomb icon and the
     * remaining-seconds label before the first tick.
     */
    private void showBombCountdown(final Subscription ignored) throws Exception {
        mBombTimeRemaining.setVisibility(View.VISIBLE);
        mBomb.setVisibility(View.VISIBLE);
    }

    /**
     * Both arguments are the same object, because the stream re-emits vm. Each tick therefore
     * lowers its position by one and shows it: starting from 30, the label reads 29, 28 and so on,
     * down to 0 on the thirtieth tick.
     */
    private void tickBombCountdown(final FeedItem feedItem, final FeedItem feedItem1) throws Exception {
        feedItem.setPosition(feedItem1.getPosition() - 1);
        mBombTimeRemaining.setText(String.valueOf(feedItem.getPosition()));
    }

    private void reportViewError(final Throwable error) throws Exception {
        Logger.logError("Error while viewing image", error, this);
    }

    /**
     * Update listener for the first vision bar animation; it moves the bar by writing the animated
     * integer into its top margin.
     */
    private void applyVisionBarMargin(final ValueAnimator valueAnimator) {
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVisionBar.getLayoutParams();
        params.topMargin = (int) valueAnimator.getAnimatedValue();
        mVisionBar.setLayoutParams(params);
    }

    /**
     * Prefers the file at the item's local path when that path is set and the file exists.
     * Otherwise the image is loaded from the item's URL.
     */
    private void chooseImageLoader() {
        final String localPath = mhatVm.getItem().contentDTO.getLocalPath();
        if (localPath != null && MediaFileHelper.getInstance().fileExists(localPath)) {
            loadLocalImage();
        } else {
            loadRemoteImage();
        }
    }

    /**
     * Success callback for the static local load, passed as a Kotlin function type, hence the Unit
     * return. It runs the same follow-up as the other success paths.
     */
    private Unit onBitmapLoaded(final Bitmap bitmap) {
        updateTimestamp();
        hideLoading();
        animateVisionBar();
        return Unit.INSTANCE;
    }

    /**
     * true slides the header out and false slides it in; both go through the toolbar slider
     * applied to the toolbar view.
     */
    public void animateHeaderFooter(final boolean slideToOffScreen) {
        if (slideToOffScreen) {
            mVwHeader.startAnimation(mToolbarAnimator.slideOut(mVwToolbar));
        } else {
            mVwHeader.startAnimation(mToolbarAnimator.slideIn(mVwToolbar));
        }
    }

    /**
     * Largest allowed top margin for the bar; for example, an image 1200 high and a bar 180 high
     * give 1020.
     */
    public final int computeMaxVisionBarTop() {
        return mImage.getHeight() - mVisionBar.getHeight();
    }

    /**
     * Failure callback for the static local load. It clears the exploitable flag, which also puts
     * a placeholder into the GIF view, and removes the spinner; no countdown starts on this path.
     */
    private Unit onBitmapLoadFailed(final Throwable e) {
        resetExploitable();
        hideLoading();
        return Unit.INSTANCE;
    }

    /**
     * Null-safe check; only an isBomb value of exactly 1 counts as a bomb.
     */
    public final boolean isBombMessage() {
        return mhatVm != null && mhatVm.getItem() != null && mhatVm.getItem().isBomb == 1;
    }

    /**
     * Common exit for the back arrow, back press and countdown completion. It disposes the timer
     * first so no further ticks touch the views, then returns the message and the exploitable flag
     * with RESULT_OK.
     */
    public final void finishWithResult() {
        cancelBombTimer();
        final Intent data = new Intent();
        data.putExtra("hat_vm", mhatVm);
        data.putExtra("is_exploitable", exploitable);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Lets the user drag the vision bar vertically on bomb messages by adjusting its top margin.
     */
    private class VisionBarDragListener implements View.OnTouchListener {

        /**
         * Raw screen Y of the latest touch event, used as the origin for the next move delta.
         */
        public int lastRawY;

        @Override
        public boolean onTouch(final View vwVisionBar, final MotionEvent motionEvent) {
            final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vwVisionBar.getLayoutParams();
            // Returning true for DOWN keeps this listener receiving the MOVE and UP events that
            // follow; other actions fall through and return false.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawY = (int) motionEvent.getRawY();
                    return true;
                case MotionEvent.ACTION_UP:
                    lastRawY = (int) motionEvent.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The move delta is the raw Y travel since the previous event; for example,
                    // events at 500 then 530 add 30 to the margin.
                    final int delta = (int) motionEvent.getRawY() - lastRawY;
                    params.topMargin = params.topMargin + delta;
                    lastRawY = (int) motionEvent.getRawY();
                    // The margin is applied only while the last touch Y is no lower than
                    // computeMinVisionBarTop and the new margin fits under the maximum. An
                    // overshoot writes the maximum into the params instead.
                    if (isWithinMax()) {
                        if (isWithinMaxVisionBarTop(params.topMargin)) {
                            vwVisionBar.setLayoutParams(params);
                        } else {
                            params.topMargin = computeMaxVisionBarTop();
                        }
                    }
                    return true;
            }
            return false;
        }

        /**
         * True while the last touch Y is at or above the image's top plus 110 percent of its
         * height.
         */
        public final boolean isWithinMax() {
            return lastRawY <= computeMinVisionBarTop();
        }
    }

    /**
     * Replaces the gesture image view with a fresh instance that keeps the old layout params,
     * dropping the old view and its zoom state. It then rewires the gestures and reloads the
     * image.
     */
    private void rebuildImageView() {
        final ConstraintLayout.LayoutParams currentLayoutParams = (ConstraintLayout.LayoutParams) mImage.getLayoutParams();
        ((ViewGroup) mRootView).removeView(mImage);
        mImage = new GestureImageView(this);
        mImage.setLayoutParams(currentLayoutParams);
        ((ViewGroup) mRootView).addView(mImage);
        setupGestures();
        loadImageIfReady();
        // the re-added image view sits on top, so raise the overlays above it again
        mVisionBar.bringToFront();
        mBlurTop.bringToFront();
        mBlurBottom.bringToFront();
        mVwToolbar.bringToFront();
        mTouchIcon.bringToFront();
        mVwfooter.bringToFront();
        mVwHeader.bringToFront();
        mLoading.bringToFront();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape adds navigation bar insets to the header and footer and removes the spacer
        // from layout. Portrait removes the right inset and only makes the spacer invisible, so it
        // still reserves its space.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            mToolbarAnimator.addNavBarInset(mVwHeader);
            mToolbarAnimator.addNavBarInset(mVwfooter);
            collapseFooterSpacer();
        }else{
            mToolbarAnimator.removeRightInset(mVwHeader);
            mToolbarAnimator.removeRightInset(mVwfooter);
            hideFooterSpacer();
        }
        // A change to either landscape or portrait rebuilds the image view after a short delay.
        if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                || (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)){
            scheduleRebuild();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_image_viewer);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Sets the fullscreen layout flags and slides the header and toolbar in. Tap handling calls
     * this when mChromeVisible is true.
     */
    public final void hideChrome() {
        mChromeVisible = false;
        mToolbarAnimator.setLayoutFullscreen();
        animateHeaderFooter(false);
    }

    /**
     * Remote animated path, which swaps the gesture view for the plain GIF view. On success it
     * runs the same follow-up as the static paths, so a bomb countdown can start from a GIF too;
     * on failure it shows a placeholder.
     */
    public final void loadRemoteGif(final ImageRequest result) {
        mImage.setVisibility(View.GONE);
        mGifImageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadAnimated(mGifImageView, result, new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable drawableResult) {
                updateTimestamp();
                hideLoading();
                animateVisionBar();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                ImageLoader.getInstance().loadResource(mGifImageView, R.drawable.placeholder_big_profile);
            }
        });
    }

    /**
     * Does nothing without a message and its content. Otherwise it shows the spinner and posts the
     * loader choice to the image view's queue, so it runs after the current main-thread work.
     */
    public final void loadImageIfReady() {
        if (mhatVm != null){
            if (mhatVm.getItem() != null && mhatVm.getItem().contentDTO != null) {
                showLoading();
                mImage.post(ChatImageViewerActivity.this::chooseImageLoader);
            }
        }
    }

    /**
     * Local animated path; on failure it shows a different drawable from the remote GIF path.
     */
    public final void loadLocalGif() {
        mImage.setVisibility(View.GONE);
        mGifImageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadAnimated(mGifImageView, Uri.parse(mhatVm.getItem().contentDTO.getLocalPath()), new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable drawableResult) {
                updateTimestamp();
                hideLoading();
                animateVisionBar();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                ImageLoader.getInstance().loadResource(mGifImageView, R.drawable.location_wifiestero);
            }
        });
    }

    /**
     * Chooses the path by the local file's extension. The ".gif" check ignores case, so PIC.GIF is
     * treated as animated.
     */
    public final void loadLocalImage() {
        final String extension = MediaFileHelper.getInstance().getFileExtension(mhatVm.getItem().contentDTO.getLocalPath());
        if (extension.equalsIgnoreCase(".gif")) {
            loadLocalGif();
        } else {
            loadLocalStatic();
        }
    }

    /**
     * Loads through ImageLoader2 with a placeholder drawable, using onBitmapLoaded and
     * onBitmapLoadFailed as the callbacks.
     */
    public final void loadLocalStatic() {
        ImageLoader2.INSTANCE.loadUriWithPlaceholder(mImage,
                Uri.parse(mhatVm.getItem().contentDTO.getLocalPath()), ChatImageViewerActivity.this::onBitmapLoaded,
                ChatImageViewerActivity.this::onBitmapLoadFailed, R.drawable.place_details_big);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * vm serves only as a null guard. The time comes from mhatVm's createdAt, formatted as hh:mm
     * a, for example 02:05 PM.
     */
    public final void setTimestamp(final FeedItem vm) {
        if (vm != null) {
            final String timestamp = TimeHelper.INSTANCE.formatEpochMillisDefault(mhatVm.getItem().createdAt, "hh:mm a");
            mMessageTimestamp.setText(timestamp);
        }
    }

    /**
     * Skips when there is no user or no name. If the sender id equals the current user's token, it
     * shows the localized "you" label; otherwise it shows the formatted full name.
     */
    public final void setSenderName() {
        if (mUser != null && mUser.getName() != null) {
            if (!mUser.getId().equals(GarveNexUtils.getUserToken()))
                mName.setText(NameFormatter.format(mUser.getFullName()));
            else
                mName.setText(getString(R.string.lbl_you));
        }
    }

    /**
     * Posts the rebuild 100 ms later on a Handler bound to the looper of the calling thread.
     */
    public final void scheduleRebuild() {
        new Handler().postDelayed(this::rebuildImageView, 100);
    }

    /**
     * Builds a full-screen request from the full URL, sized to the screen and the item's aspect
     * ratio. The query-stripped copy is used only to read the extension, so pic.gif?w=2 still
     * counts as a GIF.
     */
    public final void loadRemoteImage() {
        final int width = ComponentProvider.getScreenWidth(this);
        final int height = ComponentProvider.getScreenHeight(this);
        final ContentItem item = mhatVm.getItem().contentDTO;
        final String url = MediaFileHelper.getInstance().stripQuery(item.getUrl());
        final ImageRequest result = AvatarImageFactory.fullScreen(width, height, item.getUrl(), item.getAspectRatio());
        if (MediaFileHelper.getInstance().getFileExtension(url).equalsIgnoreCase(".gif")) {
            loadRemoteGif(result);
        } else {
            loadRemoteStatic(result);
        }
    }

    /**
     * Static remote path. On failure it clears exploitable and hides the spinner, and no bitmap is
     * shown in the gesture view.
     */
    public final void loadRemoteStatic(final ImageRequest result) {
        ImageLoader.getInstance().load(mImage, result, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                updateTimestamp();
                hideLoading();
                animateVisionBar();
            }

            @Override
            public void onError(String errorMessage) {
                resetExploitable();
                hideLoading();
            }
        });
    }

    /**
     * GONE takes the spacer out of layout; the field is null when no navigation bar was reported.
     */
    public final void collapseFooterSpacer() {
        if (mFooterSpacer != null) {
            mFooterSpacer.setVisibility(View.GONE);
        }
    }

    /**
     * Caps zoom at three times and fills the viewport. Only single tap-up is handled, toggling the
     * chrome, and the listener returns false for every gesture.
     */
    public final void setupGestures() {
        mImage.getController().getSettings().setMaxZoom(3).setFillViewport(true);
        mImage.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(MotionEvent event) {

            }

            @Override
            public void onUpOrCancel(MotionEvent event) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (mChromeVisible) {
                    hideChrome();
                } else {
                    showChrome();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {

            }
        });
    }

    /**
     * Order matters here. The slider must exist before the spacer and the tap handling use it, and
     * the intent extras must be read before the gesture setup, bar setup, sender name and load
     * consult mhatVm and mUser.
     */
    public final void initViews() {
        mToolbarAnimator = new ToolbarSlider(this);
        mToolbarAnimator.setFullWidthHeader(mVwStatusDummy);
        mStatusBarHeight = GarveNexUtils.getNavigationBarHeight(this);
        if (GarveNexUtils.hasNavigationBar(getResources())) {
            addFooterSpacer();
        }
        mhatVm = getIntent().getParcelableExtra("hat_vm");
        mUser = getIntent().getParcelableExtra("user");
        setupGestures();
        setupVisionBarDrag();
        setSenderName();
        loadImageIfReady();
    }

    /**
     * Bomb messages get the draggable bar; all other messages hide the bar, the touch icon and
     * both blur overlays.
     */
    public final void setupVisionBarDrag() {
        if (isBombMessage()) {
            mVisionBar.setOnTouchListener(new VisionBarDragListener());
        } else {
            mVisionBar.setVisibility(View.GONE);
            mTouchIcon.setVisibility(View.GONE);
            mBlurTop.setVisibility(View.GONE);
            mBlurBottom.setVisibility(View.GONE);
        }
    }

    public final void updateTimestamp() {
        setTimestamp(mhatVm);
    }

    /**
     * Sizes the bar to 15 percent of the image height, then animates its top margin over 1400 ms
     * from 0 to 80 percent of the root height minus the vision_bar_size dimension, and then chains
     * animateVisionBarDown. For example, a root of 2000 and a dimension of 100 move the margin
     * from 0 to 1500.
     */
    public final void animateVisionBar() {
        if(isBombMessage()) {
            mVisionBar.getLayoutParams().height = (int) (mImage.getHeight() * .15);
            mVisionBar.requestLayout();
            final int animatedValueDeltaY = (int) ((mRootView.getHeight() * .8) - (int) getResources().getDimension(R.dimen.vision_bar_size));
            final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, animatedValueDeltaY);
            valueAnimator.setDuration(1400);
            valueAnimator.addUpdateListener(this::applyVisionBarMargin);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animation) {
                    super.onAnimationEnd(animation);
                    animateVisionBarDown(animatedValueDeltaY);
                }
            });
            valueAnimator.start();
        }
    }

    public final void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the spacer's space, unlike collapseFooterSpacer.
     */
    public final void hideFooterSpacer() {
        if (mFooterSpacer != null) {
            mFooterSpacer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Disposes a running countdown so its completion cannot call finishWithResult after
     * destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelBombTimer();
    }

    public final void showLoading()
    {
        mLoading.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_arrow)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Runs only for bomb items. It marks the message exploitable and sets mhatVm's position to 30
     * before reading the tick count from vm. With vm being mhatVm, as it is from
     * animateVisionBarDown, that gives 30 ticks, one per second.
     */
    public final void startBombTimer(final FeedItem vm) {
        if (vm.getItem().isBomb == 1) {
            exploitable = true;
            mhatVm.setPosition(30);
            final int maxCount = vm.getPosition() / 1;
            // Emits the same FeedItem once a second, maxCount times in all, on the computation
            // scheduler; each emission updates the countdown on the main thread and completion
            // finishes the activity. A countdown already running (the image shown again after a
            // rebuild) is cancelled first, so only the new one counts.
            cancelBombTimer();
            bombTimer = Single.just(vm)
                    .delay(1, TimeUnit.SECONDS)
                    .repeat(maxCount)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ignored -> showBombCountdown(ignored))
                    .subscribe(
                            c -> tickBombCountdown(vm, c),
                            e -> reportViewError(e),
                            () -> finishWithResult()
                    );
        }
    }

    /**
     * Appends an invisible full-width spacer to the footer, as tall as mStatusBarHeight. The
     * orientation handler later switches it between GONE and INVISIBLE.
     */
    public final void addFooterSpacer() {
        mFooterSpacer = new View(this);
        mFooterSpacer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mStatusBarHeight));
        ((ViewGroup) mVwfooter).addView(mFooterSpacer);
        mFooterSpacer.setVisibility(View.INVISIBLE);
    }

    /**
     * Second leg of the vision bar animation: moves the margin over 1400 ms from where the first
     * leg ended to 20 percent of the root height, for example from 1500 to 400 for a root of 2000,
     * and starts the countdown when it ends.
     */
    public final void animateVisionBarDown(final int animatedValueDeltaY) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(animatedValueDeltaY, (int) (mRootView.getHeight() * .2));
        valueAnimator.setDuration(1400);
        valueAnimator.addUpdateListener(this::applyVisionBarOffset);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                startBombTimer(mhatVm);
            }
        });
        valueAnimator.start();
    }

    /**
     * Safe to call repeatedly; it disposes only a live subscription and then clears the field.
     */
    public final void cancelBombTimer() {
        if (bombTimer != null && !bombTimer.isDisposed()) {
            bombTimer.dispose();
            bombTimer = null;
        }
    }

    /**
     * Image top plus 110 percent of its height; for example, a Y of 100 and a height of 1000 give
     * 1200.
     */
    public final int computeMinVisionBarTop() {
        return (int) (mImage.getY() + mImage.getHeight() * 1.1f);
    }

    /**
     * Same margin update as applyVisionBarMargin, used by the second leg of the animation.
     */
    private void applyVisionBarOffset(final ValueAnimator valueAnimator) {
        final ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mVisionBar.getLayoutParams();
        params.topMargin = (int) valueAnimator.getAnimatedValue();
        mVisionBar.setLayoutParams(params);
    }

    /**
     * Sets the immersive flags and slides the header and toolbar out. Tap handling calls this when
     * mChromeVisible is false.
     */
    public final void showChrome() {
        mChromeVisible = true;
        mToolbarAnimator.applyImmersiveFlags();
        animateHeaderFooter(true);
    }

    /**
     * Also loads the profile placeholder into the GIF view, even when the failure came from the
     * gesture image path.
     */
    public final void resetExploitable() {
        exploitable = false;
        ImageLoader.getInstance().loadResource(mGifImageView, R.drawable.placeholder_big_profile);
    }

}
