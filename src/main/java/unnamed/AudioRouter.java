/*
 * Keeps one shared handle on the system audio service and switches the speakerphone, setting the
 * audio mode to match each time. Callers get the single instance from getInstance; the
 * AudioManager is fetched from the application context when that instance is first built.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import com.garvenex.v2.GarveNexApplication;

public class AudioRouter {
    public static AudioRouter instance;
    public AudioManager audioManager = (AudioManager) GarveNexApplication.getInstance().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

    /**
     * Builds the instance lazily on first call; the lock keeps two threads from each creating one.
     */
    public static synchronized AudioRouter getInstance() {
        if (instance == null) {
            instance = new AudioRouter();
        }
        return instance;
    }

    public void setAudioMode(int mode) {
        this.audioManager.setMode(mode);
    }

    public void enableSpeakerphone() {
        setAudioMode(3);
        setSpeakerphone(true);
    }

    public AudioManager getAudioManager() {
        return this.audioManager;
    }

    public boolean isSpeakerphoneOn() {
        return this.audioManager.isSpeakerphoneOn();
    }

    /**
     * The mode is set before the speaker changes: 3 (MODE_IN_COMMUNICATION) when turning it on, 2
     * (MODE_IN_CALL) when turning it off.
     */
    public void setSpeakerphone(boolean enabled) {
        if (enabled) {
            setAudioMode(3);
        } else {
            setAudioMode(2);
        }
        this.audioManager.setSpeakerphoneOn(enabled);
    }

    /**
     * Flips the current state and returns the new one, so a speaker that is off ends up on and the
     * method returns true.
     */
    public boolean toggleSpeakerphone() {
        boolean enabled = !this.audioManager.isSpeakerphoneOn();
        setSpeakerphone(enabled);
        return enabled;
    }
}
