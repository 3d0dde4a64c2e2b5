/*
 * Finds CropPrimaryPictureActivity's crop view, progress bar and done button in the given source
 * view and hooks both buttons to its onClick. The constructor does all the lookups and listener
 * setup in one pass. unbind reverses it, nulling the activity's fields and the held button views,
 * and may run once only.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.canhub.cropper.CropImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the crop views of CropPrimaryPictureActivity and sends clicks on both buttons to onClick.
 */
public class CropPrimaryPictureActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is caught and made to throw.
     */
    public CropPrimaryPictureActivity target;
    /**
     * Held only so unbind can drop the listener; cancel has no field on the activity, so
     * cancelView is its only reference here.
     */
    public View doneView;
    public View cancelView;

    public CropPrimaryPictureActivity_ViewBinding(final CropPrimaryPictureActivity target, View source) {
        this.target = target;
        target.cropImgVw = Utils.findRequiredViewAsType(source, R.id.crop_img_vw, "field 'cropImgVw'",
                CropImageView.class);
        target.progressBarFullscreenPhoto = Utils.findRequiredViewAsType(source,
                R.id.progress_bar_fullscreen_photo, "field 'progressBarFullscreenPhoto'", ProgressBar.class);
        // One required lookup serves both the field and the listener, and its description names
        // both uses so a missing view's error says which binding failed.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        doneView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the activity's fields can still be
        // nulled afterwards.
        CropPrimaryPictureActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cropImgVw = null;
        target.progressBarFullscreenPhoto = null;
        target.btnDone = null;
        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
