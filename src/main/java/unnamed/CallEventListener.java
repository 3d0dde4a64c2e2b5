/*
 * One callback per call event: connection, room, remote party, media streams, ICE, reconnection,
 * speaker and ending. Six methods carry a value: the status text, the error text, the two added
 * streams, and the video and speaker flags. Every other method is a bare signal.
 */
package unnamed;

import org.webrtc.MediaStream;

/**
 * What happens during a call, as WebRtcClient reports it to WebRtcCallService and the service
 * passes it on to the call screen (WebRtcCallService.addListener).
 */
public interface CallEventListener {
    void onConnectionOpen();

    void onConnectionFailure();

    void onConnectionClosed();

    void onStatusChanged(String status);

    void onRoomCreated();

    void onRoomDisconnected();

    void onUserJoined();

    void onUserLeft();

    void onRemoteJoined();

    void onCallRejected();

    void onCallWaiting();

    void onCallUpdated();

    void onRemoteBusy();

    void onRemoteUnavailable();

    void onStreamOpened();

    /**
     * Local and remote streams arrive through separate methods, so a listener knows which side a
     * stream comes from without inspecting it.
     */
    void onAddLocalStream(MediaStream stream);

    void onAddRemoteStream(MediaStream stream);

    void onRemoveRemoteStream();

    void onRemoteVideoStarted();

    void onRemoteVideoStopped();

    void onSwitchedToAudio();

    void onVideoStateChanged(boolean enabled);

    void onIceConnected();

    void onIceDisconnected();

    void onIceFailed();

    void onSocketReconnected();

    void onSpeakerChanged(boolean speakerOn);

    void onReconnectStarted();

    void onReconnectSucceeded();

    void onError(String error);

    void onTerminate();
}
