/*
 * Drives call audio through its stages: ringing, starting the call, the voice session and hang-up.
 * Each stage takes the shared AudioManager from AudioRouter, sets mode, microphone mute and
 * speaker routing, and then starts or stops the ringtone player, the CallSound player or a short
 * sound effect. Speaker routing depends on isHeadsetConnected, so a headset always wins over the
 * speaker. endCall undoes the routing and releases the focus that requestAudioFocus takes.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;

import com.garvenex.android.R;

public class CallAudioManager {
    public final CallSound mediaController;
    public final RingtonePlayer ringtonePlayer;
    public final SoundPool soundPool;
    public final int connectedSoundId;
    public final int disconnectedSoundId;

    public CallAudioManager(Context context) {
        this.ringtonePlayer = new RingtonePlayer(context);
        this.mediaController = new CallSound(context);
        // A pool with a single stream, so a new effect replaces one that is still playing; both
        // effects are loaded once here and played by id later.
        this.soundPool = new SoundPool(1, 0, 0);
        this.connectedSoundId = this.soundPool.load(context, R.raw.webrtc_completed, 1);
        this.disconnectedSoundId = this.soundPool.load(context, R.raw.webrtc_disconnected, 1);
    }

    public void requestAudioFocus() {
        // Asks for focus on stream 0 (voice call) with gain type 4 (transient exclusive), with no
        // listener for focus changes.
        AudioRouter.getInstance().getAudioManager().requestAudioFocus(null, 0, 4);
    }

    public final boolean isHeadsetConnected() {
        boolean connected = false;
        AudioManager audioManager = AudioRouter.getInstance().getAudioManager();
        // Before API 23 there is no device list, so the older wired-headset and A2DP checks stand
        // in for it.
        if (Build.VERSION.SDK_INT < 23) {
            if (audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn()) {
                connected = true;
            }
            return connected;
        }
        // Output devices: wired headset (3), wired headphones (4), Bluetooth A2DP (8) or Bluetooth SCO (7)
        AudioDeviceInfo[] devices = audioManager.getDevices(2);
        boolean found = false;
        for (AudioDeviceInfo audioDeviceInfo : devices) {
            if (audioDeviceInfo.getType() == 3 || audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 8 || audioDeviceInfo.getType() == 7) {
                found = true;
            }
        }
        return found;
    }

    public void stopRingtone() {
        this.ringtonePlayer.stop();
    }

    public void stopMediaController() {
        this.mediaController.stop();
    }

    /**
     * Stops any ringing or connecting sound first so it does not carry into the call. Example:
     * with enableSpeaker true and a wired headset plugged in, the speaker stays off.
     */
    public void startCall(boolean enableSpeaker) {
        AudioManager audioManager = AudioRouter.getInstance().getAudioManager();
        stopRingtone();
        stopMediaController();
        audioManager.setMode(3);
        if (!isHeadsetConnected()) {
            audioManager.setSpeakerphoneOn(enableSpeaker);
        } else {
            audioManager.setSpeakerphoneOn(false);
        }
        this.soundPool.play(this.connectedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    public void playRingtone(Uri ringtoneUri, boolean noCheck) {
        AudioManager audioManager = AudioRouter.getInstance().getAudioManager();
        // The ringtone goes to the speaker only when no headset is connected and Bluetooth SCO is
        // off, so a connected headset rings privately.
        boolean shouldUseSpeaker = !isHeadsetConnected() && !audioManager.isBluetoothScoOn();
        audioManager.setMode(AudioManager.MODE_RINGTONE);
        audioManager.setMicrophoneMute(false);
        audioManager.setSpeakerphoneOn(shouldUseSpeaker);
        this.ringtonePlayer.play(ringtoneUri, noCheck);
    }

    public void startVoiceSession(CallSound.Tone mediaConnectedListener) {
        AudioManager audioManager = AudioRouter.getInstance().getAudioManager();
        audioManager.setMicrophoneMute(false);
        // The speaker is kept on only if it was already on and no headset is connected; this call
        // never turns it on from off.
        audioManager.setSpeakerphoneOn(AudioRouter.getInstance().isSpeakerphoneOn() && !isHeadsetConnected());
        audioManager.setMode(3);
        this.mediaController.start(mediaConnectedListener);
    }

    /**
     * Resets every route it changed, in the order stop sounds, SCO, speaker, microphone, mode,
     * focus, so the device returns to normal playback.
     */
    public void endCall(boolean playSound) {
        AudioManager audioManager = AudioRouter.getInstance().getAudioManager();
        stopRingtone();
        stopMediaController();
        if (playSound) {
            this.soundPool.play(disconnectedSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
        if (audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMicrophoneMute(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        // Focus is abandoned with a null listener, matching the request made in
        // requestAudioFocus.
        audioManager.abandonAudioFocus(null);
    }

    public void releaseResources() {
        stopRingtone();
        stopMediaController();
    }
}
