/*
 * Displays one image fullscreen in a GestureImageView that can zoom and rotate. Callers start it
 * through launch(), which puts a url, a local path, a drawable resource and an aspect ratio into
 * intent extras. loadFromIntent() reads them back and uses only the first source present, in the
 * order url, then local path, then resource. onCreate binds the views, sets up the toolbar and the
 * gesture listener, then loads the image and shows the toolbar. A single tap flips the shared
 * toolbarHidden flag and slides the toolbar out or in. A configuration change rebuilds the image
 * view at the new screen size and loads the image again.
 */
package com.garvenex.v2.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import unnamed.AvatarImageFactory;
import unnamed.BaseActivity2;
import unnamed.ComponentProvider;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.ToolbarSlider;

/**
 * Shows a single image fullscreen from a url, a local path or a drawable resource,
 * with zoom and rotation gestures. A single tap toggles the toolbar.
 */
public class FullscreenImageActivity extends BaseActivity2 {

    /**
     * These are the extra keys shared by launch() and loadFromIntent(). A value only reaches the
     * screen if both sides use the same key.
     */
    private static class LAUNCH_ARGS {
        public static final String FULL_SCREEN_URL_EXTRA = "url_extra";
        public static final String FULL_SCREEN_ASPECT_RATIO_EXTRA = "aspect_ratio_extra";
        public static final String FULL_SCREEN_RES_EXTRA = "resource_extra";
        public static final String LOCAL_PATH_EXTRA = "local_path_extra";
    }

    @BindView(R.id.ll_toolbar_container)
    public LinearLayout llToolbarContainer;
    @BindView(R.id.vw_dummy_top_status)
    public View vwStatusDummy;
    @BindView(R.id.progress_bar_fullscreen_photo)
    public View progressBarFullscreenPhoto;
    @BindView(R.id.lin_lay_fullscreen_image_container)
    public LinearLayout mLinLayImageContainer;
    @BindView(R.id.img_vw_fullscreen_photo)
    public GestureImageView imgVwFullscreenPhoto;
    @BindView(R.id.toolbar_fullscreen_image)
    public Toolbar toolbar;
    /**
     * It is created in setupAnimations(). hideToolbar, showToolbar and updateToolbarForOrientation
     * all call it, so none of them may run before setupAnimations.
     */
    public ToolbarSlider toolbarAnimator;
    /**
     * It is true while the toolbar is slid out. The single-tap handler reads it to choose between
     * showing and hiding.
     */
    public boolean toolbarHidden;

    public FullscreenImageActivity() { }

    /**
     * Starts the screen for a remote image only. It passes no local path, no resource (0 means
     * none) and no aspect ratio, so loadFromIntent falls back to a ratio of 1.0.
     */
    public static void launchForUrl(Context context, String url) {
        launch(context, url, null, 0, null);
    }

    public static void launch(
            Context context,
            String url,
            String localPath,
            int resource,
            Float aspectRatio) {

        Intent intent = new Intent(context, FullscreenImageActivity.class);
        // If an instance of this activity is already in the task, the activities above it are
        // closed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The url is stored even when it is null; loadFromIntent then reads null and moves on to
        // the other sources.
        intent.putExtra(LAUNCH_ARGS.FULL_SCREEN_URL_EXTRA, url);
        if(localPath != null) {
            intent.putExtra(LAUNCH_ARGS.LOCAL_PATH_EXTRA, localPath);
        }
        // A resource of 0 counts as absent and is not written, which matches the default of 0 in
        // loadFromIntent.
        if(resource != 0) {
            intent.putExtra(LAUNCH_ARGS.FULL_SCREEN_RES_EXTRA, resource);
        }
        if(aspectRatio != null) {
            intent.putExtra(LAUNCH_ARGS.FULL_SCREEN_ASPECT_RATIO_EXTRA, aspectRatio);
        }

        context.startActivity(intent);
    }

    /**
     * Rebuilds the image view for a new screen size. The old view is removed, its LayoutParams are
     * reused with the new width and height and centre gravity, and a fresh GestureImageView is
     * added in its place. Zoom and rotation therefore start over, and the image is loaded again.
     */
    public void updateImageSize(int screenWidth, int screenHeight) {

        mLinLayImageContainer.removeView(imgVwFullscreenPhoto);

        ViewGroup.LayoutParams oldParams = imgVwFullscreenPhoto.getLayoutParams();

        // The cast only holds while the image view sits inside the LinearLayout container. The
        // same params object is changed and handed to the new view, since the old one is already
        // detached.
        LinearLayout.LayoutParams newParams = (LinearLayout.LayoutParams) oldParams;
        newParams.height = screenHeight;
        newParams.width = screenWidth;
        newParams.gravity = Gravity.CENTER;

        //replace the image view with a fresh instance using the new size
        imgVwFullscreenPhoto = new GestureImageView(this);

        imgVwFullscreenPhoto.setLayoutParams(newParams);
        imgVwFullscreenPhoto.getController().getSettings()
                .setMaxZoom(3f)
                .setFillViewport(true);

        mLinLayImageContainer.addView(imgVwFullscreenPhoto);

        // The listener has to be attached again because the previous one belonged to the
        // controller of the discarded view.
        imgVwFullscreenPhoto.getController()
                .setOnGesturesListener(createGestureListener());

        imgVwFullscreenPhoto.getController().getSettings()
                .setMaxZoom(3.0f)
                .setRotationEnabled(true);

        // The new view starts empty, so it has to be filled again. For a url the load is posted;
        // for a local path or a resource the spinner is hidden again, which does nothing if it is
        // already gone.
        loadFromIntent();
    }

