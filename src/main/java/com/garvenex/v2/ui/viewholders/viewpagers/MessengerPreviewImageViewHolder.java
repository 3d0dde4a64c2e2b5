/*
 * Shows one zoomable image page inside a view pager and loads its picture from the item's URL.
 * bind sizes the photo to the page, configures zoom, shows the spinner, then starts the load. The
 * load's success or error callback, or a null URL, hides the spinner again. A gesture listener
 * holding the item is attached on each bind, and when a host supplies a ViewPager the image
 * controller is linked to it for scrolling.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.GestureImageView;

import unnamed.BaseViewHolder;
import unnamed.ContentViewModel;
import unnamed.ImageLoader2;
import unnamed.ScreenDTO;
import kotlin.Unit;
import com.garvenex.android.R;

public class MessengerPreviewImageViewHolder extends BaseViewHolder {
    @BindView(R.id.img_vw_messenger_preview_photo)
    public GestureImageView mImgVwPhoto;
    @BindView(R.id.progress_bar_fullscreen_photo)
    public ProgressBar mProgressBar;
    /**
     * Optional: a null host, or a host whose getViewPager returns null, only skips the pager link
     * in bind.
     */
    public ViewPagerHost viewPagerHost;

    public MessengerPreviewImageViewHolder(View itemView,
                                           ScreenDTO screenDto,
                                           ViewPagerHost viewPagerHost) {
        super(itemView, screenDto);
        ButterKnife.bind(this, itemView);
        this.viewPagerHost = viewPagerHost;
    }

    public void bind(ContentViewModel contentViewModel) {
        // Copies the page's current size onto the photo's layout params, editing them in place.
        // The cast requires the photo's parent to be a ConstraintLayout, or this throws
        // ClassCastException.
        if (itemView.getWidth() != -1 && itemView.getHeight() != -1) {
            ViewGroup.MarginLayoutParams lp =
                    (ConstraintLayout.LayoutParams) mImgVwPhoto.getLayoutParams();
            lp.height = itemView.getHeight();
            lp.width = itemView.getWidth();
        }

        // Zoom is capped at three times and fill-viewport is turned on. These settings live on the
        // controller, so repeat binds simply apply them again.
        mImgVwPhoto.getController().getSettings().setMaxZoom(3.0F).setFillViewport(true);

        showProgress(mProgressBar);

        loadImage(contentViewModel, mImgVwPhoto);

        // Each bind installs a new listener for the current item, replacing the one from a
        // previous bind.
        mImgVwPhoto.getController().setOnGesturesListener(new PreviewGestureListener(contentViewModel));

        if (viewPagerHost != null
                && viewPagerHost.getViewPager() != null) {
            mImgVwPhoto.getController().enableScrollInViewPager(viewPagerHost.getViewPager());
        }
    }

    public final void showProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * With a null URL no request is made and neither callback runs, so the spinner is hidden here.
     */
    public final void loadImage(ContentViewModel contentViewModel, ImageView imageViewTarget) {
        if (contentViewModel.getToken().getUrl() != null) {
            ImageLoader2.INSTANCE.loadUriWithCallbacks(
                    imageViewTarget,
                    Uri.parse(contentViewModel.getToken().getUrl()),
                    this::onBitmapLoaded,
                    this::onImageError);
        } else {
            hideProgress(mProgressBar);
        }
    }

    /**
     * Both callbacks return Unit because they are passed where Kotlin function types are expected;
     * each one only hides the spinner.
     */
    private Unit onBitmapLoaded(Bitmap bitmap) {
        hideProgress(mProgressBar);
        return Unit.INSTANCE;
    }

    private Unit onImageError(Throwable throwable) {
        hideProgress(mProgressBar);
        return Unit.INSTANCE;
    }

    public final void hideProgress(ProgressBar progressBar) {
        progressBar.setVisibility(View.GONE);
    }

    public interface ViewPagerHost {
        ViewPager getViewPager();
    }

    /**
     * Records the item but acts on no gesture. Only onSingleTapUp returns true, marking that one
     * event as consumed.
     */
    public static class PreviewGestureListener implements GestureController.OnGestureListener {
        public ContentViewModel item;

        public PreviewGestureListener(ContentViewModel item) {
            this.item = item;
        }

        @Override
        public void onDown(MotionEvent motionEvent) {

        }

        @Override
        public void onUpOrCancel(MotionEvent motionEvent) {

        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }
    }
}
