/*
 * Wires the camera activity to its layout the way ButterKnife does when the activity calls
 * ButterKnife.bind. The constructor looks up every required view by id in the given root and
 * stores it in the matching activity field. It also connects the media and Next buttons to
 * onViewClicked through debouncing listeners and keeps those two views so their listeners can be
 * detached later. unbind clears the fields and the listeners and can succeed only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.otaliastudios.cameraview.CameraView;
import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and the null value is what marks the binding as already cleared.
     */
    public CameraActivity target;

    /**
     * These two are kept only so unbind can remove the click listeners it attached.
     */
    public View mediaButtonView;
    public View nextButtonView;

    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, makes the lookup throw at once. The quoted
        // field description is used in that error message.
        target.mRlCameraContainer = Utils.findRequiredViewAsType(source, R.id.rl_camera_view_container, "field 'mRlCameraContainer'", RelativeLayout.class);
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.vw_camera_view, "field 'mCameraView'", CameraView.class);
        target.mCameraButton = Utils.findRequiredViewAsType(source, R.id.img_vw_camera_button, "field 'mCameraButton'", ImageButton.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.vw_camera_root_view, "field 'mRootView'", ConstraintLayout.class);
        target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer_cam, "field 'mChronometer'", Chronometer.class);
        target.mLinLayCamSwitchContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_cam_switch_container, "field 'mLinLayCamSwitchContainer'", LinearLayout.class);
        target.mCameraSwitch = Utils.findRequiredView(source, R.id.in_camera_switch, "field 'mCameraSwitch'");
        target.mRelLayCamBlocker = Utils.findRequiredViewAsType(source, R.id.rel_lay_cam_screen_blocker, "field 'mRelLayCamBlocker'", RelativeLayout.class);
        target.mImgVwVideoHolder = Utils.findRequiredViewAsType(source, R.id.img_vw_video_holder, "field 'mImgVwVideoHolder'", ImageView.class);
        target.mTxtVwCheckInPort = Utils.findRequiredViewAsType(source, R.id.txt_vw_cam_check_in_place_port, "field 'mTxtVwCheckInPort'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_camera, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.vw_rec_miniatures_camera, "field 'mRecyclerView'", RecyclerView.class);

        View view;
        // The media button is stored both as a plain field on the activity and here, before it
        // receives its listener.
        view = Utils.findRequiredView(source, R.id.btn_media_camera, "field 'mBtnMedia' and method 'onViewClicked'");
        target.mBtnMedia = view;
        this.mediaButtonView = view;
        // The debouncing listener ignores further clicks until its reset runs on the main thread,
        // so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_next_camera, "field 'mBtnNext' and method 'onViewClicked'");
        target.mBtnNext = view;
        this.nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mCameraFooter = Utils.findRequiredView(source, R.id.lin_lay_footer_camera, "field 'mCameraFooter'");
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views, and any later use of
        // these fields sees null.
        target.mRlCameraContainer = null;
        target.mCameraView = null;
        target.mCameraButton = null;
        target.mRootView = null;
        target.mChronometer = null;
        target.mLinLayCamSwitchContainer = null;
        target.mCameraSwitch = null;
        target.mRelLayCamBlocker = null;
        target.mImgVwVideoHolder = null;
        target.mTxtVwCheckInPort = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mBtnMedia = null;
        target.mBtnNext = null;
        target.mCameraFooter = null;

        // The listeners are detached from the stored views before those references are dropped.
        this.mediaButtonView.setOnClickListener(null);
        this.mediaButtonView = null;

        this.nextButtonView.setOnClickListener(null);
        this.nextButtonView = null;
    }


}
