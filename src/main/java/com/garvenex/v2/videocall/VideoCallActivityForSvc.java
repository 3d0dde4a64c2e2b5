/*
 * Shows and controls a call that runs in WebRtcCallService, which outlives this screen. onCreate
 * registers a finish broadcast and binds to the service without creating it. Once connected,
 * onCallServiceConnected sets up the two renderers on the service's EGL context, fills in call
 * facts the intent lacked, subscribes as a listener and asks the service to replay streams already
 * open. User actions reach the service either as start intents carrying an action name or as
 * direct calls on the bound instance. Service events are posted to the UI thread before they touch
 * views. onDestroy undoes the setup: receiver, video sinks, listener, binding, then renderers.
 */
package com.garvenex.v2.videocall;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import unnamed.BaseActivity;
import unnamed.CallEventListener;
import unnamed.CallPictureLoader;
import unnamed.Person;

/**
 * The call screen. It binds to the running WebRtcCallService, listens to its call events and
 * shows the call: the remote video full screen and the local one small, or the other user's
 * picture in an audio call; answer and reject for an incoming call; mute, video, speaker, camera
 * and hang up during it. Leaving the screen keeps the call going (HomeActivity opens it again).
 */
public class VideoCallActivityForSvc extends BaseActivity implements CallEventListener {

    public ConstraintLayout mVwRoot;
    public LinearLayout mLayCallInfoContainer;
    public ImageButton mImgBtnBack;
    public TextView mTxtVwGarvenexCall;
    public TextView mTxtVwOtherUser;
    public TextView mTxtVwCallType;
    public SurfaceViewRenderer mSurfaceFullscreen;
    public SurfaceViewRenderer mSurfaceSmall;
    public GarvenexCallButton mBtnAcceptCall;
    public GarvenexCallButton mBtnDeclineCall;
    public LinearLayout mLayAcceptDecline;
    public LinearLayout mLayControls;
    public GarvenexCallButton mBtnHangUp;
    public GarvenexToggleButton mTogBtnVideoOff;
    public GarvenexToggleButton mTogBtnMute;
    public GarvenexToggleButton mTogBtnSpeakerOff;
    public ImageButton mImgBtnSwitchCamera;
    public RoundedImageView mImgVwPicture;
    public RoundedImageView mImgVwVideoCallPicture;
    public Chronometer mChronometer;
    public RelativeLayout mLayReconnecting;

