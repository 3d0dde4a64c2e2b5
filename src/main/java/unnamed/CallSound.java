package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The call's own looping tones on the voice-call stream: the ring-back a caller hears while the
 * other side rings, and the sonar a call plays while it tries to reconnect.
 */
public class CallSound {

    public enum Tone {
        RINGING(ToneGenerator.TONE_SUP_RINGTONE),
        SONAR(ToneGenerator.TONE_SUP_CALL_WAITING);

        public final int toneType;

        Tone(int toneType) {
            this.toneType = toneType;
        }
    }

    public final Context context;
    public ToneGenerator generator;

    public CallSound(Context context) {
        this.context = context;
    }

    /**
     * Stops any tone still playing and starts the given one; it repeats until stop().
     */
    public synchronized void start(Tone tone) {
        stop();
        try {
            generator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 80);
            generator.startTone(tone.toneType);
        } catch (RuntimeException e) {
            // The device refused a tone generator: the call goes on without the tone.
            generator = null;
        }
    }

    public synchronized void stop() {
        if (generator != null) {
            generator.stopTone();
            generator.release();
            generator = null;
        }
    }
}
