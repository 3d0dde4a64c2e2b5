package unnamed;

import android.net.Uri;

/**
 * Receives the recorded audio file once a recording ends.
 */
public interface RecordingCallback {

    void onRecordingFinished(Uri audioUri);
}