    public final void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("");
    }

    /**
     * Allows zoom up to 3x and rotation, and wires the single-tap listener. It also creates
     * toolbarAnimator, which showToolbar and updateToolbarForOrientation in onCreate need.
     */
    public final void setupAnimations() {
        imgVwFullscreenPhoto.getController()
                .getSettings()
                .setMaxZoom(3.0f)
                .setRotationEnabled(true);

        imgVwFullscreenPhoto.getController()
                .setOnGesturesListener(createGestureListener());

        toolbarAnimator = new ToolbarSlider(this);
        toolbarAnimator.setFullWidthHeader(vwStatusDummy);
    }

    public final void hideProgressBar() {
        progressBarFullscreenPhoto.setVisibility(View.GONE);
    }

    public final void hideToolbar() {
        // The flag is set first so that the next tap shows the toolbar again. Immersive flags are
        // applied before the slide-out animation starts on the container.
        toolbarHidden = true;
        toolbarAnimator.applyImmersiveFlags();
        llToolbarContainer.startAnimation(toolbarAnimator.slideOut(toolbar));
    }

    public final void showToolbar() {
        toolbarHidden = false;
        toolbarAnimator
                .setLayoutFullscreen();

        llToolbarContainer.startAnimation(toolbarAnimator.slideIn(toolbar));
    }

    /**
     * On success the spinner is hidden. On error the placeholder drawable replaces the image and
     * the spinner is left as it is.
     */
    private void loadImage(ImageRequest request){
        ImageLoader.getInstance().load(imgVwFullscreenPhoto, request, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                hideProgressBar();
            }

            @Override
            public void onError(String url) {
                imgVwFullscreenPhoto.setImageResource(R.drawable.placeholder_big_profile);
            }
        });
    }

    /**
     * Only the first source found is used. For example, a launch with both a url and a local path
     * shows only the url image. If no source is set, nothing is loaded and the spinner stays
     * visible.
     */
    public final void loadFromIntent() {
        String url = getIntent().getStringExtra(LAUNCH_ARGS.FULL_SCREEN_URL_EXTRA);
        String localPath = getIntent().getStringExtra(LAUNCH_ARGS.LOCAL_PATH_EXTRA);
        int resource = getIntent().getIntExtra(LAUNCH_ARGS.FULL_SCREEN_RES_EXTRA, 0);

        if (url != null) {
            // The ratio defaults to 1.0 when the caller passed none.
            float aspectRatio = getIntent().getFloatExtra(LAUNCH_ARGS.FULL_SCREEN_ASPECT_RATIO_EXTRA, 1.0f);

            ImageRequest request = AvatarImageFactory.fullScreen(
                            ComponentProvider.getScreenWidth(this),
                            ComponentProvider.getScreenHeight(this),
                            url,
                            aspectRatio);

            // If the request is null, nothing is loaded and the spinner keeps showing.
            if(request != null) {
                // Posting runs the load on a later pass of the view's message queue rather than at
                // once.
                imgVwFullscreenPhoto.post(() -> loadImage(request));
            }

        } else if (localPath != null) {
            // The spinner is hidden before loading because this path has no completion callback.
            hideProgressBar();
            ImageLoader.getInstance().load(imgVwFullscreenPhoto, Uri.parse(localPath));
        } else if (resource != 0) {
            // A resource image is set at once, so the spinner is hidden.
            hideProgressBar();
            imgVwFullscreenPhoto.setImageResource(resource);
        }
    }

    /**
     * Only a single tap does anything, and it toggles the toolbar. Every handler returns false, so
     * none of the events are claimed.
     */
    public final GestureController.OnGestureListener createGestureListener() {
        return new GestureController.OnGestureListener() {
            @Override
            public void onDown(MotionEvent e) {

            }

            @Override
            public void onUpOrCancel(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (isToolbarHidden()) {
                    showToolbar();
                } else {
                    hideToolbar();
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }
        };
    }

    private boolean isToolbarHidden() {
        return toolbarHidden;
    }

    /**
     * In landscape the toolbar container gets the navigation bar inset; in portrait the right
     * inset is removed.
     */
    public void updateToolbarForOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toolbarAnimator.addNavBarInset(llToolbarContainer);
        } else {
            toolbarAnimator.removeRightInset(llToolbarContainer);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The toolbar inset is updated first. The image view is then rebuilt to the current screen
        // size, which also reloads the image.
        updateToolbarForOrientation();
        int width = ComponentProvider.getScreenWidth(this);
        int height = ComponentProvider.getScreenHeight(this);
        updateImageSize(width, height);
    }


    /*Lifecycle Methods*/


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. Views must be bound before setupActionBar and setupAnimations use
        // them, and setupAnimations creates toolbarAnimator before showToolbar and
        // updateToolbarForOrientation use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        ButterKnife.bind(this);
        setupActionBar();
        setupAnimations();
        loadFromIntent();
        showToolbar();
        updateToolbarForOrientation();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves the same as Back.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
