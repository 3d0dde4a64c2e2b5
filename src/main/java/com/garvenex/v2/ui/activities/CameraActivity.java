/*
 * Runs a camera screen that takes photos and videos through a CameraView and hands every camera
 * decision to a CameraCaptureContract presenter, while this class carries out the presenter's view
 * callbacks. Intent extras are read in initViews and initPresenter, and they set the limit, video
 * support, check-in text and which preview options are hidden. Each captured item is added to a
 * miniature strip. The Next button or a tap on a miniature leads the presenter to open
 * CameraPreviewActivity under request code 147, and an OK result from it is passed back to this
 * screen's own caller. Many callbacks wrap their UI work in runOnUiThread or a Handler delay so
 * they can be called from outside the UI thread.
 */
package com.garvenex.v2.ui.activities;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.otaliastudios.cameraview.CameraView;
import com.garvenex.android.R;
import com.garvenex.v2.ui.adapters.CameraMiniaturesAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CameraCapturePresenter;
import unnamed.CameraCaptureContract;
import unnamed.CaptureController;
import unnamed.ChatMedia;
import unnamed.VersionUtil;
import unnamed.AspectRatioUtils;
import unnamed.InfoDialog;
import unnamed.Place3;
import unnamed.ToolbarSlider;
import unnamed.SessionManager;
import unnamed.ViewAnimations;
import unnamed.PermissionRequest;

/**
 * The class serves both as the presenter's view and as the miniature click listener. Its static
 * helpers further down give the anonymous listeners access to instance state through an explicit
 * activity argument.
 */
public class CameraActivity extends BaseActivity implements CameraCaptureContract.View, CameraMiniaturesAdapter.OnMiniatureClickListener {
    @BindView(R.id.vw_camera_view)
    public CameraView mCameraView;
    @BindView(R.id.img_vw_camera_button)
    public ImageButton mCameraButton;
    @BindView(R.id.rel_lay_cam_screen_blocker)
    public RelativeLayout mRelLayCamBlocker;
    /**
     * These two are not bound from the layout. onPrepareOptionsMenu assigns them from the toolbar
     * menu's action views, so they stay null until the menu is prepared, which is why every use
     * checks them for null.
     */
    public ImageButton flashButton;
    public ImageButton selfieButton;
    @BindView(R.id.txt_vw_cam_check_in_place_port)
    public TextView mTxtVwCheckInPort;
    @BindView(R.id.img_vw_video_holder)
    public ImageView mImgVwVideoHolder;
    @BindView(R.id.vw_rec_miniatures_camera)
    public RecyclerView mRecyclerView;
    public CameraMiniaturesAdapter miniaturesAdapter;
    public String checkInPlace;
    /**
     * Starts at 720 and is replaced by the "video_quality_key" extra in initViews, which also
     * falls back to 720. getVideoQuality returns it to the presenter.
     */
    public int videoQuality = 720;
    @BindView(R.id.chronometer_cam)
    public Chronometer mChronometer;
    @BindView(R.id.vw_camera_root_view)
    public ConstraintLayout mRootView;
    @BindView(R.id.lin_lay_cam_switch_container)
    public LinearLayout mLinLayCamSwitchContainer;
    @BindView(R.id.in_camera_switch)
    public View mCameraSwitch;
    @BindView(R.id.lin_lay_footer_camera)
    public View mCameraFooter;
    @BindView(R.id.toolbar_camera)
    public Toolbar mToolbar;
    @BindView(R.id.btn_media_camera)
    public View mBtnMedia;
    @BindView(R.id.btn_next_camera)
    public View mBtnNext;
    @BindView(R.id.rl_camera_view_container)
    public RelativeLayout mRlCameraContainer;

