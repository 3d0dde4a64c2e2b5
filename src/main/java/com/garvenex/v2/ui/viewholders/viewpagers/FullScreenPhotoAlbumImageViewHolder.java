/*
 * Fills one pager page that shows an album item as a zoomable image. bind sizes the image view,
 * sets up zooming and shows the progress bar. bindContent then picks the animated loader for GIF
 * URLs, a fixed icon for "pdf" content, or the plain image loader for anything else. Every path
 * hides the bar once it finishes or fails, and both network paths show a placeholder on error. A
 * tap on the image or a click on the play button hands the item to the host's onItemClick.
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
import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.garvenex.android.R;

import unnamed.AspectRatioUtils;
import unnamed.AvatarImageFactory;
import unnamed.Content;
import unnamed.ContentWrapper;
import unnamed.ImageLoadCallback;
import unnamed.ImageLoader;
import unnamed.ImageRequest;
import unnamed.MediaFileHelper;
import unnamed.PlayerPagerAdapter;
import unnamed.ResultCallback3;
import unnamed.ScreenDTO;

public class FullScreenPhotoAlbumImageViewHolder {

    /**
     * Host that receives item clicks and supplies the ViewPager. TapListener checks it for null,
     * but bind and onPhotoClick use it directly.
     */
    public PlayerPagerAdapter.PagerHost callbacks;
    @BindView(R.id.img_vw_fullscreen_album_photo)
    public GestureImageView imgVwPhoto;
    @BindView(R.id.img_vw_play)
    public ImageView imgVwPlay;
    @BindView(R.id.progress_bar_fullscreen_photo)
    public ProgressBar progressBar;

    /**
     * Only its width and height are read; they are the target size of every image request built in
     * bindContent.
     */
    public ScreenDTO viewState;

    public FullScreenPhotoAlbumImageViewHolder(View view, PlayerPagerAdapter.PagerHost callbacks, ScreenDTO viewState) {
        // Fills the @BindView fields from view, so it has to run before bind touches any of them.
        ButterKnife.bind(this, view);
        this.callbacks = callbacks;
        this.viewState = viewState;

    }

    /**
     * GIF counterpart of loadPhotoAndHide. The GifDrawable passed to onSuccess is not used here;
     * the callback only hides the bar.
     */
    private void loadPhotoWithPlaceholder(final ImageView photo, final ImageRequest callback, final ProgressBar bar) {
        ImageLoader.getInstance().loadAnimated(photo, callback, new ResultCallback3() {
            @Override
            public void onSuccess(GifDrawable result) {
                hideProgress(bar);
            }

            @Override
            public void onError(String message) {
                hideProgress(bar);
                photo.setImageResource(R.drawable.placeholder_big_profile);
            }
        });
    }

    public final void hideProgress(final ProgressBar bar) {
        bar.setVisibility(View.GONE);
    }

    public final void loadPhoto(final ImageView photo, final ProgressBar bar, final ImageRequest callback) {
        // Posting defers the load to a later pass of the view's UI-thread message queue instead of
        // running it inside bind.
        photo.post(() -> {
            loadPhotoWithPlaceholder(photo, callback, bar);
        });
    }

    /**
     * Here the bar is hidden in both onComplete and onError, and onError also swaps in the placeholder.
     */
    private void loadPhotoAndHide(final ImageView photo, final ImageRequest callback, final ProgressBar bar) {
        ImageLoader.getInstance().loadImage(photo, callback,
                new ImageLoadCallback() {
                    @Override
                    public void onComplete() {
                        hideProgress(bar);
                    }

                    @Override
                    public void onError(String message) {
                        hideProgress(bar);
                        photo.setImageResource(R.drawable.placeholder_big_profile);
                    }
                });
    }

    public final void loadContent(final ImageView photo, final ProgressBar bar, final ImageRequest callback, final String contentType) {
        // The literal is on the left, so a null content type also counts as not PDF and takes the
        // image path.
        if (!"pdf".equals(contentType)) {
            // Clears any PDF gradient that an earlier call left on this view before the image
            // loads.
            photo.setBackgroundResource(R.color.transparent);
            photo.post(() -> loadPhotoAndHide(photo, callback, bar));
        } else {
            photo.setBackgroundResource(R.drawable.pdf_gradient_background);
            photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The PDF path shows only a bundled drawable, so the progress bar is hidden straight
            // away rather than from a callback.
            ImageLoader.getInstance().showResource(photo, R.drawable.pdf_file_icon);
            hideProgress(bar);
        }
    }

    private void onPhotoClick(ContentWrapper item, View view) {
        callbacks.onItemClick(item);
    }

    public final void showProgress(ProgressBar bar) {
        bar.setVisibility(View.VISIBLE);
    }

    public final void bindContent(final Content item, final ImageView view, ProgressBar bar) {
        ImageRequest callback = AvatarImageFactory.fullScreen(viewState.getWidth(), viewState.getHeight(), item.getUrl(), item.getAspectRatio());

        String path = item.getUrl();
        // The extension check runs on the path without its query, so a query string does not hide
        // a .gif suffix.
        String strippedUrl = MediaFileHelper.getInstance().stripQuery(path);
        // The GIF check comes first, so a GIF URL takes the animated path even when its content
        // type is "pdf".
        if (AspectRatioUtils.isGif(strippedUrl)) {
            loadPhoto(view, bar, callback);
        } else {
            loadContent(view, bar, callback, item.getContentType());
        }
    }

    public void bind(ContentWrapper item, int screenWidth, int screenHeight) {

        Content content = item.getContent();

        // Passing -1 for either size keeps the current layout size. For example, bind(item, 1080,
        // -1) changes neither the width nor the height.
        if (screenWidth != -1 && screenHeight != -1) {
            // The cast requires the image view's parent to be a LinearLayout; any other parent
            // throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgVwPhoto.getLayoutParams();
            layoutParams.height = screenHeight;
            layoutParams.width = screenWidth;
        }

        imgVwPhoto.getController().getSettings().setMaxZoom(3f).setFillViewport(true);
        // Shown before the load starts; each loading path in bindContent hides it again.
        showProgress(progressBar);
        bindContent(content, imgVwPhoto, progressBar);
        imgVwPlay.setOnClickListener(v -> onPhotoClick(item, v));
        imgVwPhoto.getController().setOnGesturesListener(new TapListener(item));
        imgVwPhoto.getController().enableScrollInViewPager(callbacks.getViewPager());
    }

    public class TapListener implements GestureController.OnGestureListener {
        public ContentWrapper item;

        public TapListener(ContentWrapper item) {
            this.item = item;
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
        public void onDown(MotionEvent event) {
        }

        @Override
        public void onUpOrCancel(MotionEvent event) {
        }

        @Override
        public void onLongPress(MotionEvent event) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // The tap is reported as consumed even when there is no host to tell.
            if (callbacks != null) {
                callbacks.onItemClick(item);
            }
            return true;
        }
    }
}
