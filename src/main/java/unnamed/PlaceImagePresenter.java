/*
 * Drives a place's photo screen: it pages photos, reports or removes pictures, and downloads
 * images, passing every result to a view that may be null. Repository calls run on new threads and
 * return through the event bus as coded events. register() must be called before any of those
 * events arrive. onDestroy unregisters and drops the view, so every view call is guarded. The
 * pager holds the paging state: a null page means no more pages, and the loading flag blocks
 * overlapping fetches.
 */
package unnamed;

import android.net.Uri;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlaceImagePresenter extends BasePresenter6 implements NotificationCallback {
    public final SyncRepositoryHolder requests = new SyncRepositoryHolder();
    public PlaceImageView view;

    public Place3 place;

    public PlaceSearchQuery pager;

    public PlaceImagePresenter(PlaceImageView view, int page, Place3 place) {
        this.view = view;
        this.pager = createPager(page);
        this.place = place;
    }

    public final PlaceSearchQuery createPager(int page) {
        PlaceSearchQuery pager = new PlaceSearchQuery();
        pager.setLimit(15);

        // -1 means there is no page to load
        pager.setPage(page != -1 ? page : null);

        return pager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        // Callbacks that finish after this point find the view null and do nothing.
        view = null;
    }

    @Override
    public void onStop() {
    }

    public final void showError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    private void loadPlaceImages() {
        // 9015 marks success and 9016 failure, both handled in onPlaceEvents.
        requests.getRepository().fetchRemoteByIdParams(place.getId(), pager, 9015, 9016);
    }

    private void requestMenuImage(String locationId, String menuId) {
        // 6120 and 6121 come back to onMenuImageEvents.
        requests.getRepository().updatePictureRemote(locationId, menuId, 6120, 6121);
    }

    private void sendImage(ContentItem contentItem, final DownloadedFile pic) throws Exception {
        final File file = FileHelper.INSTANCE.resolveUriToFile(Uri.parse(pic.getLocalPath()));

        // If the local path doesn't resolve to a file, nothing is saved or shown and no error is
        // reported.
        if (file != null) {
            final Uri imageUri = FileHelper.INSTANCE.saveToMediaStore(file, FileHelper.INSTANCE.toMediaTypeKey(pic.getMediaType()));

            if (view != null) {
                view.downloadMedia(contentItem.getContentType(), imageUri, pic.getName());
            }
        }
    }

    private void handleImageError(Throwable e) throws Exception {
        // The throwable's message is not shown; the view always gets the generic error string and
        // then onDownloadNotificationClick.
        if (view != null) {
            view.onError(GarveNexApplication.getInstance()
                    .getString(R.string.msg_error_generic));

            view.onDownloadNotificationClick();
        }
    }


    private void notifyDone() throws Exception {
        if (view != null) {
            view.onPictureReported();
        }
    }

    private void handleError(Throwable e) throws Exception {
        showError(e.getMessage());
    }

    @Override
    public void register() {
        EventBusHolder.getInstance()
                .register(this);
    }

    @Subscribe
    public void onPlaceEvents(PlaceEvent event) {
        switch (event.getCode()) {
            case 9015:
                onPlacesLoaded(event);
                break;
            case 9016:
                // Clearing the flag lets dismissAll request again.
                pager.setLoading(false);
                showError(event.getMessage());
                break;
        }
    }

    @Override
    public void showNotification(String id, String profileName, ChatMessage message) {
        // Completion goes to notifyDone, which calls onPictureReported; failure shows the error's
        // message.
        addDisposable(UseCaseExecutor.executeCompletable(new FileRequest(profileName, message)).subscribe(() -> notifyDone(),
                e -> handleError(e)));
    }

    @Override
    public void dismissAll() {
        // Skipped while a fetch is in flight or after the last page, when the page is null.
        if (view != null && !pager.isLoading()) {
            if (pager.getPage() != null) {
                // Example: page 2 becomes 3 before the fetch, and updatePaging later keeps or
                // clears it.
                pager.setPage(pager.getPage() + 1);

                pager.setLoading(true);

                // Runs off the calling thread; the result arrives as a PlaceEvent.
                new Thread(() -> loadPlaceImages()).start();
            }
        }
    }

    @Override
    public void updateNotification(String action, String id) {
        // action and id are passed on as the location id and the menu id.
        new Thread(() -> requestMenuImage(action, id)).start();
    }

    @Override
    public void applySettings(ProfilePicture profilePicture) {
        ContentItem c = new ContentItem();

        c.setUrl(profilePicture.getUrl());
        c.setContentType("img");

        // A profile picture with no URL produces no message and no download.
        if (c.getUrl() != null) {
            if (view != null) {
                view.showDownloadMessage(c.getContentType());
            }

            // The downloaded file goes to sendImage, and any error goes to handleImageError.
            addDisposable(UseCaseExecutor.executeSingle(new DownloadTask(c))
                    .subscribe((f) -> sendImage(c, f), (e) -> handleImageError(e)));
        }
    }

    @Subscribe
    public void onMenuImageEvents(MenuImageEvent event) {
        switch (event.getCode()) {
            case 6120:
                final String imageUrl = event.getImage().getServerId();

                if (view != null) {
                    view.onPictureRemoved(imageUrl);
                }

                break;
            case 6121:
            // These failure codes share one error path.
            case 6231:
            case 6441:
                showError(event.getMessage());
                break;

            case 6230:
            case 6440:
                if (view != null) {
                    view.onPictureReported();
                }

                break;
        }
    }

    public final void onPlacesLoaded(PlaceEvent event) {
        if (view != null) {
            // Paging is updated before the view receives the photos.
            updatePaging(event);

            view.onPicturesUpdated(event.getPhotos());
        }
    }

    public final void updatePaging(PlaceEvent event) {
        if (pager != null) {
            List<ProfilePicture> data = event.getPhotos();
            pager.setLoading(false);

            Integer page = computePage(data);
            pager.setPage(page);
        }
    }

    // A full page means more may follow; otherwise paging stops
    public final Integer computePage(List<ProfilePicture> items) {
        // Example: 15 photos on page 3 keep page 3, so the next dismissAll asks for 4; 9 photos or
        // a null list give null and stop paging.
        return (items != null && items.size() >= 15) ? pager.getPage() : null;
    }
}