    /**
     * These are copied from the launch extras in initPresenter and forwarded unchanged, or
     * widened, to the preview screen in openPreview.
     */
    public boolean hidePrivacy;
    public boolean hideShareWith;
    public boolean hideCaption;
    public boolean hideSetAsProfile;
    public boolean enableSetAsProfile;
    public ToolbarSlider displayHelper;
    public CameraCaptureContract presenter;
    public OrientationEventListener orientationListener;
    /**
     * The CaptureController listener sets this flag. While it is true, the orientation listener
     * drops sensor readings instead of forwarding them to the presenter.
     */
    public boolean orientationLocked;
    public CaptureController captureController;

    /**
     * Maps the presenter's flash state to a drawable through getFlashIconRes. An unknown state
     * maps to 0, which clears the icon.
     */
    private void updateFlashIcon(int state) {
        if (flashButton != null) {
            flashButton.setImageResource(getFlashIconRes(state));
        }
    }

    @Override
    public void onCameraReady() {}

    private void showScreenBlocker() {
        mRelLayCamBlocker.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the screen for a result under request code 130. The caller never sets
     * "enable_set_as_profile", "single_photo_key", "video_quality_key" or "camera_place_check_in",
     * so those keep their defaults in this activity unless another path supplies them.
     */
    public static void launch(Activity context, boolean hidePrivacy, boolean hideShareWith,
                              boolean hideCaption, boolean hideSetAsProfile, boolean enableVideo, int limit) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra("hide_privacy", hidePrivacy);
        intent.putExtra("hide_share_with", hideShareWith);
        intent.putExtra("hide_caption", hideCaption);
        intent.putExtra("hide_set_as_profile", hideSetAsProfile);
        intent.putExtra("video", enableVideo);
        // CLEAR_TOP means that if this activity already sits in the task, the activities above it
        // are removed instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("limit", limit);
        context.startActivityForResult(intent, 130);
    }

