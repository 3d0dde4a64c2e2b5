/*
 * Binds CropImageGeneralActivity's crop view and its cancel and done text views, and routes clicks
 * on cancel, done and rotate to onViewClicked. Each listener is a DebouncingOnClickListener, which
 * drops a click that follows another before the main thread posts its next frame. The three
 * clicked views are held in fields so unbind can detach their listeners. After that, target is
 * cleared, and a repeated unbind throws IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.canhub.cropper.CropImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CropImageGeneralActivity_ViewBinding implements Unbinder {
    public CropImageGeneralActivity target;
    public View                     cancelView;
    public View                     doneView;
    public View                     rotateView;

    public CropImageGeneralActivity_ViewBinding(
            final CropImageGeneralActivity target, View source) {
        this.target = target;
        target.cropImgVw = Utils.findRequiredViewAsType(source,
                R.id.crop_img_vw,
                "field 'cropImgVw'",
                CropImageView.class);
        View view;
        // Each button is looked up once; the same view becomes the typed field and gets the
        // listener.
        view = Utils.findRequiredView(source,
                R.id.btn_cancel,
                "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view,
                R.id.btn_cancel,
                "field 'btnCancel'",
                AppCompatTextView.class);
        cancelView       = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view       = Utils.findRequiredView(source,
                R.id.btn_done,
                "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view,
                R.id.btn_done,
                "field 'btnDone'",
                AppCompatTextView.class);
        doneView   = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rotate button has no field in the activity, so only its listener is attached.
        view         = Utils.findRequiredView(source,
                R.id.btn_rotate,
                "method 'onViewClicked'");
        rotateView   = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CropImageGeneralActivity target = this.target;
        // Guards against a second unbind, which would find target already cleared.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target          = null;
        target.cropImgVw     = null;
        target.btnCancel     = null;
        target.btnDone       = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        doneView.setOnClickListener(null);
        doneView   = null;
        rotateView.setOnClickListener(null);
        rotateView = null;
    }
}
