/*
 * Runs a single peer-to-peer call as an Android bound and started service. It reads call data from
 * a start intent, builds a WebRtcClient, tracks the call as a string state and forwards client
 * callbacks to the CallEventListener objects registered by clients that bind through LocalBinder.
 * Start actions, including those sent back by its own headset and screen-off receivers, are
 * handled on a single-thread executor, so most state changes run in order on one thread. Client
 * callbacks enter the service directly. Scheduled executors drive a two-minute connect timeout, a
 * 28-minute room extension chain and up to five socket reconnect attempts. terminateCall releases
 * the ringtone, foreground notification, wake lock, audio route and client, then stops the
 * service.
 */
package com.garvenex.v2.videocall;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.garvenex.android.R;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;

import unnamed.AudioRouter;
import unnamed.AudioRouteController;
import unnamed.LoadBitmapUseCase;
import unnamed.CallAudioManager;
import unnamed.CallDetails;
import unnamed.CallEvent;
import unnamed.CallEventListener;
import unnamed.CallNotificationBuilder;
import unnamed.CallNotificationManager;
import unnamed.CallSignalingUseCase;
import unnamed.CallSound;
import unnamed.ChatItem;
import unnamed.CreateCallRoomUseCase;
import unnamed.SendMessageUseCase;
import unnamed.DisposableManager;
import unnamed.EventBusHolder;
import unnamed.IdConverter;
import unnamed.LocaleProvider;
import unnamed.Person;
import unnamed.UseCaseExecutor;
import unnamed.WallSettings;
import unnamed.WebRtcClient;

/**
 * The service implements CallEventListener so it can pass itself to WebRtcClient, receive its
 * events, act on them and forward them to its own listener list.
 */
public class WebRtcCallService extends Service implements CallEventListener {

   /**
    * Returned from onBind, and cleared in onDestroy.
    */
   public IBinder binder = new LocalBinder();
   /**
    * Cached when the client reports the stream, so notifyExistingStreams can hand it again to a
    * listener that attaches later.
    */
   public MediaStream localStream;
   public MediaStream remoteStream;
   /**
    * Call details from the start intent. ExtendCallRunnable replaces them with the details it gets
    * back. Its two users decide roomUser and remoteUser.
    */
   public CallDetails signalingDto;
   /**
    * Target chat for call messages. When the start intent carries none, sendChatMessage builds one
    * from roomUser's id.
    */
   public ChatItem chatDto;
   public String callType;
   /**
    * Decides which side of signalingDto is roomUser, who schedules room extensions and who posts
    * the duration and missed-call chat messages.
    */
   public boolean isCaller;
   public CallAudioManager notificationPlayer;
   public HeadsetReceiver headsetReceiver;
   /**
    * Created once in onCreate, given to WebRtcClient and handed to renderers through getEglBase,
    * so both draw with the same EGL context.
    */
   public     EglBase eglBase;
   public ScreenOffReceiver screenOffReceiver;
   public WebRtcClient rtcClient;
   /**
    * The one thread that runs start actions and most user operations in the order they are queued.
    * Pause, resume, hang-up and terminate depend on this order.
    */
   public ExecutorService executor = Executors.newSingleThreadExecutor();
   /**
    * Holds the room extension task and the delayed reconnect attempts. terminateCall shuts it
    * down, and that shutdown is also its guard against running teardown twice.
    */
   public ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(3);
   /**
    * Created anew by each initCallTimeout, because an executor that was shut down to cancel a
    * timeout cannot schedule again.
    */
   public ScheduledExecutorService timeoutExecutor;
   /**
    * A CopyOnWriteArrayList, so listeners can be added or removed on one thread while another
    * iterates to dispatch events, without a ConcurrentModificationException.
    */
   public List<CallEventListener> listeners;
   public PowerManager powerManager;
   /**
    * True while a reconnect attempt is pending on the scheduler, so repeated failures in that
    * window do not queue more attempts.
    */
   public boolean reconnectScheduled;
   /**
    * Attempts made since the last successful reopen. onConnectionOpen resets it to 0 on the
    * reconnect path, and attemptReconnect stops trying at 5.
    */
   public int reconnectAttempts;
    public Person roomUser;
    public Person remoteUser;
   public PowerManager.WakeLock wakeLock;
   /**
    * elapsedRealtime of the first ICE connection. 0 means the call never connected.
    * notifyCallEnded subtracts it to get the duration.
    */
   public long connectTime;
   /**
    * String state of the call. The code uses STATE_IDLE, STATE_ANSWERING, STATE_LOCAL_RINGING,
    * STATE_DIALING, STATE_REMOTE_RINGING, STATE_CONNECTED, STATE_WAITING and STATE_RECONNECTING.
    */
   public String callState;
   /**
    * Capture state saved by pauseCall. onActivityResume uses it to decide whether to turn the
    * video track back on.
    */
   public boolean videoEnabled;
   public boolean callPaused;
   public boolean remoteVideoReady;
   /**
    * Stays null until initWebRtcClient. acquireWakeLock and resetAudioRoute dereference it, so
    * they need a start action to have run first.
    */
   public AudioRouteController audioRouter = null;

   /**
    * Keeps the avatar-loading subscriptions made by postCallNotification, keyed by this service,
    * so onDestroy can dispose of them.
    */
   public final DisposableManager subscriptions = new DisposableManager();

   @Override
   public void onCreate() {
      super.onCreate();
      Log.d("WebRtcClient", "onCreate WebRtcCallService");
      // The state starts idle, so isPhoneBusy and the headset handler see no call before any start
      // action arrives.
      callState = "STATE_IDLE";
      listeners = new CopyOnWriteArrayList<>();
      powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
      // Registered for the whole life of the service, not per call. onDestroy and terminateCall
      // each unregister it only when the field is still set.
      registerHeadsetReceiver();
      notificationPlayer = new CallAudioManager(this);
      notificationPlayer.requestAudioFocus();
      eglBase         = EglBase.create();
      // Posts a CallEvent whose code differs from the one posted by terminateCall and onDestroy.
      // Other parts of the app can then tell that a call service started.
      EventBusHolder.getInstance().post(new CallEvent(128533));
   }

   @Override
   public IBinder onBind(Intent intent) {
      Log.d("WebRtcClient", "onBind WebRtcCallService");
      return binder;
   }

   @Override
   public int onStartCommand(Intent intent, int flags, int startId) {
      Log.d("WebRtcClient", "onStartCommand WebRtcCallService");

         // Intents without an action are ignored. The rest are handed to the executor, so the main
         // thread is not blocked and actions run in arrival order.
         if (intent != null && intent.getAction() != null) {
            executor.execute(() -> dispatchAction(intent));
         }
      // START_NOT_STICKY keeps the system from recreating the service with a null intent after a
      // kill. A call is rebuilt only from a new start action.
      return START_NOT_STICKY;
   }

