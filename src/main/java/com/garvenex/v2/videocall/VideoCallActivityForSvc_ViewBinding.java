/*
 * Connects a VideoCallActivityForSvc to its call screen views. The constructor looks up each view
 * field by id under the source view, assigns it to the activity, and wires the hang-up button to
 * the activity's onHangUpClicked. unbind nulls every field, removes that click handler, and can
 * run only once.
 */
package com.garvenex.v2.videocall;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import org.webrtc.SurfaceViewRenderer;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class VideoCallActivityForSvc_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; a null value marks the binding as released.
   */
  public VideoCallActivityForSvc target;

  /**
   * Kept as the plain looked-up view so that unbind can remove the click handler after the
   * activity's fields have been nulled.
   */
  public View hangUpView;

    public VideoCallActivityForSvc_ViewBinding(final VideoCallActivityForSvc target, View source) {
        this.target = target;

    // Each lookup below throws if its id is absent or the view has another type, so the layout
    // must hold all of them for construction to finish.
    target.mVwRoot = Utils.findRequiredViewAsType(source, R.id.lay_call_root, "field 'mVwRoot'", ConstraintLayout.class);
    target.mLayCallInfoContainer = Utils.findRequiredViewAsType(source, R.id.lay_call_info_container, "field 'mLayCallInfoContainer'", LinearLayout.class);
    target.mImgBtnBack = Utils.findRequiredViewAsType(source, R.id.img_btn_back_call, "field 'mImgBtnBack'", ImageButton.class);
    target.mTxtVwGarvenexCall = Utils.findRequiredViewAsType(source, R.id.txt_vw_garvenex_call, "field 'mTxtVwGarvenexCall'", TextView.class);
    target.mTxtVwOtherUser = Utils.findRequiredViewAsType(source, R.id.txt_vw_other_user_name, "field 'mTxtVwOtherUser'", TextView.class);
    target.mTxtVwCallType = Utils.findRequiredViewAsType(source, R.id.txt_vw_call_type, "field 'mTxtVwCallType'", TextView.class);
    target.mSurfaceFullscreen = Utils.findRequiredViewAsType(source, R.id.fullscreen_video_view, "field 'mSurfaceFullscreen'", SurfaceViewRenderer.class);
    target.mSurfaceSmall = Utils.findRequiredViewAsType(source, R.id.pip_video_view, "field 'mSurfaceSmall'", SurfaceViewRenderer.class);
    // Accept and decline are also GarvenexCallButton instances. No click handlers are wired for
    // them here.
    target.mBtnAcceptCall = Utils.findRequiredViewAsType(source, R.id.btn_accept_call, "field 'mBtnAcceptCall'", GarvenexCallButton.class);
    target.mBtnDeclineCall = Utils.findRequiredViewAsType(source, R.id.btn_decline_call, "field 'mBtnDeclineCall'", GarvenexCallButton.class);
    target.mLayAcceptDecline = Utils.findRequiredViewAsType(source, R.id.lay_accept_decline_container, "field 'mLayAcceptDecline'", LinearLayout.class);
    target.mLayControls = Utils.findRequiredViewAsType(source, R.id.lay_call_controls, "field 'mLayControls'", LinearLayout.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click wiring. The description names both uses for error messages.
    View view = Utils.findRequiredView(source, R.id.btn_hang_up, "field 'mBtnHangUp' and method 'onHangUpClicked'");
    // The layout's btn_hang_up must be a GarvenexCallButton to fill this field.
    target.mBtnHangUp = Utils.castView(view, R.id.btn_hang_up, "field 'mBtnHangUp'", GarvenexCallButton.class);
    hangUpView = view;
    // GarvenexCallButton forwards setOnClickListener to its inner ImageButton, so this handler
    // fires on taps on that image button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter, so the handler keeps calling the
        // original activity even after unbind nulls this.target.
        target.onHangUpClicked();
      }
    });
    // The three toggles are only bound here; their checked-change listeners are not set in this
    // class.
    target.mTogBtnVideoOff = Utils.findRequiredViewAsType(source, R.id.tog_btn_video_off, "field 'mTogBtnVideoOff'", GarvenexToggleButton.class);
    target.mTogBtnMute = Utils.findRequiredViewAsType(source, R.id.tog_btn_mic_off, "field 'mTogBtnMute'", GarvenexToggleButton.class);
    target.mTogBtnSpeakerOff = Utils.findRequiredViewAsType(source, R.id.tog_btn_speaker_off, "field 'mTogBtnSpeakerOff'", GarvenexToggleButton.class);
    target.mImgBtnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'mImgBtnSwitchCamera'", ImageButton.class);
    target.mImgVwPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_call_picture, "field 'mImgVwPicture'", RoundedImageView.class);
    target.mImgVwVideoCallPicture = Utils.findRequiredViewAsType(source, R.id.img_vw_video_call, "field 'mImgVwVideoCallPicture'", RoundedImageView.class);
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer_call, "field 'mChronometer'", Chronometer.class);
    target.mLayReconnecting = Utils.findRequiredViewAsType(source, R.id.lay_reconnecting, "field 'mLayReconnecting'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoCallActivityForSvc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target right after the check makes a second unbind throw on the line above.
    this.target = null;

    target.mVwRoot = null;
    target.mLayCallInfoContainer = null;
    target.mImgBtnBack = null;
    target.mTxtVwGarvenexCall = null;
    target.mTxtVwOtherUser = null;
    target.mTxtVwCallType = null;
    target.mSurfaceFullscreen = null;
    target.mSurfaceSmall = null;
    target.mBtnAcceptCall = null;
    target.mBtnDeclineCall = null;
    target.mLayAcceptDecline = null;
    target.mLayControls = null;
    target.mBtnHangUp = null;
    target.mTogBtnVideoOff = null;
    target.mTogBtnMute = null;
    target.mTogBtnSpeakerOff = null;
    target.mImgBtnSwitchCamera = null;
    target.mImgVwPicture = null;
    target.mImgVwVideoCallPicture = null;
    target.mChronometer = null;
    target.mLayReconnecting = null;

    // Goes through the GarvenexCallButton override, so it clears the inner ImageButton's listener.
    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