    /**
     * Null until the binding connects and again after the service disconnects, so every use checks
     * it first.
     */
    public WebRtcCallService callService;
    /**
     * True only when bindService succeeded, so onDestroy unbinds only a binding that exists.
     */
    public boolean bound;
    /**
     * Set once both renderers are initialised. Stream callbacks attach video only after this, and
     * onDestroy releases the renderers only when it is set.
     */
    public boolean renderersReady;
    /**
     * Each holds the first video track of its stream while that track feeds a renderer; it is
     * nulled once its sink is removed.
     */
    public VideoTrack localVideoTrack;
    public VideoTrack remoteVideoTrack;
    public Person userDto;
    public boolean isCaller;
    public String callType;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast to the service's local binder holds only when the service runs in this
            // process.
            callService = ((WebRtcCallService.LocalBinder) binder).getService();
            onCallServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            callService = null;
        }
    };

    /** The service asks the screen to close after a local hang-up. */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, and lets a ringing call show over the lock screen and wake the
        // display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.activity_video_call_svc);
        ButterKnife.bind(this);

        readIntentExtras(getIntent());
        setupControls();

        IntentFilter filter = new IntentFilter("FINISH_INTENT");
        // From API 33 a receiver flag is passed; RECEIVER_NOT_EXPORTED keeps other apps from
        // sending this broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
        // Flag 0 binds only to a service that exists or is later started; it never creates one. A
        // false result leaves nothing to unbind.
        bound = bindService(new Intent(this, WebRtcCallService.class), connection, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this intent; values whose extras are
        // missing keep their old content.
        setIntent(intent);
        readIntentExtras(intent);
        showCallState();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callService != null) {
            callService.onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (callService != null) {
            callService.onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        // Sinks are detached before the renderers are released at the end, so no frame is drawn
        // into a released renderer.
        unregisterReceiver(finishReceiver);
        detachVideo();
        if (callService != null) {
            callService.removeListener(this);
        }
        if (bound) {
            unbindService(connection);
            bound = false;
        }
        if (renderersReady) {
            mSurfaceFullscreen.release();
            mSurfaceSmall.release();
            renderersReady = false;
        }
        super.onDestroy();
    }

    /**
     * Extras left out (the screen reopened from home) keep what the call service knows.
     */
    public final void readIntentExtras(Intent intent) {
        if (intent.hasExtra("user_dto_key")) {
            userDto = intent.getParcelableExtra("user_dto_key");
        }
        if (intent.hasExtra("is_caller_key")) {
            isCaller = intent.getBooleanExtra("is_caller_key", false);
        }
        if (intent.hasExtra("call_type_key")) {
            callType = intent.getStringExtra("call_type_key");
        }
        // The state label changes only when one is supplied; otherwise the text keeps its current
        // value.
        String stateText = intent.getStringExtra("call_state_text_key");
        if (stateText != null) {
            mTxtVwCallType.setText(stateText);
        }
        bindUser();
    }

    public final void bindUser() {
        if (userDto != null) {
            mTxtVwOtherUser.setText(userDto.getFullName());
            // The audio-call picture and the video-call picture are both loaded from the same URL;
            // with no URL both keep their current image.
            if (userDto.getPictureDTO() != null && userDto.getPictureDTO().getUrl() != null) {
                CallPictureLoader.load(this, userDto.getPictureDTO().getUrl(), mImgVwPicture, mImgVwVideoCallPicture);
            }
        }
    }

    public final void setupControls() {
        mImgBtnBack.setOnClickListener(v -> finish());
        // Answer and reject are sent as start intents rather than through the bound instance, so
        // they work before the binding connects.
        mBtnAcceptCall.setOnClickListener(v -> sendToService("ANSWER_CALL"));
        mBtnDeclineCall.setOnClickListener(v -> {
            // Rejecting also closes the screen at once; answering leaves it open to show the
            // connected state.
            sendToService("DENY_CALL");
            finish();
        });
        // The toggles also fire when their state is set or restored, so each asks the service only
        // when the call is not already in the state shown (isAudioMuted is true while the microphone
        // is on; isSpeakerAvailable while local video is on).
        mTogBtnMute.setOnCheckedChangeListener((button, checked) -> {
            if (callService != null && callService.isAudioMuted() == checked) {
                callService.toggleMute();
            }
        });
        mTogBtnVideoOff.setOnCheckedChangeListener((button, checked) -> {
            if (callService != null && callService.isSpeakerAvailable() == checked) {
                callService.toggleVideo();
            }
        });
        mTogBtnSpeakerOff.setOnCheckedChangeListener((button, checked) -> {
            if (callService != null) {
                // Checked means speaker off, so the inverse is sent, and it is sent on every
                // change with no state check.
                callService.setSpeakerOn(!checked);
            }
        });
        mImgBtnSwitchCamera.setOnClickListener(v -> {
            if (callService != null) {
                callService.switchCamera();
            }
        });
        // Both start hidden. The overlay shows only on reconnect or call-waiting events, and the
        // video-call picture only while no remote video is shown.
        mLayReconnecting.setVisibility(View.GONE);
        mImgVwVideoCallPicture.setVisibility(View.GONE);
    }

    public void onHangUpClicked() {
        // Closes the screen without waiting for the service to end the call.
        sendToService("LOCAL_HANGUP");
        finish();
    }

    public final void sendToService(String action) {
        Intent intent = new Intent(this, WebRtcCallService.class);
        intent.setAction(action);
        startService(intent);
    }

    public final void onCallServiceConnected() {
        EglBase eglBase = callService.getEglBase();
        // The renderers are initialised at most once per screen, and only when the service has an
        // EGL context. The small surface is drawn above the full-screen one and mirrored.
        if (!renderersReady && eglBase != null) {
            mSurfaceFullscreen.init(eglBase.getEglBaseContext(), null);
            mSurfaceSmall.init(eglBase.getEglBaseContext(), null);
            mSurfaceSmall.setZOrderMediaOverlay(true);
            mSurfaceSmall.setMirror(true);
            renderersReady = true;
        }
        // The service's call type replaces the intent's when it has one; the caller flag always
        // comes from the service.
        if (callService.getCallType() != null) {
            callType = callService.getCallType();
        }
        isCaller = callService.isCallInitiator();
        // A user from the intent is kept; the service's room user fills in only when the intent
        // carried none.
        if (userDto == null && callService.getRoomUser() != null) {
            userDto = callService.getRoomUser();
            bindUser();
        }
        // The listener is added before notifyExistingStreams, so the replayed stream callbacks
        // reach this screen and attach video that began before it opened.
        callService.addListener(this);
        callService.notifyExistingStreams();
        showCallState();
    }

    /**
     * Ringing in: answer and reject. Otherwise the call controls, with the running time once the
     * call is connected.
     */
    public final void showCallState() {
        // Without the service, a ringing call is inferred from the intent: not the caller means
        // ringing in.
        boolean incoming = callService != null ? callService.isAnswering() : !isCaller;
        mLayAcceptDecline.setVisibility(incoming ? View.VISIBLE : View.GONE);
        mLayControls.setVisibility(incoming ? View.GONE : View.VISIBLE);
        mBtnHangUp.setVisibility(incoming ? View.GONE : View.VISIBLE);
        boolean video = "video_call".equals(callType);
        // Example: in a video call with the service not yet bound, video is true, so video-off is
        // left unchecked.
        mTogBtnVideoOff.setChecked(callService != null ? !callService.isSpeakerAvailable() : !video);
        mImgBtnSwitchCamera.setVisibility(video ? View.VISIBLE : View.GONE);
        mSurfaceSmall.setVisibility(video ? View.VISIBLE : View.GONE);
        // A call that is already connected when the screen shows goes straight to the connected
        // layout.
        if (callService != null && callService.isConnected()) {
            showConnected();
        }
    }

    public final void showConnected() {
        mLayAcceptDecline.setVisibility(View.GONE);
        mLayControls.setVisibility(View.VISIBLE);
        mBtnHangUp.setVisibility(View.VISIBLE);
        mTxtVwCallType.setText(R.string.lbl_call_in_progress);
        // The chronometer counts from the service's connect time, not from when this screen
        // opened; a connect time of zero or less leaves it hidden.
        if (callService != null && callService.getConnectTime() > 0) {
            mChronometer.setBase(callService.getConnectTime());
            mChronometer.setVisibility(View.VISIBLE);
            mChronometer.start();
        }
        // Remote video shows only in a video call whose remote video is ready; otherwise the call
        // info and picture stay in view.
        boolean remoteVideo = callService != null && callService.isVideoCall() && callService.isRemoteVideoReady();
        showRemoteVideo(remoteVideo);
    }

    public final void showRemoteVideo(boolean visible) {
        // INVISIBLE rather than GONE keeps the surface's place in the layout.
        mSurfaceFullscreen.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mLayCallInfoContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
        mImgVwVideoCallPicture.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public final void detachVideo() {
        if (localVideoTrack != null) {
            // removeSink throws IllegalStateException on a disposed track; catching it lets
            // teardown go on to the other track.
            try {
                localVideoTrack.removeSink(mSurfaceSmall);
            } catch (IllegalStateException ignored) {
                // the track was disposed with the call
            }
            localVideoTrack = null;
        }
        if (remoteVideoTrack != null) {
            try {
                remoteVideoTrack.removeSink(mSurfaceFullscreen);
            } catch (IllegalStateException ignored) {
                // the track was disposed with the call
            }
            remoteVideoTrack = null;
        }
    }

    public final void finishOnUi() {
        runOnUiThread(this::finish);
    }

    @Override
    public void onAddLocalStream(MediaStream stream) {
        runOnUiThread(() -> {
            // Only the first video track is taken, and only while none is attached; nothing
            // attaches before the renderers are ready.
            if (renderersReady && stream != null && !stream.videoTracks.isEmpty() && localVideoTrack == null) {
                localVideoTrack = stream.videoTracks.get(0);
                localVideoTrack.addSink(mSurfaceSmall);
            }
        });
    }

    @Override
    public void onAddRemoteStream(MediaStream stream) {
        runOnUiThread(() -> {
            if (renderersReady && stream != null && !stream.videoTracks.isEmpty() && remoteVideoTrack == null) {
                remoteVideoTrack = stream.videoTracks.get(0);
                remoteVideoTrack.addSink(mSurfaceFullscreen);
            }
        });
    }

    @Override
    public void onRemoveRemoteStream() {
        runOnUiThread(() -> {
            if (remoteVideoTrack != null) {
                try {
                    remoteVideoTrack.removeSink(mSurfaceFullscreen);
                } catch (IllegalStateException ignored) {
                    // the track was disposed with the call
                }
                remoteVideoTrack = null;
            }
            // The picture and call info come back whether or not a track was attached.
            showRemoteVideo(false);
        });
    }

    @Override
    public void onIceConnected() {
        runOnUiThread(this::showConnected);
    }

    @Override
    public void onRemoteVideoStarted() {
        // In an audio call this event keeps the picture in view.
        runOnUiThread(() -> showRemoteVideo(callService != null && callService.isVideoCall()));
    }

    @Override
    public void onRemoteVideoStopped() {
        runOnUiThread(() -> showRemoteVideo(false));
    }

    @Override
    public void onSwitchedToAudio() {
        runOnUiThread(() -> {
            // The call type is changed before showCallState, which then hides the camera switch
            // and the small surface.
            callType = "phone_call";
            showCallState();
            showRemoteVideo(false);
        });
    }

    @Override
    public void onVideoStateChanged(boolean enabled) {
        runOnUiThread(() -> {
            // Local video off hides the preview and the camera switch together.
            mSurfaceSmall.setVisibility(enabled ? View.VISIBLE : View.GONE);
            mImgBtnSwitchCamera.setVisibility(enabled ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onReconnectStarted() {
        runOnUiThread(() -> mLayReconnecting.setVisibility(View.VISIBLE));
    }

    @Override
    public void onReconnectSucceeded() {
        runOnUiThread(() -> mLayReconnecting.setVisibility(View.GONE));
    }

    @Override
    public void onCallWaiting() {
        // Call waiting reuses the reconnecting overlay, and only onReconnectSucceeded hides it
        // again.
        runOnUiThread(() -> mLayReconnecting.setVisibility(View.VISIBLE));
    }

    @Override
    public void onStatusChanged(String status) {
    }

    @Override
    public void onError(String error) {
        // The error text is shown unchanged in a snackbar on the root layout.
        runOnUiThread(() -> showSnackbar(mVwRoot, error));
    }

    @Override
    public void onTerminate() {
        // Each end-of-call event closes the screen through finishOnUi, since these callbacks may
        // come off the UI thread.
        finishOnUi();
    }

    @Override
    public void onRoomDisconnected() {
        finishOnUi();
    }

    @Override
    public void onCallRejected() {
        finishOnUi();
    }

    @Override
    public void onRemoteBusy() {
        finishOnUi();
    }

    @Override
    public void onRemoteUnavailable() {
        finishOnUi();
    }

    @Override
    public void onConnectionOpen() {
    }

    @Override
    public void onConnectionFailure() {
    }

    @Override
    public void onConnectionClosed() {
    }

    @Override
    public void onRoomCreated() {
    }

    @Override
    public void onUserJoined() {
    }

    @Override
    public void onUserLeft() {
    }

    @Override
    public void onRemoteJoined() {
    }

    @Override
    public void onCallUpdated() {
    }

    @Override
    public void onStreamOpened() {
    }

    @Override
    public void onIceDisconnected() {
    }

    @Override
    public void onIceFailed() {
    }

    @Override
    public void onSocketReconnected() {
    }

    @Override
    public void onSpeakerChanged(boolean speakerOn) {
    }
}
