/*
 * Handles media shared into the app. It checks each incoming item, forwards the launching intent
 * to the view, and stores the pending URI or list. It registers on an event bus at construction. A
 * later event with code 300, 500 or 400 starts a background thread that resolves the pending media
 * to local files and posts the result as code 100 for one URI or 200 for a list. onDestroy
 * unregisters and clears the view, and every view call checks for null first.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SharedMediaPresenter implements SharedMediaContract {

    /**
     * The view that receives intents, errors and state changes; it becomes null once onDestroy
     * runs.
     */
    public EventsView view;
    /**
     * Single image or video URI kept until the bus delivers code 300 or 500.
     */
    public Uri pendingUri;
    /**
     * List from a multi-item share, kept until a code 400 event arrives.
     */
    public List<Uri> pendingUris;

    public SharedMediaPresenter(EventsView view) {
        this.view = view;
        // Registration lets the bus call onSharedMediaEvent, and onDestroy undoes it.
        EventBusHolder.getInstance().register(this);
    }

    @Override
    public void handleMultipleItems(List<Uri> uris, Intent intent) {
        // A null or empty list shows the generic error and leaves the stored state unchanged.
        if (uris == null || uris.isEmpty()) {
            showError(getString(R.string.msg_error_generic));
            return;
        }

        // at most 20 items can be shared at once
        if (uris.size() > 20) {
            // The message template is formatted with the limit of 20 in the provider's locale.
            String str = getString(R.string.msg_error_share_max_items);
            showError(String.format(LocaleProvider.getLocale(),
                    str, 20));
            return;
        }
        // Type 3 marks a multi-item share; handleSharedItem uses 0 for an image and 1 for a video.
        intent.putExtra("ITEM_SHARED_TYPE", 3);
        forwardIntent(intent);
        this.pendingUris = uris;
    }

    /**
     * Keeps only non-null sources with an image/ or video/ MIME type that resolve to a file. For
     * example, five sources including one PDF and one null yield three URIs, and since three is
     * less than five the not-sent notice appears.
     */
    public final List<Uri> copyValidMedia(List<Uri> sources) {
        List<Uri> processed = new ArrayList<>();
        for (Uri source : sources) {
            if (source == null) {
                continue;
            }
            String mime = FileHelper.INSTANCE.getMimeType(source);
            if (mime == null) {
                continue;
            }
            boolean isImage = isImageMime(mime);
            boolean isVideo = isVideoMime(mime);

            if (isImage || isVideo) {
                Uri uri;
                if (isImage) {
                    uri = copyToTempFile(source, ".jpg", "img");
                } else {
                    uri = copyToTempFile(source, ".mp4", "video");
                }
                // A failed copy returns null and is skipped, so it counts toward the notice.
                if (uri != null) {
                    processed.add(uri);
                }
            }
        }
        if (processed.size() < sources.size()) {
            notifyFilesNotSent();
        }
        return processed;
    }

    public final void notifyFilesNotSent() {
        EventsView eventsView = view;
        if (eventsView != null) {
            eventsView.showError(getString(R.string.msg_error_files_not_sent));
        }
    }

    @Override
    public void handleSharedItem(Intent intent, Uri uri, String mime) {
        // A missing URI or MIME type shows the generic error, and a type that is neither image nor
        // video shows the unsupported-file error.
        if (uri == null || mime == null) {
            showError(getString(R.string.msg_error_generic));
            return;
        }

        if (isImageMime(mime)) {
            intent.putExtra("ITEM_SHARED_TYPE", 0);
            handleImageIntent(intent, uri);
        } else if (isVideoMime(mime)) {
            intent.putExtra("ITEM_SHARED_TYPE", 1);
            handleVideoIntent(intent, uri);
        } else {
            showError(getString(R.string.msg_error_file_not_supported));
        }
    }

    public final boolean isImageMime(String mime) {
        // The prefix match is case-sensitive, so "IMAGE/png" does not count as an image here.
        return mime.startsWith("image/");
    }

    public final boolean isVideoMime(String mime) {
        return mime.startsWith("video/");
    }

    public final void handleImageIntent(Intent intent, Uri uri) {
        forwardIntent(intent);
        pendingUri = uri;
    }

    public final void handleVideoIntent(Intent intent, Uri uri) {
        forwardIntent(intent);
        pendingUri = uri;
    }

    public final void forwardIntent(Intent intent) {
        if (view != null) {
            view.launchIntent(intent);
        }
    }

    @Subscribe
    public void onSharedMediaEvent(UriHolder event) {
        // Codes 300 and 500 need a pending single URI, and 400 needs a non-empty pending list.
        // Other codes do nothing, including the 100 and 200 this presenter posts to the same bus.
        switch (event.getCode()) {
            case 300:
                if (pendingUri != null) {
                    processImageAsync();
                }
                break;
            case 500:
                if (pendingUri != null) {
                    processVideoAsync();
                }
                break;
            case 400:
                if (pendingUris != null && !pendingUris.isEmpty()) {
                    processPendingUrisAsync();
                }
                break;
        }
    }

    public final void processPendingUrisAsync() {
        // Each trigger starts a new thread, so the file work stays off the caller's thread and
        // results come back through the bus.
        new Thread(this::processPendingUris).start();
    }

    public final void processImageAsync() {
        new Thread(this::processImage).start();
    }

    public final void processVideoAsync() {
        new Thread(this::processVideo).start();
    }

    private void processPendingUris() {
        // Reads pendingUris when the thread runs, not when the event arrived.
        List<Uri> mediaList = copyValidMedia(pendingUris);
        postMultipleMediaEvent(mediaList);
    }

    private void processImage() {
        // On failure, the error is reported from this background thread.
        Uri uri = copyToTempFile(pendingUri, ".jpg", "img");

        if (uri != null) {
            postSingleMediaEvent(uri);
        } else {
            showError(getString(R.string.msg_error_generic));
        }
    }

    private void processVideo() {
        Uri uri = copyToTempFile(pendingUri, ".mp4", "video");

        if (uri != null) {
            postSingleMediaEvent(uri);
        } else {
            showError(getString(R.string.msg_error_generic));
        }
    }

    @Override
    public void onGalleryAccessResult(boolean accessResult) {
        // With a view present, true hides progress and false asks the view to show an
        // "open_gallery" permission request.
        if (view != null) {
            if (accessResult) {
                view.hideProgress();
            } else {
                PermissionRequest permissionRequest = EventFactory.create("open_gallery");
                view.showItems(permissionRequest);
            }
        }
    }

    @Override
    public void onExternalStoragePermissionResult(Intent data) {
        // Assumes the intent has extras, since getExtras() is dereferenced directly. A missing or
        // non-granting result shows the storage rationale instead.
        PermissionRequest permissionResult =
                data.getExtras().getParcelable("permission_code");
        if (permissionResult != null && permissionResult.isPermissionResult()) {
            onGalleryAccessResult(true);
        } else {
            ErrorCallback errorCallback = view;
            if (errorCallback != null) {
                errorCallback.onError(getString(R.string.desc_external_storage_permission_rationale));
            }
        }
    }

    public final void showError(String message) {
        ErrorCallback errorCallback = view;
        if (errorCallback != null) {
            errorCallback.onError(message);
        }
    }

    /**
     * Resolves strings through the application instance, so it works even after the view is
     * cleared.
     */
    public final String getString(int strId) {
        return GarveNexApplication.getInstance().getString(strId);
    }

    public final void postSingleMediaEvent(Uri uri) {
        UriHolder event = new UriHolder();
        // Code 100 carries one URI; the view then switches to its empty state.
        event.setCode(100);
        event.setUri(uri);
        EventBusHolder.getInstance().post(event);
        EventsView eventsView = view;
        if (eventsView != null) {
            eventsView.showEmptyState();
        }
    }

    public final void postMultipleMediaEvent(List<Uri> uris) {
        UriHolder event = new UriHolder();
        // Code 200 carries the filtered list, which may be empty when every item was dropped.
        event.setCode(200);
        event.setUris(uris);
        EventBusHolder.getInstance().post(event);
        EventsView eventsView = view;
        if (eventsView != null) {
            eventsView.showEmptyState();
        }
    }


    /**
     * The file comes from FileHelper. Any exception is logged and becomes null, which the callers
     * treat as a failed copy.
     */
    public final Uri copyToTempFile(Uri uri, String ext, String prefix) {
        try {
            File file = FileHelper.INSTANCE.resolveUriToFile(uri);
            return Uri.fromFile(file);
        } catch (Exception ex) {
            Logger.error("Error copying video", ex, this);
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Threads still running afterwards post their results to the bus but skip the view
        // updates, because view is null.
        EventBusHolder.getInstance().unregister(this);
        view = null;
    }
}
