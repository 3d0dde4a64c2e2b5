/*
 * Plays a chat voice note through AudioRecordHelper's single player: it starts the note, pauses
 * it, stops playback as recording does, and then plays the note again. Robolectric's media player
 * shadow is given the file's info first so that preparing that path succeeds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Chat voice notes play through the one shared player. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordHelperTest {

    @Test
    public void aPausedNotePlaysItsFileAgainAfterPlaybackWasStopped() throws Exception {
        String path = "/data/user/0/com.garvenex.android/cache/audio-1.m4a";
        // Registers a 5000 ms clip for the path; without media info the shadow player cannot
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(5000, 0));
        PlaybackCallback callback = new PlaybackCallback() {
            @Override public void onStarted() { }
            @Override public void onPaused() { }
            @Override public void onStopped() { }
        };
        AudioRecordHelper helper = new AudioRecordHelper();
        // The first toggle starts playback, and the idle lets the asynchronous prepare finish; the
        // second toggle on the same path pauses.
        helper.togglePlayback(path, callback);
        shadowOf(Looper.getMainLooper()).idle();
        helper.togglePlayback(path, callback);
        // Recording a new note (record) stops playback first.
        helper.stopPlayback();

        // After stopPlayback, toggling the same path must set the data source again rather than
        // resume the stopped player.
        helper.togglePlayback(path, callback);
        shadowOf(Looper.getMainLooper()).idle();

        // Reads the helper's player field directly; it must hold the note's path and be playing.
        assertEquals(DataSource.toDataSource(path), shadowOf(helper.player).getDataSource());
        assertTrue(helper.player.isPlaying());
    }
}
