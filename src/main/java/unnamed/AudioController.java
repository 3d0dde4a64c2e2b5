package unnamed;

import android.net.Uri;

/**
 * Holds the selected, crop and temp audio Uris, and starts uploads and downloads that report
 * through callbacks.
 */
public interface AudioController {

    Uri getSelectedUri();

    void clearSelection();

    void uploadFile(String duration, RecordingCallback recordingCallback);

    void removeUri(Uri audioUri);

    void downloadFile(String duration, PlaybackCallback playbackCallback);

    void setCropUri(Uri uri);

    void setTempUri(Uri tempUri);
}
