package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import unnamed.StyleableIds;

/**
 * Widget used for show camera thumb image
 */

public class CameraThumb extends FrameLayout {

    public RoundedImageView thumbImage;
    public ImageView playIcon;
    public ThumbClickListener listener;

    public CameraThumb(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this frame, so later lookups search its new
        // children.
        View inflated = inflateLayout(context);

        bindViews(inflated);

        // Only the thumbnail image takes clicks; the frame and the play icon have no listener.
        thumbImage.setOnClickListener(this::onThumbClicked);

        // Attributes are applied after bindViews because they write into thumbImage.
        applyAttributes(context, attrs);
    }

    /**
     * When thumb clicked throw call back listener fo the thumbClick
     */
    private void onThumbClicked(View view) {
        ThumbClickListener listener = this.listener;
        // When no listener is set, clicks are ignored.
        if (listener != null) {
            listener.onThumbClick();
        }
    }

    public final View inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater.inflate(R.layout.widget_miniature_camera_pic, this, true);
    }

    private void bindViews(View inflated) {

        thumbImage = inflated.findViewById(R.id.img_vw_thumb_miniature_widget);
        playIcon = inflated.findViewById(R.id.img_vw_play_camera_miniature);
    }

    public final void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cameraThumb);
            // Index 0 of R.styleable.cameraThumb is the thumbnail drawable. A missing attribute
            // gives null, which leaves the image empty.
            Drawable thumb = array.getDrawable(0);
            thumbImage.setImageDrawable(thumb);

            array.recycle();
        }
    }

    public RoundedImageView getImgVwThumbMiniature() {
        return thumbImage;
    }

    /**
     * This is the interface we have to implement in order to receive the thumbImage event from this widget
     */
    public interface ThumbClickListener {

        /**
         * When thumb clicked throw method
         */
        void onThumbClick();
    }

    /**
     * Used to receive the thumb click event
     */
    public void setListener(ThumbClickListener thumbClickListener) {
        this.listener = thumbClickListener;
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setVideoPlayVisibility(int visibility) {
        playIcon.setVisibility(visibility);
    }
}
