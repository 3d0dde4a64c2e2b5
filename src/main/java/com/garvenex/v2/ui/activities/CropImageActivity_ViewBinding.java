/*
 * Binds CropImageActivity's crop view, progress bar and done button, and routes clicks on done and
 * cancel to its onClick. Both click listeners are DebouncingOnClickListener instances, which drop
 * a click that follows another before the main thread has posted its next frame, so a double tap
 * on done cannot start two crops. The done and cancel views are kept in fields so unbind can
 * remove their listeners.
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

public class CropImageActivity_ViewBinding implements Unbinder {
    public CropImageActivity target;
    public View              doneView;
    public View              cancelView;

    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;
        target.mCropImgVw               = Utils.findRequiredViewAsType(source,
                R.id.crop_img_vw,
                "field 'mCropImgVw'",
                CropImageView.class);
        target.mProgressBarFullscreenPhoto = Utils.findRequiredViewAsType(source,
                R.id.progress_bar_fullscreen_photo,
                "field 'mProgressBarFullscreenPhoto'",
                ProgressBar.class);
        View view;
        // The done button is looked up once and serves both as the typed field and as the view
        // that gets the listener.
        view                 = Utils.findRequiredView(source,
                R.id.btn_done,
                "field 'mBtnDone' and method 'onClick'");
        target.mBtnDone      = Utils.castView(view,
                R.id.btn_done,
                "field 'mBtnDone'",
                Button.class);
        doneView             = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view       = Utils.findRequiredView(source,
                R.id.btn_cancel,
                "method 'onClick'");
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
        CropImageActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target              = null;
        target.mCropImgVw        = null;
        target.mProgressBarFullscreenPhoto    = null;
        target.mBtnDone                   = null;
        doneView.setOnClickListener(null);
        doneView    = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
