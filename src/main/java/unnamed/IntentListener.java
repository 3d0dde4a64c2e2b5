package unnamed;

import android.content.Intent;

/**
 * A presenter that routes the intent its screen was opened with.
 */
public interface IntentListener {
    void release();

    void handleIntent(Intent intent);
}
