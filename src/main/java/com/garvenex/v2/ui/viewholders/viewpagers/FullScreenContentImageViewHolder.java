/*
 * Shows one content item full screen in a pager page, chooses how to load it from its type and
 * source, and reports taps and zoom to a MediaPagerAdapter.Listener. bind sizes the photo view,
 * applies the scale type, shows the progress bar and calls bindMedia. bindMedia shows a PDF icon,
 * loads a local file, starts an animated GIF load or starts a plain network load. Each path hides
 * the progress bar when it finishes or fails, and a failed load shows the big profile placeholder.
 * Taps on the photo or the play button call onItemClicked with the bound model, and zoom changes
 * are forwarded through onProgressChanged.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import unnamed.AspectRatioUtils;
import unnamed.AvatarImageFactory;
import unnamed.ContentItem;
import unnamed.ContentViewModel;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import unnamed.ImageLoader;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MediaFileHelper;
import unnamed.MediaPagerAdapter;
import unnamed.ResultCallback3;
import unnamed.ImageLoadCallback;

public class FullScreenContentImageViewHolder {
    @BindView(R.id.img_vw_fullscreen_album_photo)
    public GestureImageView imgVwPhoto;
    @BindView(R.id.img_vw_play)
    public ImageView imgVwPlay;

    @BindView(R.id.root_content)
    public View mRootView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;


    /**
     * Chosen at construction. FIT_CENTER means gesture zoom is used instead of a view scale type.
     * The value must be non-null, since applyScaleType calls equals on it.
     */
    public ImageView.ScaleType scaleType;
    /**
     * Checked for null before tap forwarding and before view-pager scrolling is set up.
     */
    public MediaPagerAdapter.Listener listener;

    /**
     * The background color is applied once here, not on each bind.
     */
    public FullScreenContentImageViewHolder(View view, MediaPagerAdapter.Listener listener, ImageView.ScaleType scaleType, int color) {
        ButterKnife.bind(this, view);
        this.listener = listener;
        this.scaleType = scaleType;
        mRootView.setBackgroundColor(color);
    }

    private MediaPagerAdapter.Listener getListener() {
        return listener;
    }

    /**
     * Animated load used for GIFs. Success and failure both hide the progress bar, and failure
     * also shows the placeholder.
     */
    private void loadImage(ImageView imageView, ImageRequest req, ProgressBar progressBar) {
        ImageLoader.getInstance().loadAnimated(imageView,
                req,
                new ResultCallback3() {
                    @Override
                    public void onSuccess(GifDrawable item) {
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error) {
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.placeholder_big_profile);
                    }
                });
    }

    /**
     * On error the progress bar is hidden and the placeholder is shown.
     */
    private void loadImageAndHideProgress(ImageView imageView, ImageRequest req, ProgressBar progressBar) {
        // bind image
        ImageLoader.getInstance().load(imageView, req,
                new ImageLoadCallback() {
                    @Override
                    public void onComplete() {
                        FullScreenContentImageViewHolder.this.hideProgressOnComplete(progressBar);
                    }

                    @Override
                    public void onError(String message) {
                        FullScreenContentImageViewHolder.this.hideProgress(progressBar);
                        imageView.setImageResource(R.drawable.placeholder_big_profile);
                    }
                });
    }

    /**
     * Passes the whole view model, not its ContentItem, to the listener.
     */
    private void onPlayClicked(ContentViewModel item, View v) {
        listener.onItemClicked(item);
    }

    public final void hideProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    private void hideProgressOnComplete(ProgressBar progressBar) {
        hideProgress(progressBar);
    }

    /**
     * Posts the animated load so that it runs later on the UI thread.
     */
    public final void loadCachedImage(final ImageView imageView, final ProgressBar progressBar, final ImageRequest req) {
        // bind image
        imageView.post(() -> {
            loadImage(imageView, req, progressBar);
        });
    }

    /**
     * Posts the static load so that it runs later on the UI thread.
     */
    public final void loadNetworkImage(final ImageView imageView, final ProgressBar progressBar, final ImageRequest req) {
        // bind image
        imageView.post(() -> {
            loadImageAndHideProgress(imageView, req, progressBar);
        });
    }

    /**
     * The request is built from width and height even when they are -1, and whichever branch runs.
     * The checks run in order, so a PDF with a local path still shows the icon, and only remote
     * non-PDF items reach the GIF test. The PDF match ignores case, so "PDF" also counts.
     */
    public final void bindMedia(ContentItem item, ImageView imageView, final ProgressBar progressBar, int width, int height) {
        ImageRequest req = AvatarImageFactory.fullScreen(width, height, item.getUrl(), item.getAspectRatio());
        // check if image is PDF. In case it is, then show PDF icon
        if (item.getContentType().equalsIgnoreCase("pdf")) {

            showPdfIcon(imageView);

        }

        // check if content item has a local path
        else if (item.getLocalPath() != null) {
            // local path for image is available
            ImageLoader.getInstance().loadLocal(imageView, item.getLocalPath());
            // hide progress
            hideProgress(progressBar);

        } else if (AspectRatioUtils.isGif(MediaFileHelper.getInstance().stripQuery(item.getUrl()))) {
            // GIF URLs, checked after stripQuery, go through the animated loader.
            loadCachedImage(imageView, progressBar, req);
        } else {
            loadNetworkImage(imageView, progressBar, req);
        }
    }

    /**
     * Hides the holder's own progress bar rather than a passed-in one.
     */
    public final void showPdfIcon(ImageView imageView) {
        hideProgress(progressBar);
        imageView.setImageResource(R.drawable.pdf_file_icon);
    }

    /**
     * Sizes of -1 mean unknown, and both must be set before the photo's layout params are changed.
     * Those params are cast to LinearLayout params, so the photo view has to sit in a
     * LinearLayout.
     */
    public void bind(ContentViewModel item, int width, int height) {
        ContentItem itemUtils = item.getToken();
        // if size info is available
        if (width != -1 && height != -1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgVwPhoto.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
        }

        // Progress is shown before bindMedia so that each load path can hide it again.
        applyScaleType();
        // show progress
        showProgress(progressBar);
        // load image
        bindMedia(itemUtils, imgVwPhoto, progressBar, width, height);

        // setup play button click listener
        imgVwPlay.setOnClickListener(v -> onPlayClicked(item, v));
        // gestures listener
        imgVwPhoto.getController().setOnGesturesListener(new ContentTapListener(item));

        // Links the zoom view to the listener's ViewPager so panning and paging can share
        // gestures. This is skipped when there is no listener or no pager.
        if (listener != null && listener.getViewPager() != null) {
            imgVwPhoto.getController().enableScrollInViewPager(listener.getViewPager());
        }

        // Every gesture state change passes its zoom value to onProgressChanged. Resets are
        // ignored.
        imgVwPhoto.getController().addOnStateChangeListener(new GestureController.OnStateChangeListener() {
            @Override
            public void onStateChanged(State state) {
                getListener().onProgressChanged(state.getZoom());
            }

            @Override
            public void onStateReset(State oldState, State newState) {

            }
        });
    }

    /**
     * FIT_CENTER leaves scaling to the gesture controller, capped at 3x and filling the viewport.
     * Any other type is set on the view directly, and the zoom settings are left as they are.
     */
    public final void applyScaleType() {

        if (this.scaleType.equals(ImageView.ScaleType.FIT_CENTER)) {
            imgVwPhoto.getController().getSettings().setMaxZoom(3F).setFillViewport(true);
        } else {
            imgVwPhoto.setScaleType(scaleType);
        }
    }

    public final void showProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Tap listener holding one view model. Only a single tap up does anything: it calls
     * onItemClicked when a listener exists and returns true.
     */
    public class ContentTapListener implements GestureController.OnGestureListener {
        public ContentViewModel item;

        public ContentTapListener(ContentViewModel item) {

            this.item = item;
        }

        @Override
        public void onDown(MotionEvent event) {

        }

        @Override
        public void onUpOrCancel(MotionEvent motionEvent) {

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
                getListener().onItemClicked(item);
            }
            return true;
        }
    }
}