   @Override
   public boolean onUnbind(Intent intent) {
      Log.d("WebRtcClient", "onUnbind WebRtcCallService");
      return super.onUnbind(intent);
   }

   @Override
   public void onDestroy() {
      Log.d("WebRtcClient", "onDestroy WebRtcCallService");
      // Receivers are unregistered before their fields are cleared below, so no broadcast can
      // start the service with a new action during teardown.
      unregisterScreenOffReceiver();

      if (headsetReceiver != null) {
         unregisterReceiver(headsetReceiver);
         headsetReceiver = null;
      }

       releaseResources();

       // shutdown still lets tasks already queued, such as a pending terminateCall, run to the
       // end, but the executor accepts no new ones.
       executor.shutdown();

       // Drops references to executors, streams, receivers and call data, so the destroyed service
       // holds none of them.
       binder = null;
       executor = null;
      scheduler = null;
      listeners = null;

      localStream       = null;
      remoteStream      = null;
      signalingDto      = null;
      callType          = null;
      notificationPlayer= null;
      binder            = null;
      headsetReceiver   = null;
      screenOffReceiver = null;
      executor          = null;
      timeoutExecutor   = null;
      scheduler         = null;
      roomUser          = null;
      remoteUser         = null;
      wakeLock          = null;
      powerManager      = null;
      eglBase           = null;

      // subscriptions.getStore().dispose(this) runs after the fields are cleared, so an avatar still
      // loading cannot start the foreground notification again.
      subscriptions.getStore().dispose(this);

      // Announces that the service is gone, using the same event code that terminateCall posts at
      // the end of a call.
      EventBusHolder.getInstance().post(new CallEvent(128534));
   }

   // binds the call activity to call service
    public class LocalBinder extends Binder {
        /**
         * Hands the running service to a bound client, which can then register itself with
         * addListener and call the public controls.
         */
        public WebRtcCallService getService() {
           // Return this service instance so clients can call public methods
           return WebRtcCallService.this;
        }
    }

   private void dispatchAction(Intent intent) {
      String action = intent.getAction();

      // action is never null here, because onStartCommand only queues intents that have one.
      switch (action) {
         // The outgoing and incoming start actions take the same three steps: build the client,
         // open the signaling socket, start the two-minute timeout. Which side the service plays
         // comes from the is_caller extra, and onConnectionOpen acts on it.
         case "INITIAL_CONNECTION":
            logDebug("ACTION_INITIAL_CONNECTION");
            initWebRtcClient(intent);
            connectToSocket();
            initCallTimeout();
            break;
         case "ANSWER_CALL":
            handleAnswerCall(intent);
            break;
         case "DENY_CALL":
            handleDenyCall(intent);
            break;
         case "LOCAL_HANGUP":
            handleLocalHangUp(intent);
            break;
         // Sent by HeadsetReceiver. Handling it here puts it on the executor after any call work
         // already queued.
         case "WIRED_HEADSET_CHANGE":
            handleWiredHeadsetChange(intent);
            break;
         // Sent by ScreenOffReceiver, which is registered only while an incoming call is ringing.
         case "SCREEN_OFF":
            handleScreenOffChange(intent);
            break;
         case "CALL_INCOMING":
            logDebug("ACTION_INCOMING_CALL");
            initWebRtcClient(intent);
            connectToSocket();
            initCallTimeout();
            break;
         // Any other action is ignored.
         default:
            break;
      }
   }

   /**
    * Called when call activity is resumed
    * Resumes the call if it was paused
    */
   public void onActivityResume() {
      logDebug("onResume()");

      // Runs on the executor, so a resume queued after a pause always sees the state that pause
      // left.
      executor.execute(() -> {
         // Only undoes an earlier pauseCall. Capture restarts, but the track is enabled only if
         // videoEnabled recorded it as on when the pause happened.
         if (callPaused) {
            callPaused = false;

            if (rtcClient != null) {
               rtcClient.restartVideoCapture();
               rtcClient.setVideoTrackEnabled(videoEnabled);
            }
         }
      });
   }

   /**
    * Pauses the call when the call activity is paused
    */
   public void onActivityPause() {
      logDebug("onPause().");

      // pauseCall is idempotent, so repeated pauses keep the first saved capture state.
      executor.execute(this::pauseCall);
   }

   /**
    * Hang up and send broadcast with request for activity finish
    * @param intent - action describing the request
    */
   public final void handleLocalHangUp(Intent intent) {
      logDebug("handleLocalHangUp");
      // hangUp only queues the teardown. The finish broadcast goes out at once, before the call is
      // actually released.
      hangUp();
      Intent finish = new Intent("FINISH_INTENT");
      this.sendBroadcast(finish);
   }

   /**
    * Reject the incoming call
    * @param intent - action describing the request
    */
   public final void handleDenyCall(Intent intent) {
      logDebug("handleDenyCall");
      rejectCall();
   }

   // Action for incoming call
   public final void handleAnswerCall(Intent intent) {
      // acceptCall queues the join on the executor. The call activity is started right away,
      // whether or not it is still running.
      acceptCall();
      // If activity already destroyed start it
      startVideoCallActivity(signalingDto, callType);
   }

   /**
    * Stop ringing when screen is off
    * @param intent - action of the request
    */
   public final void handleScreenOffChange(Intent intent) {
      logDebug("handleScreenOffChange");

      // Only the ringing states are affected: the ringtone stops but the call keeps ringing on the
      // other side and can still be answered.
      if (callState.equals("STATE_ANSWERING") || callState.equals("STATE_LOCAL_RINGING")) {
         // Stop ringing
         notificationPlayer.stopRingtone();
      }
   }

