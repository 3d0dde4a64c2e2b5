/*
 * Fills one pager page showing a profile picture as a zoomable image with a progress bar. bind
 * sets the zoom limits, installs a tap listener, shows the progress bar and posts a load of the
 * item's own image request. That load hides the bar when it completes or fails and shows a
 * placeholder on failure. Single taps go to ClickListener.onClick. Drags are shared with the pager
 * only when a listener returns a non-null ViewPager, and every use of the listener checks it for
 * null.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.garvenex.android.R;

import unnamed.ContentItem3;
import unnamed.ImageLoader;
import unnamed.ImageLoadCallback;
import unnamed.ImageRequest;
import unnamed.ContentViewModel;

public class FullScreenProfilePictureViewHolder {

    /**
     * The screen showing the pages (FullScreenProfilePictureActivity): taps, its pager, and its pages'
     * media callbacks.
     */
    public interface ClickListener {
        /**
         * Called on each single tap up on the image.
         */
        void onClick();

        ViewPager getViewPager();

        int getCurrentPosition();

        void onMediaBound(ContentViewModel content);

        void onMediaProgress(float progress);

        void onMediaPrepared();

        void onMediaCompleted();

        void onMediaError();
    }

    @BindView(R.id.iv_full_screen_image)
    public GestureImageView imgVwPhoto;

    @BindView(R.id.progress_bar_profile_image)
    public ProgressBar mProgressBar;


    @BindView(R.id.rl_image_container)
    public View imgViewRootView;

    @BindView(R.id.img_container)
    public View imgContainer;


    /**
     * May be null; bind and TapListener both check it before use.
     */
    public ClickListener listener;

    public FullScreenProfilePictureViewHolder(View view, ClickListener listener) {
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    private void loadPhoto(final ImageView photo, final ImageRequest callback, final ProgressBar bar) {
        // On error the placeholder is set before the bar is hidden; on success only the bar is
        // hidden.
        ImageLoader.getInstance().loadImage(photo, callback, new ImageLoadCallback() {
            @Override
            public void onComplete() {
                bar.setVisibility(View.GONE);

            }

            @Override
            public void onError(String message) {
                photo.setImageResource(R.drawable.placeholder_big_profile);
                bar.setVisibility(View.GONE);
            }
        });
    }

    public final void loadPhotoDeferred(final ImageView photo, final ProgressBar bar, final ImageRequest callback) {
        // The load runs later from the view's message queue rather than inside bind.
        photo.post(() -> {
            loadPhoto(photo, callback, bar);
        });
    }

    public final void bindPhoto(final ContentItem3 item, final ImageView view, final ProgressBar bar) {
        // The request comes ready-made from the item, unlike the album holders, which build one
        // from the screen size.
        loadPhotoDeferred(view, bar, item.getSource());
    }

    public void bind(ContentItem3 item) {

        imgVwPhoto.getController().getSettings().setMaxZoom(3f).setFillViewport(true);

        imgVwPhoto.getController().setOnGesturesListener(new TapListener());

        mProgressBar.setVisibility(View.VISIBLE);
        bindPhoto(item, imgVwPhoto, mProgressBar);
        // Without a listener or a pager the image still zooms, but its drags are not shared with a
        // pager.
        if (listener != null && listener.getViewPager() != null) {
            imgVwPhoto.getController().enableScrollInViewPager(listener.getViewPager());
        }

    }

    public class TapListener implements GestureController.OnGestureListener {

        public TapListener() {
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
            if (listener != null) {
                listener.onClick();
            }
            // The tap counts as consumed even when no listener is set.
            return true;
        }
    }
}
