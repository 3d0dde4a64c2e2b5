/*
 * Starts an outgoing call. On create it reads the chat, the other person and the call type from
 * the launching intent, and it shows the person's name, a dialing label and their picture. It then
 * creates a presenter and asks it for a call of that type. The presenter replies through the
 * CallInitializerView callbacks. When signaling is ready, the activity starts WebRtcCallService,
 * opens VideoCallActivityForSvc and finishes itself. On an error or an unsupported call, it shows
 * a snackbar and finishes when the snackbar is dismissed. Start, stop and destroy are forwarded to
 * the presenter.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;
import com.garvenex.v2.videocall.VideoCallActivityForSvc;
import com.garvenex.v2.videocall.WebRtcCallService;
import com.garvenex.v2.videocall.GarvenexCallButton;

import org.webrtc.SurfaceViewRenderer;

import unnamed.BaseActivity;
import unnamed.CallInitializerView;
import unnamed.CallPictureLoader;
import unnamed.CallPresenter;
import unnamed.CallPresenterImpl;
import unnamed.ChatItem;
import unnamed.Person;
import unnamed.CallDetails;

public class CallInitializerActivity extends BaseActivity implements CallInitializerView {

    @BindView(R.id.lay_call_root)
    public ConstraintLayout mVwRoot;

    @BindView(R.id.lay_call_info_container)
    public LinearLayout mLayCallInfoContainer;

    @BindView(R.id.img_btn_back_call)
    public ImageButton mImgBtnBack;

    @BindView(R.id.txt_vw_garvenex_call)
    public TextView mTxtVwGarvenexCall;

    @BindView(R.id.txt_vw_other_user_name)
    public TextView mTxtVwOtherUser;

    @BindView(R.id.txt_vw_call_type)
    public TextView mTxtVwCallType;

    @BindView(R.id.fullscreen_video_view)
    public SurfaceViewRenderer mSurfaceFullscreen;

    @BindView(R.id.btn_hang_up)
    public GarvenexCallButton mBtnHangUp;

    @BindView(R.id.img_vw_call_picture)
    public RoundedImageView mImgVwPicture;

    @BindView(R.id.img_vw_video_call)
    public RoundedImageView mImgVwVideoCallPicture;

    /**
     * Set in startPresenter during onCreate; onStart, onStop and onDestroy dereference it, so it
     * must exist before those run.
     */
    public CallPresenter callPresenter;

    /**
     * chatDto, callType and userDto come from intent extras in readIntentExtras and are null when
     * the matching extra is absent.
     */
    public ChatItem chatDto;
    public String callType;

    public Person userDto;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_call);

        // Binding must follow setContentView so the @BindView ids resolve against this layout;
        // bindUserInfo uses those views right after.
        ButterKnife.bind(this);

        // Order matters: bindUserInfo reads userDto, and startPresenter reads chatDto and
        // callType, all set here first.
        readIntentExtras();
        bindUserInfo();
        startPresenter();
    }

    @Override
    public void onDestroy() {

        callPresenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onError(String errorMessage) {
        showSnackbar(mVwRoot, errorMessage, new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        callPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getWindow().setExitTransition(null);
        callPresenter.onStop();
    }

    @Override
    public void onSignalingReady(CallDetails signalingDto, String callType, ChatItem chatDto) {
        // Posting to the UI thread lets this callback be called from any thread, because startCall
        // starts a service and an activity and finishes this one.
        runOnUiThread(() -> startCall(signalingDto, callType, chatDto));
    }

    @Override
    public void onCallNotSupported() {
        // Posted to the UI thread because showing the snackbar touches views.
        runOnUiThread(() -> showCallNotSupported());
    }

    private void startCall(CallDetails signalingDto, String callType, ChatItem chatDto) {
        startCallService(signalingDto, callType, chatDto);
    }

    private void showCallNotSupported() {
        // If the root view is null, no snackbar appears, so onDismissed never runs and the
        // activity is not finished.
        if (mVwRoot != null) {
            // userDto can be null when the extra is missing, and in that case an empty name is
            // shown.
            showSnackbar(mVwRoot, getString(R.string.lbl_calls_not_supported, userDto != null ? userDto.getFullName().trim() : ""), new Snackbar.Callback() {
                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    finish();
                }
            });
        }
    }

    public final void readIntentExtras() {
        chatDto = getIntent().getParcelableExtra("chat_dto_key");
        userDto = getIntent().getParcelableExtra("user_dto_key");
        callType = getIntent().getStringExtra("call_type_key");
    }

    public final void bindUserInfo() {
        if (userDto != null) {
            mTxtVwOtherUser.setText(userDto.getFullName());
            mTxtVwCallType.setText(getString(R.string.lbl_dialing));
            // The picture is loaded only when both the picture object and its URL exist; otherwise
            // the image views keep what the layout gives them.
            if (userDto.getPictureDTO() != null && userDto.getPictureDTO().getUrl() != null)
                CallPictureLoader.load(this, userDto.getPictureDTO().getUrl(), mImgVwPicture, mImgVwVideoCallPicture);
        }

        // Hidden whatever the call type, even though CallPictureLoader also receives this view.
        mImgVwVideoCallPicture.setVisibility(View.GONE);

        // With overlap disabled, the enter and return transitions wait for the other activity's
        // transition to finish instead of running alongside it.
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setAllowReturnTransitionOverlap(false);
    }

    public final void startPresenter() {
        // The activity is passed as the presenter's view, so results come back through the
        // callbacks above; initialize runs before requestCall.
        this.callPresenter = new CallPresenterImpl(this, chatDto);
        this.callPresenter.initialize();

        this.callPresenter.requestCall(callType);
    }

    public final void startCallService(CallDetails signalingDto, String callType, ChatItem chatDto) {
        Intent serviceIntent = new Intent(this, WebRtcCallService.class);

        // The service gets chatDto and is_caller_key true so it acts as the caller. The call
        // screen gets userDto instead, along with starting_call_key and the dialing text to show.
        serviceIntent.setAction("INITIAL_CONNECTION");
        serviceIntent.putExtra("signaling_dto_key", signalingDto);
        serviceIntent.putExtra("is_caller_key", true);
        serviceIntent.putExtra("call_type_key", callType);
        serviceIntent.putExtra("chat_dto_key", chatDto);

        startService(serviceIntent);

        Intent intent = new Intent(this, VideoCallActivityForSvc.class);

        intent.putExtra("call_type_key", callType);
        intent.putExtra("signaling_dto_key", signalingDto);
        intent.putExtra("is_caller_key", true);
        intent.putExtra("user_dto_key", userDto);
        intent.putExtra("starting_call_key", true);
        intent.putExtra("call_state_text_key", getString(R.string.lbl_dialing));

        // CLEAR_TOP removes activities above an existing VideoCallActivityForSvc in the task.
        // NO_ANIMATION, together with overridePendingTransition(0, 0) below, suppresses the switch
        // animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);


        startActivity(intent);

        overridePendingTransition(0, 0);

        // Finishing removes this dialing screen, so going back from the call screen does not
        // return to it.
        finish();
    }
}
