/*
 * Shows one camera photo full screen in a pager page and keeps that page's ChatMedia in step with
 * what the user edits. bind sizes and configures the zoomable image view and calls bindPhoto,
 * which loads the filtered URI if there is one and the original URI otherwise. bind then wires the
 * caption field and the keep check button so that every edit is written straight into the item.
 * The captionHidden flag, set through setCaptionHidden, stops bindPhoto from changing caption
 * visibility, and setProfileOptionState reads it to move the keep option into the caption's place.
 * Single taps on the photo reach the page callback through onMediaTapped.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.garvenex.android.R;
import com.garvenex.widget.CircleCheckButton;

import unnamed.DelegatingPagerAdapter;
import unnamed.ChatMedia;
import unnamed.ImageLoader2;
import unnamed.ImageViewHelper;

/**
 * View holder for full screen photo preview for camera.
 */
public class FullScreenCameraImageViewHolder {

    /**
     * bind limits this view's gesture zoom to 3x and turns on fill-viewport for it.
     */
    @BindView(R.id.img_vw_fullscreen_album_photo)
    public GestureImageView mImgVwFullscreenAlbumPhoto;

    @BindView(R.id.txt_vw_set_as_profile_label)
    public AppCompatTextView mTxtVwSetAsProfileLabel;

    @BindView(R.id.vw_check_keep_n_hrs)
    public CircleCheckButton mVwCheckKeepForNHrs;

    @BindView(R.id.vw_set_as_profile_container)
    public View mVwSetAsProfileContainer;

    @BindView(R.id.ed_txt_caption)
    public EditText mEdTxtCaption;

    @BindView(R.id.vw_caption_container)
    public View mVwCaptionContainer;

    @BindView(R.id.txt_file_size_exceed)
    public TextView mTxtVwFileSizeExceed;

    /**
     * Created once per holder. bind uses it to apply the item's rotated size and to rotate the
     * image.
     */
    public ImageViewHelper imageLoader;

    /**
     * When true, bindPhoto leaves the caption container in the state setCaptionHidden gave it.
     */
    public boolean captionHidden;

    /**
     * Page callback, which may be null. Taps are forwarded only when it is set.
     */
    public DelegatingPagerAdapter.PageCallback listener;

    /**
     * Watcher from the previous bind, kept so the next bind can detach it before it writes into a
     * different item.
     */
    private TextWatcher mCaptionWatcher;

    public FullScreenCameraImageViewHolder(View view, DelegatingPagerAdapter.PageCallback listener) {
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.imageLoader = new ImageViewHelper();
    }

    /**
     * Writes the flipped state to the item first and then flips the button, so both end up
     * agreeing. For example, a checked box becomes unchecked and the item receives false.
     */
    private void onSetAsProfileClicked(ChatMedia item, View v) {
        item.setKeepForNHrs(!mVwCheckKeepForNHrs.isChecked());
        mVwCheckKeepForNHrs.setChecked(!mVwCheckKeepForNHrs.isChecked());
    }

    /**
     * A hidden option uses INVISIBLE, not GONE, so it keeps its layout space. The enabled flag
     * applies to both the check button and the clickable container.
     */
    public void setProfileOptionState(boolean enabled, boolean visible) {

        this.mVwSetAsProfileContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        this.mVwCheckKeepForNHrs.setEnabled(enabled);
        this.mVwSetAsProfileContainer.setEnabled(enabled);

        // The container moves only while the caption is hidden, animating its bottom margin to the
        // caption margin dimension.
        if (captionHidden && visible) {

            ViewPropertyObjectAnimator.animate(mVwSetAsProfileContainer).bottomMargin(

                    mVwSetAsProfileContainer.getResources().

                            getDimensionPixelSize(R.dimen.camera_preview_caption_margin)

            ).start();

        }

        // A visible but disabled option is forced checked. With visible=true and enabled=false the
        // user sees a ticked box they cannot change.
        if (visible && !enabled) {
            mVwCheckKeepForNHrs.setChecked(true);
        }
    }

