package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * What the share-receiving screen (SimpleDataReceiverActivity) asks of its presenter
 * (SharedMediaPresenter): the gallery permission state, then the shared items to route.
 */
public interface SharedMediaContract {

    void onGalleryAccessResult(boolean accessResult);

    void onExternalStoragePermissionResult(Intent data);

    void handleMultipleItems(List<Uri> uris, Intent intent);

    void handleSharedItem(Intent intent, Uri uri, String mime);

    void onDestroy();
}
