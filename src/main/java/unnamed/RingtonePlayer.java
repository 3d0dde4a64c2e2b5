/*
 * Plays one ringtone at a time through a single MediaPlayer that play creates and stop releases.
 * Both methods are synchronized on the instance, so a play on one thread cannot interleave with a
 * stop on another.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Rings for an incoming call: plays the ringtone in a loop until stop().
 */
public class RingtonePlayer {
    public final Context context;
    public MediaPlayer player;

    public RingtonePlayer(Context context) {
        this.context = context;
    }

    /**
     * Unless ignoreRingerMode is set, a phone in silent or vibrate mode does not ring.
     */
    public synchronized void play(Uri ringtoneUri, boolean ignoreRingerMode) {
        // Any earlier ringtone is released first, so two players never ring at once.
        stop();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With no tone, or a phone in silent or vibrate mode, nothing plays; the old player is
        // already stopped.
        if (ringtoneUri == null
                || (!ignoreRingerMode && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)) {
            return;
        }
        try {
            player = new MediaPlayer();
            // Ringtone usage sends the sound to the ring stream; the attributes must be set before
            // prepare to take effect.
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setDataSource(context, ringtoneUri);
            player.setLooping(true);
            // Synchronous prepare blocks the calling thread while the source is read.
            player.prepare();
            player.start();
        } catch (Exception e) {
            GarveNexUtils.logError("RingtonePlayer", String.valueOf(e.getMessage()));
            // A failed setup releases the half-built player, so the field is null again.
            stop();
        }
    }

    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            player.release();
            player = null;
        }
    }
}
