package unnamed;

import android.net.Uri;

/**
 * Records chat voice notes to a file Uri and plays audio files back, reporting through callbacks
 * (AudioRecordHelper).
 */
public interface AudioController {

    Uri createRecordingUri();

    void stopPlayback();

    void record(String filename, RecordingCallback recordingCallback);

    void deleteRecording(Uri audioUri);

    void togglePlayback(String currentPath, PlaybackCallback playbackCallback);

    void cancelRecording(Uri audioUri);

    void stopRecording(Uri audioUri);
}