    /**
     * With neither a filtered nor an original URI, no load is started.
     */
    public final void bindPhoto(ChatMedia item) {

        Uri uri;
        if (item.getPhotoWithFilterUri() != null) {
            uri = item.getPhotoWithFilterUri();
        } else {
            uri = item.getUri();
        }

        if (uri != null) {
            ImageLoader2.INSTANCE.loadUri(mImgVwFullscreenAlbumPhoto, uri);
        }

        if (!captionHidden) {
            // if caption is hidden, then we will not change its visibility
            mVwCaptionContainer.setVisibility(item.getSocialActionsHidden() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The flag is stored before visibility changes so later bindPhoto calls honour it. Hiding uses
     * GONE, so the caption frees its space.
     */
    public void setCaptionHidden(boolean captionHidden) {

        this.captionHidden = captionHidden;
        mVwCaptionContainer.setVisibility(captionHidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Width and height of -1 mean the size is unknown. Both must be known before the rotated size
     * is applied.
     */
    public void bind(ChatMedia item, int width, int height) {

        if (width != -1 && height != -1) {
            // apply rotated width and height
            imageLoader.applyRotatedSize(mImgVwFullscreenAlbumPhoto, item.getRotation(), width, height);
        }

        mImgVwFullscreenAlbumPhoto.getController().getSettings().setMaxZoom(3f).setFillViewport(true);
        // bind the photo
        bindPhoto(item);
        // gestures listener
        mImgVwFullscreenAlbumPhoto.getController().setOnGesturesListener(new ImageTapListener(item));

        // Detaching the old watcher before setText stops the new item's caption from being written
        // into the previously bound item.
        if (mCaptionWatcher != null) {
            mEdTxtCaption.removeTextChangedListener(mCaptionWatcher);
        }
        mEdTxtCaption.setText(item.getCaption());
        // The warning is shown only for items flagged as too large. Otherwise it is GONE and takes
        // no space.
        if (item.getFileSizeExceed()) {
            mTxtVwFileSizeExceed.setVisibility(View.VISIBLE);
        } else {
            mTxtVwFileSizeExceed.setVisibility(View.GONE);
        }
        // Each bind replaces the previous watcher, so a rebound holder updates only the current
        // item.
        mCaptionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change stores the whole text, and null text is stored as an empty caption.
                item.setCaption(s != null ? s.toString() : "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEdTxtCaption.addTextChangedListener(mCaptionWatcher);

        // User toggles on the check button go straight into the item.
        mVwCheckKeepForNHrs.setListener(checked -> item.setKeepForNHrs(checked));

        imageLoader.rotate(mImgVwFullscreenAlbumPhoto, item.getRotation());

        // The item takes the button's current state, which can be left over from earlier calls on
        // this holder, such as setProfileOptionState forcing it checked.
        item.setKeepForNHrs(mVwCheckKeepForNHrs.isChecked());
        mVwSetAsProfileContainer.setOnClickListener(v -> onSetAsProfileClicked(item, v));

        // Registered after the ImageTapListener above. A single tap up notifies the page callback
        // through onMediaTapped and returns false.
        mImgVwFullscreenAlbumPhoto.getController().setOnGesturesListener(new GestureController.OnGestureListener() {
            @Override
            public void onDown(MotionEvent event) {

            }

            @Override
            public void onUpOrCancel(MotionEvent event) {

            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent event) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (getListener() != null) {
                    getListener().onMediaTapped();
                }
                return false;
            }
        });
    }

    private DelegatingPagerAdapter.PageCallback getListener() {
        return listener;
    }

    /**
     * Gesture listener holding one item. Every callback does nothing, and onSingleTapUp returns
     * true.
     */
    public class ImageTapListener implements GestureController.OnGestureListener {
        public ChatMedia item;

        public ImageTapListener(ChatMedia item) {

            this.item = item;
        }

        @Override
        public void onDown(MotionEvent event) {

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            return false;
        }

        @Override
        public void onUpOrCancel(MotionEvent motionEvent) {

        }


        @Override
        public boolean onDoubleTap(MotionEvent event) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }
}
