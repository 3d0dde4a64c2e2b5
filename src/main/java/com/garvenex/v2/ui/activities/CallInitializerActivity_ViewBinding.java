/*
 * Looks up each view of the call layout by id and stores it in the matching @BindView field of
 * CallInitializerActivity. unbind later nulls all of them. No click listeners are attached here,
 * so unbinding only has to clear fields.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.videocall.GarvenexCallButton;

import org.webrtc.SurfaceViewRenderer;

import butterknife.internal.Utils;

/**
 * The call initializer activity view binding.
 */
public class CallInitializerActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind nulls it to mark the binding cleared.
     */
    public CallInitializerActivity target;

    /**
     * Instantiates a new call initializer activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public CallInitializerActivity_ViewBinding(CallInitializerActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested class, so
        // all these fields are non-null once the constructor returns.
        target.mVwRoot = Utils.findRequiredViewAsType(source, R.id.lay_call_root, "field 'mVwRoot'", ConstraintLayout.class);

        target.mLayCallInfoContainer = Utils.findRequiredViewAsType(source, R.id.lay_call_info_container, "field 'mLayCallInfoContainer'", LinearLayout.class);

        target.mImgBtnBack = Utils.findRequiredViewAsType(source, R.id.img_btn_back_call, "field 'mImgBtnBack'", ImageButton.class);
        target.mTxtVwGarvenexCall = Utils.findRequiredViewAsType(source, R.id.txt_vw_garvenex_call, "field 'mTxtVwGarvenexCall'", TextView.class);
        target.mTxtVwOtherUser = Utils.findRequiredViewAsType(source, R.id.txt_vw_other_user_name, "field 'mTxtVwOtherUser'", TextView.class);
        target.mTxtVwCallType = Utils.findRequiredViewAsType(source, R.id.txt_vw_call_type, "field 'mTxtVwCallType'", TextView.class);
        // The layout's view must be a WebRTC SurfaceViewRenderer or the type check throws.
        target.mSurfaceFullscreen = Utils.findRequiredViewAsType(source, R.id.fullscreen_video_view, "field 'mSurfaceFullscreen'", SurfaceViewRenderer.class);
        target.mBtnHangUp = Utils.findRequiredViewAsType(source, R.id.btn_hang_up, "field 'mBtnHangUp'", GarvenexCallButton.class);

        target.mImgVwPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_call_picture, "field 'mImgVwPicture'", RoundedImageView.class);
        target.mImgVwVideoCallPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_video_call, "field 'mImgVwVideoCallPicture'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        CallInitializerActivity target = this.target;
        // Calling unbind twice throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields means the activity no longer holds the layout's views through them
        // after unbinding.
        target.mVwRoot = null;

        target.mLayCallInfoContainer = null;

        target.mImgBtnBack = null;
        target.mTxtVwGarvenexCall = null;
        target.mTxtVwOtherUser = null;
        target.mTxtVwCallType = null;
        target.mSurfaceFullscreen = null;
        target.mBtnHangUp = null;

        target.mImgVwPicture = null;
        target.mImgVwVideoCallPicture = null;
    }
}
