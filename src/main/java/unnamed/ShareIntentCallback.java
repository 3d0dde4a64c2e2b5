/*
 * Callbacks a view implements so media from intents and the camera reach it, plus a progress
 * toggle.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

public interface ShareIntentCallback extends BaseView2 {

    void addMediaFromIntent(List<Uri> mediaList, Intent data);

    void setProgressVisible(boolean visible);

    void handleImagePicked(Intent data, Uri outputUri, String selectedFile);

    void launchCamera(Intent pictureIntent);
}