    /**
     * Shows the footer and both action buttons once any item exists, and fades the strip back in
     * when an earlier fade-out left it fully transparent.
     */
    private void showAddedMedia(ChatMedia media) {
        miniaturesAdapter.addItem(media);
        mCameraFooter.setVisibility(View.VISIBLE);
        mBtnMedia.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.VISIBLE);
        if (mRecyclerView.getAlpha() == 0) {
            showMiniatures();
        }
        // In single-photo mode the item is handed to the presenter as the final list at once, and
        // the adapter is emptied afterwards, so the strip does not collect a second capture.
        if (getIntent() != null && getIntent().getBooleanExtra("single_photo_key", false)) {
            presenter.onMediaListLoaded(miniaturesAdapter.getItems());
            miniaturesAdapter.clearItems();
        }
    }

    private void setFlashEnabled(boolean enabled) {
        if (selfieButton != null) {
            selfieButton.setEnabled(enabled);
        }
    }

    /**
     * The camera button only loses clickability, while the switch container is also disabled and
     * the selfie button is disabled once the menu exists.
     */
    private void setCameraControlsEnabled(boolean enabled) {
        mLinLayCamSwitchContainer.setClickable(enabled);
        mLinLayCamSwitchContainer.setEnabled(enabled);
        mCameraButton.setClickable(enabled);
        if (selfieButton != null) {
            selfieButton.setEnabled(enabled);
        }
    }

    /**
     * Fades the strip to full opacity over 200 ms. The caller's listener receives the animator
     * events, such as the end, to chain its own work.
     */
    private void fadeInMiniatures(Animator.AnimatorListener listener) {
        ViewPropertyObjectAnimator.animate(mRecyclerView)
                .addListener(listener)
                .alpha(1)
                .setDuration(200)
                .start();
    }

    public final void onSwitchCamera() {
        presenter.switchCamera();
    }

    private void onFlashClicked(View view) {
        presenter.toggleFlash();
    }

    /**
     * Passes the number of items already in the strip so the presenter knows how many are held
     * before this capture.
     */
    public final void onCaptureClicked() {
        presenter.takePicture(miniaturesAdapter.getItemCount());
    }

    private void onSelfieClicked(View view) {
        onSwitchCamera();
    }

    private void onMediaRemoved(ChatMedia media) {
        miniaturesAdapter.removeItem(media);
        updateFooterState();
    }

    private void resetCapture() {
        if (captureController != null) {
            captureController.reset();
        }
    }

    /**
     * Rotates both toolbar buttons and the switch container toward the device orientation. If the
     * menu buttons do not exist yet, the end listener fires at once so the presenter's follow-up
     * still runs without any animation.
     */
    private void animateControls(int degrees, ViewAnimations.AnimationEndListener endListener) {
        if (flashButton != null && selfieButton != null) {
            ViewAnimations.rotateTo(flashButton, degrees, null, null);
            ViewAnimations.rotateTo(selfieButton, degrees, null, null);
            // The margin is applied negated, as in getRotationMargin: for example 90 yields minus
            // the 16dp offset, and 0 or 180 yields 0.
            int margin = getRotationMargin(degrees);
            ViewAnimations.rotateWithMargin(mLinLayCamSwitchContainer, degrees, -margin, null, endListener);
        } else {
            endListener.onAnimationEnd();
        }
    }

    private void applyControlsVisibility(int visibility) {
        if (flashButton != null && selfieButton != null) {
            selfieButton.setVisibility(visibility);
            flashButton.setVisibility(visibility);
        }
    }

    @Override
    public void setControlsClickable(boolean isClickable) {
        // runOnUiThread runs the action at once when already on the UI thread and otherwise posts
        // it to the UI thread's queue.
        runOnUiThread(() -> setCameraControlsEnabled(isClickable));
    }

    @Override
    public void spinSelfieButton(int degrees) {
        ViewAnimations.rotate360(selfieButton, null);
    }

    @Override
    public void setAspectRatioMode(int mode) {
        captureController.setAspectRatio(AspectRatioUtils.fromMode(mode));
    }

    @Override
    public void rotateControls(int degrees, ViewAnimations.AnimationEndListener endListener) {
        runOnUiThread(() -> animateControls(degrees, endListener));
    }

    @Override
    public void setSelfieButtonEnabled(boolean isClickable) {
        runOnUiThread(() -> setFlashEnabled(isClickable));
    }

    /**
     * This mirrors fadeInMiniatures. The resulting alpha of 0 is what showAddedMedia and the media
     * button later read as the hidden state.
     */
    private void fadeOutMiniatures(Animator.AnimatorListener listener) {
        ViewPropertyObjectAnimator.animate(mRecyclerView)
                .addListener(listener)
                .alpha(0)
                .setDuration(200)
                .start();
    }

    public void showMiniatures() {
        ViewPropertyObjectAnimator.animate(mRecyclerView).alpha(1).setDuration(200).start();
    }

    @Override
    public void setFlashMode(int type) {
        runOnUiThread(() -> updateFlashIcon(type));
    }

    @Override
    public synchronized void checkAudioPermission() {
        // Checks RECORD_AUDIO at the moment recording is requested and lets the presenter decide
        // whether to record with or without sound.
        presenter.startVideo(hasPermission(Manifest.permission.RECORD_AUDIO));
    }

    /**
     * Setting the base to the current elapsed time makes the chronometer count from zero. The
     * check-in text is hidden so the timer can take its place in the footer.
     */
    public final void startChronometer() {
        mTxtVwCheckInPort.setVisibility(View.GONE);
        mCameraFooter.setVisibility(View.VISIBLE);
        mChronometer.setVisibility(View.VISIBLE);
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
    }

    /**
     * updateFooterState runs first so that, when no items exist, the footer returns to its
     * check-in or hidden state. The base reset keeps a stale elapsed value from showing the next
     * time it becomes visible.
     */
    public final void stopChronometer() {
        updateFooterState();
        mChronometer.setVisibility(View.INVISIBLE);
        mChronometer.stop();
        mChronometer.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Runs after initViews, so the camera view is bound and the adapter exists before the
     * presenter is built and initialized. When the "limit" extra is missing, 0 is passed as the
     * maximum.
     */
    public final void initPresenter() {
        int limit = getIntent().getIntExtra("limit", 0);
        hidePrivacy = getIntent().getBooleanExtra("hide_privacy", false);
        hideShareWith = getIntent().getBooleanExtra("hide_share_with", false);
        hideCaption = getIntent().getBooleanExtra("hide_caption", false);
        hideSetAsProfile = getIntent().getBooleanExtra("hide_set_as_profile", false);
        // Unlike the other flags, this one defaults to true when absent.
        enableSetAsProfile = getIntent().getBooleanExtra("enable_set_as_profile", true);
        presenter = new CameraCapturePresenter(this, mCameraView);
        presenter.setMaxContents(limit);
        presenter.initialize();
    }

    public final void initViews() {
        miniaturesAdapter = new CameraMiniaturesAdapter();
        miniaturesAdapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Reverse layout starts placing items from the end edge of the list, so the first item
        // appears at the bottom of the strip rather than the top.
        manager.setReverseLayout(true);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(miniaturesAdapter);
        // This defaults to true here, although launch always supplies the extra.
        boolean video = getIntent().getBooleanExtra("video", true);
        videoQuality = getIntent().getIntExtra("video_quality_key", 720);
        checkInPlace = getIntent().getStringExtra("camera_place_check_in");
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        // Clears the action bar title.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Without a check-in place, the footer stays invisible while keeping its space, and the
        // text is removed entirely.
        if (checkInPlace != null) {
            mTxtVwCheckInPort.setText(checkInPlace);
        } else {
            mCameraFooter.setVisibility(View.INVISIBLE);
            mTxtVwCheckInPort.setVisibility(View.GONE);
        }
        // The controller drives the capture button. Its callbacks reach the presenter and the
        // views only through the static helpers, and they look up the presenter when each event
        // arrives, so a presenter created later in initPresenter is still the one used.
        captureController = new CaptureController(mCameraButton, video);
        captureController.setListener(new CaptureController.Listener() {
            @Override
            public void onHideControls() {
                setControlsVisibility(CameraActivity.this, View.INVISIBLE);
            }

            @Override
            public void onShowControls() {
                setControlsVisibility(CameraActivity.this, View.VISIBLE);
            }

            @Override
            public void onTintStateChanged(int state) {
                // The presenter chooses the color for the capture state, and tintDrawable recolors
                // the existing background of the video holder in place.
                int color = presenter.getIndicatorColor(state);
                Drawable background = mImgVwVideoHolder.getBackground();
                tintVideoHolder(CameraActivity.this, background, color);
            }

            // After a recording ends, the controller reset waits 700 ms through
            // scheduleCaptureReset.
            @Override
            public void onCaptureStopped() {
                CameraActivity.getPresenter(CameraActivity.this).stopVideo();
                requestCaptureReset(CameraActivity.this);
            }

            @Override
            public void onOrientationLockChanged(boolean locked) {
                setOrientationLocked(CameraActivity.this, locked);
            }

            @Override
            public void onZoomIn() {
                // This callback takes a picture with the current item count and then schedules the
                // same delayed controller reset as a stopped recording.
                CameraActivity.getPresenter(CameraActivity.this).takePicture(CameraActivity.getMiniaturesAdapter(CameraActivity.this).getItemCount());
                requestCaptureReset(CameraActivity.this);
            }

            @Override
            public void onZoomOut() {
                // This callback asks the presenter to begin a video with the current item count,
                // and no reset is scheduled here.
                CameraActivity.getPresenter(CameraActivity.this).requestVideo(CameraActivity.getMiniaturesAdapter(CameraActivity.this).getItemCount());
            }
        });
        displayHelper = new ToolbarSlider(this);
        // The listener is enabled in onResume and disabled in onPause, so it delivers readings
        // only while the screen is in the foreground.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (isOrientationLocked(CameraActivity.this)) return;
                getPresenter(CameraActivity.this).onOrientationChanged(orientation);
            }
        };
        // When video is off, the switch view's height becomes wrap-content instead of its layout
        // value.
        if (!video) {
            fixCameraSwitchHeight();
        }
    }

    public final void fixCameraSwitchHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mCameraSwitch.getLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mCameraSwitch.setLayoutParams(params);
    }

    @Override
    public void showCameraContainerDelayed() {
        // The delay is posted on the container view, so showCameraContainer runs on the UI thread
        // 300 ms later.
        mRlCameraContainer.postDelayed(this::showCameraContainer, 300);
    }

    @Override
    public void onRecordingStarted() {
        startChronometer();
    }

    @Override
    public synchronized void onRecordingStopped() {
        // This is synchronized like checkAudioPermission, so the two do not run at the same time
        // on this activity.
        stopChronometer();
    }

    @Override
    public void hideCameraContainer() {
        mRlCameraContainer.setVisibility(View.INVISIBLE);
    }

    private void showCameraContainer() {
        mRlCameraContainer.setVisibility(View.VISIBLE);
    }

    public static void setControlsVisibility(CameraActivity cameraActivity, int visible) {
        cameraActivity.postControlsVisibility(visible);
    }

    public static CameraCaptureContract getPresenter(CameraActivity cameraActivity) {
        return cameraActivity.presenter;
    }

    public static void requestCaptureReset(CameraActivity cameraActivity) {
        cameraActivity.scheduleCaptureReset();
    }

    public static void tintVideoHolder(CameraActivity cameraActivity, Drawable drawable, int color) {
        cameraActivity.tintDrawable(drawable, color);
    }

    public static CameraMiniaturesAdapter getMiniaturesAdapter(CameraActivity cameraActivity) {
        return cameraActivity.miniaturesAdapter;
    }

    /**
     * Recolors the drawable in place for shape, gradient and plain color drawables. A shape
     * drawable is changed through its paint, and any other drawable type, or null, is left as it
     * is.
     */
    public final void tintDrawable(Drawable drawable, int color) {
        if (drawable instanceof ShapeDrawable) {
            ShapeDrawable shapeDrawable = (ShapeDrawable) drawable;
            shapeDrawable.getPaint().setColor(color);
        } else if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(color);
        } else if (drawable instanceof ColorDrawable) {
            ColorDrawable colorDrawable = (ColorDrawable) drawable;
            colorDrawable.setColor(color);
        }
    }

    public static boolean isOrientationLocked(CameraActivity cameraActivity) {
        return cameraActivity.orientationLocked;
    }

    /**
     * Returns the value it stored, so a caller can use the assignment as an expression.
     */
    public static boolean setOrientationLocked(CameraActivity cameraActivity, boolean locked) {
        cameraActivity.orientationLocked = locked;
        return locked;
    }

    public final void scheduleCaptureReset() {
        // The Handler is bound to the looper of the calling thread, which must have one, and
        // resetCapture runs there after 700 ms.
        new Handler().postDelayed(this::resetCapture, 700);
    }

    public final void postControlsVisibility(final int visibility) {
        runOnUiThread(() -> applyControlsVisibility(visibility));
    }

    @Override
    public void fadeOutMiniaturesDelayed(Animator.AnimatorListener listener) {
        // The 200 ms delay plus the 200 ms fade means the strip is fully hidden about 400 ms after
        // this call.
        new Handler().postDelayed(() -> fadeOutMiniatures(listener), 200);
    }

    @Override
    public void addMedia(ChatMedia result) {
        runOnUiThread(() -> showAddedMedia(result));
    }

    @Override
    public void removeMedia(ChatMedia media) {
        runOnUiThread(() -> onMediaRemoved(media));
    }

    @Override
    public void fadeInMiniaturesDelayed(Animator.AnimatorListener listener) {
        new Handler().postDelayed(() -> fadeInMiniatures(listener), 200);
    }

    /**
     * Builds the preview request from this screen's flags and extras. Coming from photos-at-places
     * with no current session place hides privacy and caption: for example, with
     * fromPhotosAtPlaces true, a null place and hidePrivacy false, "hide_privacy" is sent as true.
     * Request code 147 brings the result back to onActivityResult.
     */
    @Override
    public void openPreview(List<ChatMedia> result, int position) {
        boolean isPhotosAtPlaces = getIntent().getBooleanExtra("fromPhotosAtPlaces", false);
        boolean isPhotosAtPlacesWithCapture = getIntent().getBooleanExtra("showPostWithoutCheckIn", false);
        boolean isNearbyCamera= getIntent().getBooleanExtra("fromNearbyCamera", false);
        Place3 place = SessionManager.getInstance().getCurrentPlace();
        boolean shouldDisableCheckin = isPhotosAtPlaces && place == null;
        Intent destination = new Intent(this, CameraPreviewActivity.class);
        destination.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The list must be an ArrayList at runtime, or this cast throws before the preview starts.
        destination.putExtra("contents", (ArrayList) result);
        destination.putExtra("hide_privacy", hidePrivacy || shouldDisableCheckin);
        destination.putExtra("hide_share_with", hideShareWith);
        destination.putExtra("hide_caption", hideCaption || shouldDisableCheckin);
        destination.putExtra("hide_set_as_profile", hideSetAsProfile);
        destination.putExtra("enable_set_as_profile", enableSetAsProfile);
        destination.putExtra("index_key", position);
        destination.putExtra("sourceType", "cam");
        destination.putExtra("coupons", getIntent().getBooleanExtra("coupons", false));
        destination.putExtra("fromPhotosAtPlaces", isPhotosAtPlaces);
        destination.putExtra("showPostWithoutCheckIn", isPhotosAtPlacesWithCapture);
        destination.putExtra("fromNearbyCamera", isNearbyCamera);
        startActivityForResult(destination, 147);
    }

    @Override
    public void openPreviewFromStart(List<ChatMedia> result) {
        openPreview(result, 0);
    }

    @Override
    public void showError(String msg) {
        showSnackbar(mRootView, msg, null);
    }

    @OnClick({R.id.btn_media_camera, R.id.btn_next_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_media_camera:
                // The strip's current alpha tells the presenter whether the miniatures are shown,
                // 1, or hidden, 0, so it can choose which fade to request.
                presenter.onPreviewToggle(mRecyclerView.getAlpha());
                break;
            case R.id.btn_next_camera:
                presenter.onMediaListLoaded(miniaturesAdapter.getItems());
                break;
        }
    }

    /**
     * Copies the "contents" list from the preview's result into a fresh result for this screen's
     * caller and closes the screen. It expects a non-null intent.
     */
    public final void returnContents(Intent result) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("contents", result.getParcelableArrayListExtra("contents"));
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    private void finishOnDismiss(DialogInterface dialogInterface) {
        finish();
    }

    /**
     * Only quarter turns, 90 or 270 in either direction, need the 16dp offset. For example, -270
     * gives abs 270 and so the offset, while 0 or 180 gives 0.
     */
    public final int getRotationMargin(int rotation) {
        int margin = 0;
        if (Math.abs(rotation) == 90 || Math.abs(rotation) == 270) {
            margin = getResources().getDimensionPixelOffset(R.dimen.margin_16dp);
        }
        return margin;
    }

    @Override
    public void showCameraNotAvailable() {
        // Dismissing the dialog finishes the activity.
        InfoDialog dialog = new InfoDialog.Builder(this)
                .setTitle(getString(R.string.lbl_camera_not_available_title))
                .setDescription(getString(R.string.desc_camera_not_available_description))
                .setButtonText(getString(R.string.btn_done)).build();
        dialog.setButtonClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(this::finishOnDismiss);
        dialog.show();
    }

    @Override
    public void onPermissionResult(PermissionRequest result) {
        PermissionActivity.start(this, result);
    }

    @Override
    public void onMiniatureClicked(ChatMedia media) {
        presenter.onMediaSelected(miniaturesAdapter.getItems(), media);
    }

    /**
     * Only acts when the strip is empty. With items present, the footer and buttons keep whatever
     * showAddedMedia set.
     */
    public final void updateFooterState() {
        if (miniaturesAdapter.getItemCount() == 0) {
            mTxtVwCheckInPort.setVisibility(checkInPlace != null ? View.VISIBLE : View.GONE);
            mCameraFooter.setVisibility(checkInPlace != null ? View.VISIBLE : View.INVISIBLE);
            mBtnMedia.setVisibility(View.INVISIBLE);
            mBtnNext.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getVideoQuality() {
        return videoQuality;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // An OK result from 147 returns the previewed contents. An OK result from 9000 clears the
        // audio-requested flag only when the presenter finds a denial in the data. Any other OK
        // code is ignored, and any non-OK result clears that flag and makes the controls clickable
        // again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 147:
                    returnContents(intent);
                    break;
                case 9000:
                    if (presenter.isPermissionDenied(intent)) {
                        presenter.setAudioPermissionRequested(false);
                    }
                    break;
            }
        } else {
            presenter.setAudioPermissionRequested(false);
            setControlsClickable(true);
        }
        // Immersive flags are applied again after every returned result, whatever the request
        // code.
        displayHelper.applyImmersiveFlags();
    }

    @Override
    public void blockScreen() {
        runOnUiThread(this::showScreenBlocker);
    }

    @Override
    public void unblockScreen() {
        mRelLayCamBlocker.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        displayHelper.applyImmersiveFlags();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Binding must come before initViews, because initViews reads the bound toolbar, strip,
        // footer and camera button.
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.camera_toolbar_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the superclass finishes destroying the activity.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter, the capture controller and the orientation listener are paused here and
        // resumed in onResume in the matching order.
        presenter.onPause();
        captureController.pause();
        orientationListener.disable();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each item receives a fresh copy of the small image-button layout, and the buttons are
        // then looked up inside those copies. Both fields are reassigned on every menu
        // preparation, and the flash icon restarts at auto.
        menu.findItem(R.id.action_flash).setActionView(R.layout.menu_image_action_view);
        menu.findItem(R.id.action_selfie).setActionView(selfieButton).setActionView(R.layout.menu_image_action_view);
        flashButton = menu.findItem(R.id.action_flash).getActionView().findViewById(R.id.img_btn_menu);
        flashButton.setImageResource(R.drawable.ic_camera_flash_auto);
        flashButton.setOnClickListener(this::onFlashClicked);
        selfieButton = menu.findItem(R.id.action_selfie).getActionView().findViewById(R.id.img_btn_menu);
        selfieButton.setImageResource(R.drawable.selector_camera_selfie);
        selfieButton.setOnClickListener(this::onSelfieClicked);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // From API 33 onward, camera plus media-image and media-video read access are required.
        // Earlier versions need camera and external-storage write access. When any of them is
        // missing, finish is called.
        if (VersionUtil.isAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            if (!hasPermission(Manifest.permission.CAMERA) || !hasPermission(Manifest.permission.READ_MEDIA_IMAGES) || !hasPermission(Manifest.permission.READ_MEDIA_VIDEO)) {
                finish();
            }
        } else if (!hasPermission(Manifest.permission.CAMERA) || !hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            finish();
        }
        presenter.onResume();
        displayHelper.applyImmersiveFlags();
        orientationListener.enable();
        captureController.resume();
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
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Both volume keys take a picture, and the key is consumed so the volume does not
                // change.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    presenter.takePicture(miniaturesAdapter.getItemCount());
                }
                return true;
        }
        // Other keys are dispatched normally, but the event is always reported as handled
        super.dispatchKeyEvent(event);
        return true;
    }

    public int getFlashIconRes(int flashTypeCamera) {
        // 0 maps to disabled, 1 to enabled and 2 to auto. Any other value returns 0, meaning no
        // resource.
        switch (flashTypeCamera) {
            case 0:
                return R.drawable.ic_camera_flash_disable;
            case 2:
                return R.drawable.ic_camera_flash_auto;
            case 1:
                return R.drawable.ic_camera_flash_enable;
            default:
                return 0;
        }
    }
}