   /**
    * Handle wired headset plug in and out
    * @param intent
    */
   public final void handleWiredHeadsetChange(Intent intent) {
      logDebug("handleWiredHeadsetChange");

      // Ignored while idle or ringing. This includes the sticky headset broadcast that arrives
      // when the receiver is registered in onCreate.
      if (callState.equals("STATE_CONNECTED") || isCallDialing()) {
         AudioManager audioManager = AudioRouter.getInstance().getAudioManager();

         // The plug state in the intent is not read. Each headset broadcast flips the route:
         // speaker on becomes speaker and Bluetooth SCO off, and speaker off becomes speaker on
         // only when isSpeakerAvailable reports client video enabled.
         if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setBluetoothScoOn(false);

         } else if (!audioManager.isSpeakerphoneOn() && isSpeakerAvailable()) {
            audioManager.setSpeakerphoneOn(true);
         }
      }
   }

   /**
    * Accept call for receiver
    */
   public void acceptCall() {
      logDebug("acceptCall() called.");
      executor.execute(() -> {
         // Ringing ends here, so the power-button receiver is no longer needed. sendJoin enters
         // the room, and the later ICE connection finds the state still STATE_ANSWERING.
         unregisterScreenOffReceiver();
         notificationPlayer.stopRingtone();

         if (rtcClient != null) {
            rtcClient.sendJoin();
         }
      });
   }

   /**
    * Reject call for caller or receiver
    */
   public void rejectCall() {
      logDebug("rejectCall() called.");
      executor.execute(() -> {
         // notify when not answered
         notifyNotAnswered();
         unregisterScreenOffReceiver();

         if (rtcClient != null) {
            rtcClient.sendReject();
         }
         // Forwards the rejection to listeners. Its terminate queues behind this task, so teardown
         // follows it on the same thread.
         onCallRejected();
      });
   }

   /**
    * On hang up leave the room and terminate the call
    */
   public void hangUp() {
      logDebug("hangUp");
      executor.execute(() -> {
         // Notify friend that not answered or busy yet
         if (rtcClient != null) {

            // While the call is still dialing or ringing remotely, a cancel is sent first so the
            // other side stops ringing. Leaving the room is sent in every case where a client
            // exists.
            if (isCallDialing()) {
               rtcClient.sendCancelCall();
            }
            rtcClient.sendLeaveRoom();
         }

         // Pausing first disables the local video track before terminateCall releases the client.
         pauseCall();
         terminateCall();
      });
   }

   /**
    * Read the call data from the intent and create the WebRTC client
    */
   public final void initWebRtcClient(Intent intent) {
      logDebug("initWebRtcClient");
      // The intent must carry signaling details, because the lines below dereference them without
      // a null check.
      signalingDto   = intent.getParcelableExtra("signaling_dto_key");
      chatDto        = intent.getParcelableExtra("chat_dto_key");
      isCaller       = intent.getBooleanExtra("is_caller_key", false);
      callType       = intent.getStringExtra("call_type_key");
      // For the caller, roomUser is the callee (userTo) and remoteUser is the caller (userFrom).
      // For the receiver the two are swapped, so roomUser is always the other party.
      roomUser       = isCaller ? signalingDto.getUserTo() : signalingDto.getUserFrom();
      remoteUser      = isCaller ? signalingDto.getUserFrom() : signalingDto.getUserTo();
      videoEnabled   = isVideoCall();
      // The controller calls resetAudioRoute back. It must exist before acquireWakeLock below,
      // which starts it.
      audioRouter = AudioRouteController.create(getApplicationContext(),
                                                this::resetAudioRoute);

      boolean withVideo = isVideoCall();

      // A video call counts remote video as ready from the start, before any remote-started event
      // arrives.
      if (withVideo) {
         remoteVideoReady = true;
      }
      // Only whether video is enabled changes from call to call. Every other setting is a fixed
      // value.
      WallSettings settings = new WallSettings(withVideo, false,
                                               720, 1280, 30, 1,
                                               "VP9", true, 999, "opus", true);

      // The client is built only once. A second start action keeps the existing client with its
      // original details and settings, and connectToSocket then takes its resume path.
      if (rtcClient == null) {
         rtcClient = new WebRtcClient("wss://signaling.example/signaling/v1/s", signalingDto, settings, this, this, isCaller, eglBase);
      }

      // Audio-only calls hold a proximity wake lock and start the audio router. Video calls skip
      // both, because the screen stays in use.
      if (!isVideoCall()) {
         acquireWakeLock();
      }
   }

   private void switchCameraInternal() {
      // Assumes a client exists. switchCamera checks this only when it queues the task.
      rtcClient.switchCamera();
   }

   public void switchCamera() {

      if (rtcClient != null) {
         executor.execute(this::switchCameraInternal);
      }
   }

   public void toggleMute() {
      logDebug("toggleMute()");

      executor.execute(() -> {
         // Muting is toggled only when the local stream has a first audio track. Otherwise the
         // call has nothing to mute, and the request is dropped.
         if (hasLocalAudioTrack()) {
            boolean enable = !rtcClient.isAudioEnabled();

            rtcClient.setAudioTrackEnabled(enable);
         }
      });
   }

   public void toggleVideo() {
      logDebug("toggleVideo()");

      executor.execute(() -> {

         // The new video state is the opposite of whether capture can start now. It is applied
         // locally and sent to the remote side.
         boolean enabled = !rtcClient.canStartCapture();
         rtcClient.setVideoTrackEnabled(enabled);
         rtcClient.sendVideoState(enabled);

         // Turning video on makes this a video call on speakerphone. It releases the proximity
         // wake lock and stops the audio router. Turning video off reverses this, so the screen
         // blanks again near the face.
         if (enabled) {
            callType = "video_call";
            AudioRouter.getInstance().enableSpeakerphone();
            releaseResources();
         } else {
            callType = "phone_call";
            acquireWakeLock();
         }

         // Set notifications event and pass
         // the state of video
         notifyVideoToggled(enabled);
      });
   }

   /**
    * Add a call event listener to listener list
    * @param listener - call event listener
    */
   public void addListener(CallEventListener listener) {
       // The list allows duplicates, so a listener added twice receives each event twice, and one
       // removeListener removes only one of the entries.
       listeners.add(listener);
   }

   /**
    * Remove a call event listener from listener list
    * @param listener - call event listener
    */
   public void removeListener(CallEventListener listener) {
      listeners.remove(listener);
   }


   /**
    * Handle events when connection is successfully established
    */
   @Override
   public void onConnectionOpen() {
      logDebug("onConnectionOpen");

      // A first open sets up the call. In STATE_RECONNECTING the open is a socket recovery, and
      // the service only rejoins the room.
      if (!isReconnecting()) {
         logDebug("is not reconnecting");
         // The caller starts remote ringing. A receiver already in a call, either in this service
         // or on the telephony side, answers busy and tears down. Otherwise the incoming-call UI
         // starts.
         if (isCaller) {
            if (rtcClient != null) {
               initCallForCaller();
            }
         } else if (isPhoneBusy()) {
            handleBusyForReceiver();
            terminate();
         } else {
            initIncomingCallForReceiver();
         }

         // The steps above only queue work on the executor, so listeners may hear of the open
         // before the call state changes.
         for (CallEventListener callEventListener: listeners) {
            callEventListener.onConnectionOpen();
         }

      } else {
         logDebug("try to join room (reconnect)");
         // try to join because
         // we are reconnecting
         reconnectAttempts = 0;
         reconnectScheduled = false;
         rtcClient.sendJoin();
         callState = "STATE_CONNECTED";
         onReconnected();
      }
   }

    /**
     * Return the local camera stream
     * @return local stream for call
     */
    public MediaStream getLocalStream() {
       return localStream;
    }

    /**
     * Return the remote guest stream
     * @return guest stream
     */
    public MediaStream getRemoteStream() {
       return remoteStream;
    }

    public Person getRoomUser() {
       return roomUser;
    }

    /**
     * Connect peer connection to the signaling web socket
     */
    public void connectToSocket() {

       if (rtcClient != null) {

          // A closed socket is opened. An open one means the call already exists, so capture
          // restarts and the cached streams are given again to listeners.
          if (!rtcClient.isSocketOpen()) {
           logDebug("connectToSocket: not connected");
           rtcClient.connectToSocket();
          } else {
             logDebug("connectToSocket: resume");
             rtcClient.restartVideoCapture();
             notifyExistingStreams();
          }
       }
    }

    /**
     * Set remote ready status and notify listeners
     */
    @Override
    public void onRemoteVideoStarted() {
       remoteVideoReady = true;
       for (CallEventListener callEventListener: listeners) {
          callEventListener.onRemoteVideoStarted();
       }
    }

    /**
     * On remote video stream stopped set remote video ready false
     */
    @Override
    public void onRemoteVideoStopped() {
       remoteVideoReady = false;
       for (CallEventListener callEventListener: listeners) {
          callEventListener.onRemoteVideoStopped();
       }
    }

    /**
     * Switch the call type to audio and notify listeners
     */
    @Override
    public void onSwitchedToAudio() {
       callType = "phone_call";

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onSwitchedToAudio();
       }
    }

    /**
     * Whether remote video is ready and not paused
     */
    public boolean isRemoteVideoReady() {
       // Remote video counts as ready only when it has started and isVideoPaused is false.
       return remoteVideoReady && !isVideoPaused();
    }

    /**
     * Enable all local video tracks
     */
    public void enableVideoIfVideoCall() {

       if (isVideoCall()) {
          if (rtcClient != null) {
             rtcClient.setVideoTrackEnabled(true);
          }
       }
    }

    /**
     * Return current call state
     * @return current call state
     */
    public String getCallState() {
       return callState;
    }

    /**
     * Get the EGL context used for rendering
     * @return current EglBase
     */
    public EglBase getEglBase() {
       return eglBase;
    }

    public String getCallType() {
       return callType;
    }

    public long getConnectTime() {
       return connectTime;
    }

    /**
     * Call status changed - not found, error, connecting, etc.
     * @param status
     */
    @Override
    public void onStatusChanged(String status) {
       logDebug("onStatusChanged: " + status);

       for (CallEventListener callEventListener: listeners) {
          callEventListener.onStatusChanged(status);
       }
    }

    /**
     * Try to reconnect if started call is lost
     */
    @Override
    public void onConnectionFailure() {
       logDebug("onConnectionFailure");

       for (CallEventListener callEventListener: listeners) {
          callEventListener.onConnectionFailure();
       }

       // Listeners hear of the failure first, then a delayed reconnect is scheduled or, once the
       // attempts are used up, the call ends.
       attemptReconnect();
    }

    /**
     * Notify listeners for closed connection
     */
    @Override
    public void onConnectionClosed() {
       logDebug("onConnectionClosed");

       for (CallEventListener callEventListener: listeners) {
          callEventListener.onConnectionClosed();
       }
    }

    @Override
    public void onCallRejected() {
        logDebug("onCallRejected");

        for (CallEventListener callEventListener: listeners) {
            callEventListener.onCallRejected();
        }

        // terminate only queues the teardown on the executor, so listeners above are notified
        // first.
        terminate();
    }

    /**
     * Notify listeners that remote guest is joined
     */
    @Override
    public void onUserJoined() {
       logDebug("onUserJoined");

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onUserJoined();
       }
    }

    /**
     * Notify listeners that a guest has been left
     */
    @Override
    public void onUserLeft() {
       logDebug("onUserLeft");

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onUserLeft();
       }

       // stop call unless left in waiting status
       if (!isWaiting()) {
          terminate();
       }
    }

    /**
     * Notify listeners for created room successfully
     */
    @Override
    public void onRoomCreated() {
       logDebug("onRoomCreated");

       // Ignored once the client has been released by terminateCall.
       if (rtcClient != null) {

          for (CallEventListener callEventListener: listeners) {
              callEventListener.onRoomCreated();
          }

          // Activate speakerphone for video calls
          AudioRouter.getInstance().setSpeakerphone(isVideoCall());
          notificationPlayer.startVoiceSession(CallSound.Tone.RINGING);
          // Starts the 28-minute extension chain. scheduleCallExtension does this only for the
          // caller.
          scheduleCallExtension();
       }
    }

   public final void scheduleCallExtension() {

      // A shut-down scheduler means the call has ended, so the chain stops. Each successful
      // extension schedules the next one 28 minutes later.
      if (isCaller && scheduler != null && !scheduler.isShutdown()) {
         scheduler.schedule(new ExtendCallRunnable(), 28, TimeUnit.MINUTES);
      }
   }

   public class ExtendCallRunnable implements Runnable {
      @Override public void run() {
         logDebug("ExtendCallRunnable");
         // Asks for a new room using the current callType and signalingDto.
         CallSignalingUseCase useCase = new CallSignalingUseCase(roomUser.getId(), callType, signalingDto, new CreateCallRoomUseCase.CreateCallRoomCallback() {
            @Override
            public void onSuccess(CallDetails newSignalingDto) {

               // A null result keeps the current details. The chain still goes on.
               if (newSignalingDto != null) {
                  signalingDto = newSignalingDto;
               }
               scheduleCallExtension();
               logDebug("Reeschedule ExtendCallRunnable");
            }

            @Override
            public void onError(String error) {
               // On error nothing is rescheduled, so extension stops for the rest of the call.
               logDebug(error);
            }
         });

         useCase.execute();
      }
   }

    /**
     * Terminate the call and notify listeners for room disconnect
     */
    @Override
    public void onRoomDisconnected() {

       // terminate needs the executor to accept tasks. After onDestroy has shut it down, only the
       // sound cleanup and listener calls run.
       if (!executor.isShutdown()) {
          terminate();
       }

       notificationPlayer.endCall(true);
       for (CallEventListener callEventListener: listeners) {
           callEventListener.onRoomDisconnected();
       }
    }


    /**
     * Stop the media controller and notify listeners
     */
    @Override
    public void onRemoteJoined() {
       // The remote side has joined, so the local media controller stops.
       notificationPlayer.stopMediaController();

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onRemoteJoined();
       }
    }

    /**
     * Notify listeners for local stream added
     * @param stream - local stream from user's device
     */
    @Override
    public void onAddLocalStream(MediaStream stream) {
       logDebug("onAddLocalStream");
       // The stream is cached before listeners are told, so it can be given again to later
       // listeners.
       localStream = stream;
       notifyLocalStream(stream);
    }

    /**
     * Notify listeners when remote stream is added
     * @param stream - remote stream from the remote guest
     */
    @Override
    public void onAddRemoteStream(MediaStream stream) {
       logDebug("onAddRemoteStream");
       remoteStream = stream;
       notifyRemoteStreamListeners(stream);
    }

    /**
     * Notify listeners when remote stream is removed
     */
    @Override
    public void onRemoveRemoteStream() {
       logDebug("onRemoveRemoteStream");

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onRemoveRemoteStream();
       }
    }

    /**
     * Notify listeners when the video state changes
     * @param enabled - whether video enabled or not
     */
    @Override
    public void onVideoStateChanged(boolean enabled) {

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onVideoStateChanged(enabled);
       }
    }

    /**
     * Notify listener when ice becomes disconnected
     */
    @Override
    public void onIceDisconnected() {
       logDebug("onIceDisconnected");

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onIceDisconnected();
       }
    }

    /**
     * Handle user event on Ice status connected
     */
    @Override
    public void onIceConnected() {
       logDebug("onIceConnected");


       // Only the first connection sets the start time. A reconnect keeps it, so the duration
       // covers the whole call.
       if (connectTime == 0) {
          connectTime = SystemClock.elapsedRealtime();
       }

       // The call connected, so the two-minute timeout must not end it.
       cancelCallTimeout();

       // A first connection from answering or dialing starts in-call audio, with video only if the
       // client is not paused. The foreground notification switches to type 3.
       if (isAnswering() || isCallDialing()) {
          unregisterScreenOffReceiver();
          boolean hasVideo = isVideoCall() && !isVideoPaused();
          notificationPlayer.startCall(hasVideo);
          showCallNotification(3, getString(R.string.lbl_call_in_progress));

      } else if (callState.equals("STATE_WAITING")) {
        onReconnected();
      }

       // Set after the checks above, because they read the state from before the connection.
       callState = "STATE_CONNECTED";

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onIceConnected();
       }
    }

    /**
     * Handle event on Ice status failed unless reconnecting
     */
   @Override
   public void onIceFailed() {
       logDebug("onIceStatusFail");

      // Ignored during a reconnect, where the socket path recovers the call. Otherwise it queues
      // endCall(false) and tells listeners.
      if (!isReconnecting()) {
         setNotificationMuted(false);

         for (CallEventListener callEventListener: listeners) {
            callEventListener.onIceFailed();
         }
      }
   }

    /**
     * Shows a busy notification for the other party. Only the caller posts a chat message. The
     * teardown is then queued.
     */
    @Override
    public void onRemoteBusy() {
       // Show busy call notification
       CallNotificationManager.getInstance().showBusyCallNotification(this, roomUser);

       // track call from the missed call user
       if (isCaller) {
          showMissedCall();
       }

       for (CallEventListener callEventListener: listeners) {
          callEventListener.onRemoteBusy();
       }

       terminate();
    }

    /**
     * Handled like busy: the same busy notification, a caller-only chat message, then teardown.
     */
    @Override
    public void onRemoteUnavailable() {
       // Show busy call notification
       CallNotificationManager.getInstance().showBusyCallNotification(this, roomUser);

       // track call from the missed call user
       if (isCaller) {
          showMissedCall();
       }

       for (CallEventListener callEventListener: listeners) {
          callEventListener.onRemoteUnavailable();
       }

       terminate();
    }

    /**
     * Forward the event to listeners
     */
    @Override
    public void onStreamOpened() {

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onStreamOpened();
       }
    }

    /**
     * Enter waiting state, restart the call timeout and play the sonar tone
     */
    @Override
    public void onCallWaiting() {
       // Waiting restarts the two-minute timeout, so the call ends if ICE does not reconnect
       // before it runs out, and starts the sonar tone.
       callState = "STATE_WAITING";

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onCallWaiting();
       }

       initCallTimeout();
       notifyReconnecting();
    }

    @Override
    public void onSocketReconnected() {

       // Rejoins only after a socket reconnect made by attemptReconnect. Other socket reconnects
       // leave the room state alone.
       if (rtcClient != null && callState != null && callState.equals("STATE_RECONNECTING")) {
          rtcClient.sendJoin();
       }
   }


    /**
     * Pause and terminate the current call
     */
   public synchronized void terminate() {
      // synchronized only covers queuing. Pausing and terminateCall run later on the executor,
      // after any task already queued.
      executor.execute(() -> {
         pauseCall();
         terminateCall();
      });
   }

    @Override
    public void onCallUpdated() {

       for (CallEventListener callEventListener: listeners) {
           callEventListener.onCallUpdated();
       }
    }

    @Override
    public void onSpeakerChanged(boolean speakerOn) {
    }

   @Override public void onReconnectStarted() {
   }

   @Override public void onReconnectSucceeded() {
   }

   @Override
   public void onError(String error) {
      unregisterScreenOffReceiver();

      // Two fixed error values end the call. Every error, these included, is then forwarded to
      // listeners.
      if (error.equals("9006") || error.equals("CONVERSATION_NOT_FOUND")) {
         terminate();
      }
      notifyError(error);
   }

   // End call routine
   // Try to totaly stop all running activities
   // and close connection
   public final void terminateCall() {
      // A scheduler that is missing or shut down means teardown already ran. This return makes
      // repeated terminate calls do nothing.
      ScheduledExecutorService currentScheduler = scheduler;
      if (currentScheduler == null || currentScheduler.isShutdown()) {
         return;
      }
      EventBusHolder.getInstance().post(new CallEvent(128534));

      // The duration message needs the connected state, so it must come before the state is reset
      // to idle below.
      if (isConnected() && isCaller) {
         notifyCallEnded();
      }

      logDebug("rawTerminate() called.");
      callState = "STATE_IDLE";
      releaseResources();
      // These mute calls are queued on the executor. When terminateCall itself runs there, they
      // run only after it returns.
      setNotificationMuted(true);
      // shutdownNow cancels the pending extension and reconnect tasks and also marks this teardown
      // as done for the guard above.
      scheduler.shutdownNow();
      // cancel receiver timeout
      cancelCallTimeout();
      setNotificationMuted(false);
      // Stop the call foreground service
      stopForeground(true);

      if (headsetReceiver != null) {
         unregisterReceiver(headsetReceiver);
         headsetReceiver = null;
      }

      releaseResources();
      notificationPlayer.endCall(false);
      // Notify listeners that the call is terminated
      onTerminate();

      // The field is cleared, so callbacks that arrive late skip their client calls through the
      // existing null checks.
      if (rtcClient != null) {
         rtcClient.release();
         rtcClient = null;
      }
      setNotificationMuted(false);
      // The service ends once no client is bound, and onDestroy then finishes the cleanup.
      stopSelf();
   }

   public final boolean isPhoneBusy() {
      TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
      // Busy when this service already has a call in progress or the telephony call state is not
      // idle.
      return callState != "STATE_IDLE" || telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
   }

   public final void initCallForCaller() {
      logDebug("initCallForCaller");
      executor.execute(() -> {
         startRemoteRinging();
      });
   }

   private void startRemoteRinging() {
      // Type 2 is the outgoing notification. startCall then starts the call on the client.
      callState = "STATE_REMOTE_RINGING";
      showCallNotification(2, getString(R.string.lbl_calling_person));
      rtcClient.startCall();
   }

   public final void initIncomingCallForReceiver() {
      logDebug("initIncomingCallForReceiver");
      executor.execute(() -> {
         startIncomingCall();
      });
   }

   /**
    * Show the incoming call notification, play the ringtone and open the call activity
    */
   private void startIncomingCall() {
      // The power-button receiver is added so pressing it silences the ringtone. Type 1 is the
      // incoming notification, and the ringtone play is queued before the activity opens.
      callState = "STATE_ANSWERING";
      registerScreenOffReceiver();
      showCallNotification(1, getString(R.string.lbl_incoming_call));
      playIncomingRingtone();

      startVideoCallActivity(signalingDto, callType);
   }

   public final void handleBusyForReceiver() {
      logDebug("handleBusyForReceiver");
      executor.execute(() -> {
         sendBusy();
      });
   }

   public final void notifyNotAnswered() {

      if (remoteUser != null) {
         sendChatMessage(getString(R.string.lbl_not_answered_call, remoteUser.getFullName()));
      }
   }

   public final void showMissedCall() {

      if (remoteUser != null) {
         sendChatMessage(getString(R.string.lbl_missed_call_from, remoteUser.getFullName()));
      }
   }

   public final void notifyCallEnded() {
      // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, shown as 02:05. Minutes are
      // not capped, so 3725000 ms shows as 62:05.
      long totalDuration = SystemClock.elapsedRealtime() - connectTime;

      Locale locale      = LocaleProvider.getLocale();
      String duration =
          String.format(locale, "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(totalDuration),
                        TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(totalDuration))
          );

      sendChatMessage(getString(R.string.lbl_call_ended_duration, duration));
   }

   public final void sendChatMessage(String message) {

      // Needs roomUser when the start intent carried no chat. The built item is kept for later
      // messages.
      if (chatDto == null) {
         chatDto = createChatDto(roomUser.getId());
      }
      SendMessageUseCase sender = new SendMessageUseCase(chatDto);
      sender.sendText(message);
   }

   public final ChatItem createChatDto(String roomUserId) {
      ChatItem chatDto = new ChatItem();
      // The chat id comes from converting roomUser's id string with IdConverter.
      chatDto.setId(new IdConverter().toId(roomUserId));

      return chatDto;
   }

   public final void showCallNotification(int type, String message) {
      logDebug("showCallNotification()");
      // The bundle uses the same keys as the start intent. user_dto_key is added only when call
      // details exist.
      Bundle data = new Bundle();
      data.putBoolean("is_caller_key", isCaller);
      data.putString("call_type_key", callType);
      data.putParcelable("signaling_dto_key", signalingDto);

      if (signalingDto != null) {
         data.putParcelable("user_dto_key", signalingDto.getUserFrom());
      }

      postCallNotification(type, message, data);
   }

  public boolean isConnected() {
     return callState != null && callState.equals("STATE_CONNECTED");
  }

  public final boolean isVideoCall() {
     return callType != null && callType.equals("video_call");
  }

  public boolean isCallInitiator() {
     return isCaller;
  }

  /**
   * Takes audio focus again before playing the system default ringtone, since a call may have
   * released it.
   */
  private void playDefaultRingtone() {
    notificationPlayer.requestAudioFocus();
    notificationPlayer.playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE), false);
  }

  public final void playIncomingRingtone() {
    executor.execute(() -> {
       playDefaultRingtone();
    });
  }

  private void playSonar() {
     notificationPlayer.startVoiceSession(CallSound.Tone.SONAR);
  }

  public final void startSonarTone() {
    executor.execute(() -> {
       playSonar();
    });
  }

  private void stopRinging() {
     // Releases the player's resources, which also stops the sonar tone.
     notificationPlayer.releaseResources();
  }

   public final void stopSonarTone() {
      executor.execute(() -> {
         stopRinging();
      });
   }

   // terminate the call if it is not connected within two minutes
   public final void initCallTimeout() {
      logDebug("initCallTimeout");
      // Any earlier timeout is cancelled first, so only the newest two-minute window can end the
      // call.
      cancelCallTimeout();
      timeoutExecutor = Executors.newScheduledThreadPool(1);
      // The task keeps the call details it was scheduled with. A later update by
      // ExtendCallRunnable does not affect it.
      timeoutExecutor.schedule(new TimeoutRunnable(signalingDto), 2, TimeUnit.MINUTES);
   }

   public class TimeoutRunnable implements Runnable {
      public final CallDetails signalingDto;

      public TimeoutRunnable(CallDetails signalingDto) {
         this.signalingDto = signalingDto;
      }

      @Override public void run() {

         // Without a room id the timeout does nothing. A connected call is left alone too.
         if (signalingDto != null && signalingDto.getRoomId() != null) {

            if (!callState.equals("STATE_CONNECTED")) {

                  logDebug("Time out for: " + signalingDto.getRoomId());

                  // A receiver that never answered gets a missed-call notification for the caller.
                  // A timed-out caller posts a chat message.
                  if (callState.equals("STATE_ANSWERING") || callState.equals("STATE_LOCAL_RINGING")) {
                     trackCallUser(roomUser);
                  }

                  // track call from the missed call user
                  if (isCaller) {
                     showMissedCall();
                  }

               terminate();
            }
         }
      }
   }

    public final void registerHeadsetReceiver() {
        headsetReceiver = new HeadsetReceiver();
        // ACTION_HEADSET_PLUG is a sticky broadcast, so registration delivers the last plug intent
        // at once. It arrives while the state is still idle, so it changes nothing.
        registerReceiver(headsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public final void registerScreenOffReceiver() {
       logDebug("registerPowerButtonReceiver");

       // Registers once per ringing period, so a repeat call does not add a second receiver.
       if (screenOffReceiver == null) {
          screenOffReceiver = new ScreenOffReceiver();
          registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
       }
    }

   public final void unregisterScreenOffReceiver() {

      if (screenOffReceiver != null) {
         unregisterReceiver(screenOffReceiver);
         screenOffReceiver = null;
      }
   }

    public void startCallForeground(int type, String title, String message, Bundle data, Bitmap avatar) {
      Notification notification = new CallNotificationBuilder().build(getApplicationContext(), type, title, message, avatar, data);
      // A fixed notification id, so each new notification for the call replaces the previous one.
      startForeground(532312, notification);
    }

    public final void logDebug(String message) {
       Log.d("WebRtcClient", message);
    }

   // Set speaker on / off and notify listeners
   public final void setSpeakerOn(boolean onSpeaker) {
      // Routes audio first, then reports the new speaker state to every listener.
      AudioRouter.getInstance().setSpeakerphone(onSpeaker);

      for (CallEventListener callEventListener: listeners) {
         callEventListener.onSpeakerChanged(onSpeaker);
      }
   }

   /**
    * Show missed call notification for the given user
    * @param tracker - call user
    */
   public final void trackCallUser(Person tracker) {

      if (tracker != null) {
          CallNotificationManager.getInstance().showMissedCallNotification(this, tracker);
      }
   }

    public final void notifyLocalStream(MediaStream stream) {
      for (CallEventListener callEventListener: listeners) {
          callEventListener.onAddLocalStream(stream);
       }
    }

   public final void notifyRemoteStreamListeners(MediaStream stream) {
      for (CallEventListener callEventListener: listeners) {
          callEventListener.onAddRemoteStream(stream);
       }
   }

   public final void notifyError(String error) {
      for (CallEventListener callEventListener: listeners) {
          callEventListener.onError(error);
      }
   }

   private void notifyAvatarLoaded(int notificationId, String title, String message, Bundle data, Bitmap avatarBitmap) throws Exception {
      // Declared to throw Exception to fit the RxJava consumer that calls it.
      startCallForeground(notificationId, title, message, data, avatarBitmap);
   }

   private void notifyAvatarError(int notificationId, String title, String message, Bundle data, Throwable throwable) throws Exception {
      // A failed avatar load still starts the foreground notification, only without a picture.
      startCallForeground(notificationId, title, message, data, null);
   }

   public final void startVideoCallActivity(CallDetails dto, String callType) {
      logDebug("startVideoCallActivity()");
      // Started from a service context, so FLAG_ACTIVITY_NEW_TASK is required. CLEAR_TOP brings an
      // existing instance forward instead of stacking another.
      Intent i = new Intent(this, VideoCallActivityForSvc.class);
      i.putExtra("call_type_key", callType);
      i.putExtra("signaling_dto_key", dto);

      if (dto != null) {
         i.putExtra("user_dto_key", dto.getUserFrom());
      }
      // The status text is the incoming-call string, no matter which side starts the activity.
      i.putExtra("call_state_text_key", getString(R.string.lbl_incoming_call));
      i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(i);
   }

   public final void postCallNotification(int type, String message, Bundle data) {
      // get the user dto to show the profile in notification
      CallDetails dto = data.getParcelable("signaling_dto_key");
      String imgUrl = null;
      String title = null;
      // The bundle's caller flag is used here, not the field. showCallNotification copies the
      // field into it.
      boolean isCaller = data.getBoolean("is_caller_key", false);

      if (dto != null) {

         // if caller then use profile pic of the callee
         if (isCaller && dto.getUserTo() != null && dto.getUserTo().getPictureDTO() != null) {
            imgUrl = dto.getUserTo().getPictureDTO().getUrl();
            title = dto.getUserTo().getFullName();

            // else if there is userfrom then use profile pic of the caller
         } else if (dto.getUserFrom() != null && dto.getUserFrom().getPictureDTO() != null) {
            imgUrl = dto.getUserFrom().getPictureDTO().getUrl();
            title = dto.getUserFrom().getFullName();
         }
      }

      // With a picture URL the bitmap loads asynchronously, and the foreground starts when it
      // arrives or fails. Without one it starts at once, with a title that may be null.
      if (imgUrl != null) {
         Single<Bitmap> avatarLoader = UseCaseExecutor.execute(new LoadBitmapUseCase(imgUrl));
         final String userTitle = title;

         Disposable avatarSubscription = avatarLoader
             .subscribe((avatarBitmap) -> notifyAvatarLoaded(type, userTitle, message, data, avatarBitmap),
                        (throwable) -> notifyAvatarError(type, userTitle, message, data, throwable));

         subscriptions.getStore().add(this, avatarSubscription);

      } else {
         startCallForeground(type, title, message, data, null);
      }
   }

   // Return TRUE when the local audio track is enabled
   public boolean isAudioMuted() {
      return rtcClient != null && rtcClient.isAudioEnabled();
   }

   public boolean isVideoPaused() {
       return rtcClient != null && rtcClient.isRelayActive();
   }

   public final boolean hasLocalAudioTrack() {
      // Requires a first audio track that is not null, not just a list that is not empty.
      return localStream != null && localStream.audioTracks != null && !localStream.audioTracks.isEmpty()
             && localStream.audioTracks.get(0) != null;
   }

   public final boolean hasLocalVideoTrack() {
      return localStream != null && localStream.videoTracks != null && !localStream.videoTracks.isEmpty()
          && localStream.videoTracks.get(0) != null;
   }
   public final void notifyVideoToggled(boolean videoState) {
      for (CallEventListener callEventListener: listeners) {
         callEventListener.onVideoStateChanged(videoState);
      }
   }

   private void applyNotificationMute(boolean mute) {

      // The null check covers mute tasks that run after onDestroy has cleared the player.
      if (notificationPlayer != null) {
         notificationPlayer.endCall(mute);
      }
   }

   public final void cancelCallTimeout() {
      logDebug("cancelCallTimeout");

      // shutdownNow drops the pending timeout. The field keeps the stopped executor until the next
      // initCallTimeout replaces it.
      if (timeoutExecutor != null) {
         timeoutExecutor.shutdownNow();
      }
   }

   public final void pauseCall() {

      // Idempotent. The first pause saves whether capture was on and then turns the track off, so
      // a video call resumes with video and an audio call stays audio.
      if (!callPaused) {
         callPaused   = true;

         if (rtcClient != null) {
            videoEnabled = rtcClient.canStartCapture();
            rtcClient.setVideoTrackEnabled(false);
         }
      }
   }

   public final void setNotificationMuted(boolean mute) {

      executor.execute(() -> {
         applyNotificationMute(mute);
      });
   }
   public boolean isAnswering() {
      return callState != null && callState.equals("STATE_ANSWERING");
   }

   public boolean isCallDialing() {
      // Dialing and remote ringing count as an outgoing call not yet answered. hangUp sends a
      // cancel in these states.
      return callState != null && (callState.equals("STATE_DIALING") || callState.equals("STATE_REMOTE_RINGING"));
   }

   public boolean isIdle() {
      return callState != null && callState.equals("STATE_IDLE");
   }

   public final boolean isReconnecting() {
      return callState != null && callState.equals("STATE_RECONNECTING");
   }

   public final boolean isWaiting() {
      return callState != null && callState.equals("STATE_WAITING");
   }

   public final void attemptReconnect() {
      logDebug("attemptToReconnect " + reconnectAttempts);

      // Allows five attempts, each 15 seconds after a failure. Example: four failures in a row
      // leave the count at 4, and one more attempt is allowed. A failure once the count is 5 ends
      // the call.
      if (reconnectAttempts < 5) {

         // Only one attempt may be pending at a time. Failures inside the 15-second window are
         // absorbed.
         if (!reconnectScheduled) {
            notifyReconnecting();
            reconnectScheduled = true;
            scheduler.schedule(
                () -> {
                   onReconnectAttempt();
                }, 15, TimeUnit.SECONDS
            );
         }

      } else {
         // cancel call
         logDebug("Max reconnection attempts reached.");
         terminate();
      }
   }

   private void onReconnectAttempt() {
      reconnectAttempts++;
      // The state is set before the socket opens, so onConnectionOpen takes the rejoin branch.
      callState = "STATE_RECONNECTING";
      connectToSocket();
      reconnectScheduled = false;
   }

   public final void notifyReconnecting() {
      // The sonar tone signals that the connection is being restored, and listeners are told that
      // reconnecting has begun.
      startSonarTone();

      for (CallEventListener callEventListener: listeners) {
         callEventListener.onReconnectStarted();
      }
   }

   public final void onReconnected() {
      stopSonarTone();

      for (CallEventListener callEventListener: listeners) {
         callEventListener.onReconnectSucceeded();
      }
   }

   public final void notifyExistingStreams() {

      // The local stream is given again only when it has a video track. The remote stream is given
      // whenever it is cached.
      if (localStream != null && hasLocalVideoTrack()) {
          notifyLocalStream(localStream);
      }

      if (remoteStream != null) {
          notifyRemoteStreamListeners(remoteStream);
      }
   }

   /**
    * Send busy signal and show missed call notification for the room user
    */
   private void sendBusy() {
      if (rtcClient != null) {
          rtcClient.sendBusy();
      }
      // Sends the busy signal when a client exists, then shows a missed-call notification for the
      // other party.
      trackCallUser(roomUser);
   }

   // notify listeners when call becomes closed
   @Override
   public void onTerminate() {
      logDebug("onTerminate()");

      for (CallEventListener callEventListener: listeners) {
          callEventListener.onTerminate();
      }
   }

// Whether the speaker can be used on call
   public boolean isSpeakerAvailable() {

      // The speaker counts as available only while the client reports video enabled.
      return rtcClient != null && rtcClient.isVideoEnabled();
   }

   /**
    *  Utility method to select audio device
    *  Speaker phone turns speaker on, other devices turn it off
    * @param audioDevice - selected audio device
    */
   public final void selectAudioDevice(AudioDevice audioDevice) {
      // Handle supported audio devices
      switch (audioDevice) {
         // Only the speaker turns speakerphone on. Earpiece, Bluetooth and wired headset all turn
         // it off. NONE falls to the logged default.
         case SPEAKER_PHONE:
            setSpeakerOn(true);
            break;
         case EARPIECE:
         case BLUETOOTH:
         case WIRED_HEADSET:
            setSpeakerOn(false);
            break;
         default:
            Log.e("WebRtcClient", "Invalid audio device selection");
            break;
      }
   }

   public final void resetAudioRoute() {

      // Called back by AudioRouteController. When another route is present, audio moves to the
      // earpiece.
      if (audioRouter.hasAlternateRoute()) {
         selectAudioDevice(AudioDevice.EARPIECE);
      }
   }

   public final void acquireWakeLock() {
      // A wake lock still held from an earlier call is released before a new one is created. The
      // field then refers only to the newest one.
      if (wakeLock != null && wakeLock.isHeld()) {
         wakeLock.release();
      }
      // A proximity screen-off lock blanks the display while the phone is near the face. The audio
      // router starts with it, so both run only in audio mode.
      wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "videocall:wakelogtag");
      wakeLock.acquire();
    audioRouter.start();
   }

   public final void releaseResources() {

      // Both checks make this idempotent. It is called several times during one teardown and again
      // in onDestroy.
      if (wakeLock != null && wakeLock.isHeld()) {
         wakeLock.release();
      }

    if (audioRouter != null) {
      audioRouter.stop();
    }
   }

   public enum AudioDevice {
      SPEAKER_PHONE,
      WIRED_HEADSET,
      EARPIECE,
      BLUETOOTH,
      NONE
   }

   public static class HeadsetReceiver extends BroadcastReceiver {
      public HeadsetReceiver() {}

      @Override
      public void onReceive(Context context, Intent intent) {

         // The broadcast is sent back as a start command, so the headset change is handled on the
         // service executor in turn.
         Intent serviceIntent = new Intent(context, WebRtcCallService.class);
         serviceIntent.setAction("WIRED_HEADSET_CHANGE");
         context.startService(serviceIntent);
      }
   }

   public static class ScreenOffReceiver extends BroadcastReceiver {
      public ScreenOffReceiver() {}

      @Override
      public void onReceive(Context context, Intent intent) {

         // The action is checked before the service is started, so only a screen-off intent starts
         // it.
         if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            Intent serviceIntent = new Intent(context, WebRtcCallService.class);
            serviceIntent.setAction("SCREEN_OFF");
            context.startService(serviceIntent);
         }
      }
   }
}
